/*
 * Describes one seat area category as Gson reads it: its code, how many seats it should receive,
 * how many were and were not allocated, and the seat positions already chosen. @Expose marks every
 * field for serializers that honour it, and getSelectedSeats never returns null.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class AreaCategory extends BaseBean {

    @SerializedName("area_category_code")
    @Expose
    private String areaCategoryCode;

    /**
     * The counts are primitive ints, so each defaults to 0 when its key is absent.
     */
    @SerializedName("seats_to_allocate")
    @Expose
    private int seatsToAllocate;

    @SerializedName("seats_allocated_count")
    @Expose
    private int seatsAllocatedCount;

    @SerializedName("seats_not_allocated_count")
    @Expose
    private int seatsNotAllocatedCount;

    @SerializedName("selected_seats")
    @Expose
    private List<SeatPosition> selectedSeats;

    /**
     * When the JSON omits selected_seats, each call returns a new empty list that is not stored,
     * so adding to it does not change this object.
     */
    public List<SeatPosition> getSelectedSeats()
    {
        return selectedSeats ==null ?new ArrayList<>():selectedSeats;
    }

    public String getAreaCategoryCode()
    {
        return areaCategoryCode;
    }

    public void setAreaCategoryCode(String areaCategoryCode)
    {
        this.areaCategoryCode = areaCategoryCode;
    }

    public int getSeatsToAllocate()
    {
        return seatsToAllocate;
    }

    public void setSeatsToAllocate(int seatsToAllocate)
    {
        this.seatsToAllocate = seatsToAllocate;
    }

    public int getSeatsAllocatedCount()
    {
        return seatsAllocatedCount;
    }

    public void setSeatsAllocatedCount(int seatsAllocatedCount)
    {
        this.seatsAllocatedCount = seatsAllocatedCount;
    }

    public int getSeatsNotAllocatedCount()
    {
        return seatsNotAllocatedCount;
    }

    public void setSeatsNotAllocatedCount(int seatsNotAllocatedCount)
    {
        this.seatsNotAllocatedCount = seatsNotAllocatedCount;
    }
}
