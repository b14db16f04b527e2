/*
 * One row of an area: the name shown for it and its seats in the order the server sent them.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatsRow extends BaseBean {

    @SerializedName("physical_name")
    @Expose
    private String physicalName;

    @SerializedName("seats")
    @Expose
    private List<Seat> seats;

    public String getPhysicalName() {
        return physicalName;
    }

    public List<Seat> getSeats() {
        return seats;
    }
}
