/*
 * Gson-mapped area of the seat map, with its number, category code, grid size, placement and rows
 * of seats, all read-only after parsing.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * One area of the room. top, left, width and height are percentages of the layout (0 to 100),
 * with top measured from the bottom edge.
 */
public class Area extends BaseBean {

    @SerializedName("area_number")
    @Expose
    private int areaNumber;

    /**
     * Links the area to its category; SeatsLayout.findArea compares this code and skips areas
     * where it is null.
     */
    @SerializedName("area_category_code")
    @Expose
    private String areaCategoryCode;

    @SerializedName("row_count")
    @Expose
    private int rowCount;

    @SerializedName("column_count")
    @Expose
    private int columnCount;

    /**
     * Measured upward, so 10 places the area a tenth of the layout's height above its bottom edge,
     * not below its top.
     */
    @SerializedName("top")
    @Expose
    private double top;

    @SerializedName("left")
    @Expose
    private double left;

    /**
     * Percentages like top and left, so width 50 spans half the layout.
     */
    @SerializedName("width")
    @Expose
    private double width;

    @SerializedName("height")
    @Expose
    private double height;

    /**
     * Each row carries a physical name and its seats; Gson leaves this null when the key is
     * absent.
     */
    @SerializedName("rows")
    @Expose
    private List<SeatsRow> rows;

    public int getAreaNumber() {
        return areaNumber;
    }

    public String getAreaCategoryCode() {
        return areaCategoryCode;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public double getTop() {
        return top;
    }

    public double getLeft() {
        return left;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public List<SeatsRow> getRows() {
        return rows;
    }
}
