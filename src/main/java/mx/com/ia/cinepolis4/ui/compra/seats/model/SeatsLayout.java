package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Seat map of a room: its areas, the seat categories with what each must allocate, and the
 * bounds of the drawing in percentages.
 */
public class SeatsLayout extends BaseBean {

    @SerializedName("areas")
    @Expose
    private List<Area> areas;

    @SerializedName("areas_categories")
    @Expose
    private List<AreaCategory> areasCategories;

    @SerializedName("boundary_left")
    @Expose
    private double boundaryLeft;

    @SerializedName("boundary_right")
    @Expose
    private double boundaryRight;

    @SerializedName("boundary_top")
    @Expose
    private double boundaryTop;

    public List<Area> getAreas() {
        return areas;
    }

    public List<AreaCategory> getAreasCategories() {
        return areasCategories;
    }

    public double getBoundaryLeft() {
        return boundaryLeft;
    }

    public double getBoundaryRight() {
        return boundaryRight;
    }

    public double getBoundaryTop() {
        return boundaryTop;
    }

    /**
     * First area of the given category, or null when there is none.
     */
    public Area findArea(String areaCategoryCode) {
        if (areas != null) {
            for (Area area : areas) {
                if (area.getAreaCategoryCode() != null && area.getAreaCategoryCode().equals(areaCategoryCode)) {
                    return area;
                }
            }
        }
        return null;
    }
}
