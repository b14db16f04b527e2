/*
 * Gson body that the presenter builds once the selection is complete. It carries the model's
 * session id, the stored country code (ES when none is saved), the showtime's cinema and showtime
 * Vista ids, the seats and the AppDynamics value.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;

/**
 * Body that reserves the seats chosen on the map for the order session.
 */
public class SeatsSelectRequest extends BaseBean {

    @SerializedName("session_id")
    @Expose
    private String sessionId;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    @SerializedName("cinema_vista_id")
    @Expose
    private String cinemaVistaId;

    @SerializedName("showtime_vista_id")
    @Expose
    private String showtimeVistaId;

    /**
     * The presenter passes its own copy of the selection, so clearing the model's list afterwards
     * leaves this one intact.
     */
    @SerializedName("seats")
    @Expose
    private List<SeatSelected> seats;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public SeatsSelectRequest(String sessionId, String countryCode, String cinemaVistaId,
                              String showtimeVistaId, List<SeatSelected> seats, AppDynamics appDynamics) {
        this.sessionId = sessionId;
        this.countryCode = countryCode;
        this.cinemaVistaId = cinemaVistaId;
        this.showtimeVistaId = showtimeVistaId;
        this.seats = seats;
        this.appDynamics = appDynamics;
    }
}
