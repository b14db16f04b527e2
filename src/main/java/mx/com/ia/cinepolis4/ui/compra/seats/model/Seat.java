/*
 * One seat of a row as parsed by Gson: an id, its position and a status string, the only part that
 * can change after parsing.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class Seat extends BaseBean {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("position")
    @Expose
    private SeatPosition position;

    /**
     * Changed in place by setStatus, so a map that marks seats should work on copies made by the
     * copy constructor.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Seat() {
    }

    /**
     * Copy whose status can change without touching the original; the position is shared.
     */
    public Seat(Seat seat) {
        this.id = seat.id;
        this.position = seat.position;
        this.status = seat.status;
    }

    public String getId() {
        return id;
    }

    public SeatPosition getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
