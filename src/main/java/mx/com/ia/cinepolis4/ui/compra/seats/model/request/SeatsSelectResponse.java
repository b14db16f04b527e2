/*
 * Gson-mapped order returned after seats are reserved: session and Vista ids, order count, amounts
 * in cents, and the tickets typed as selected seats.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;

/**
 * The order after its seats are set. Values are in cents.
 */
public class SeatsSelectResponse extends BaseBean {

    @SerializedName("session_id")
    @Expose
    private String sessionID;

    @SerializedName("cinema_vista_id")
    @Expose
    private String cinemaVistaID;

    @SerializedName("showtime_vista_id")
    @Expose
    private String showtimeVistaID;

    /**
     * A plain int, so a missing count reads as 0.
     */
    @SerializedName("total_order_count")
    @Expose
    private int totalOrderCount;

    /**
     * Integer rather than int, so a missing amount stays null instead of 0, and unboxing it
     * unchecked throws NullPointerException.
     */
    @SerializedName("total_value")
    @Expose
    private Integer totalValue;

    @SerializedName("subtotal_value")
    @Expose
    private Integer subtotalValue;

    @SerializedName("booking_fee_value")
    @Expose
    private Integer bookingFeeValue;

    /**
     * Starts empty, so getTickets returns a list rather than null when the key is absent from the
     * JSON.
     */
    @SerializedName("tickets")
    @Expose
    private List<SeatSelected> tickets = new ArrayList<>();

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * The cinema id, showtime id and order count have setters but no getters in this class.
     */
    public void setCinemaVistaID(String cinemaVistaID) {
        this.cinemaVistaID = cinemaVistaID;
    }

    public void setShowtimeVistaID(String showtimeVistaID) {
        this.showtimeVistaID = showtimeVistaID;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public Integer getTotalValue() {
        return totalValue;
    }

    /**
     * Takes an int, so once this is called getTotalValue no longer returns null.
     */
    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public Integer getSubtotalValue() {
        return subtotalValue;
    }

    public Integer getBookingFeeValue() {
        return bookingFeeValue;
    }

    public List<SeatSelected> getTickets() {
        return tickets;
    }
}
