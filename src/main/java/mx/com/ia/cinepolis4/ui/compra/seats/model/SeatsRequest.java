/*
 * Gson body sent to fetch the seat map, built once through its constructor from the order session,
 * country, cinema and showtime Vista ids, the annual pass and include layout flags, the tickets
 * and an AppDynamics value. Only the tickets can be read back.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Body of the seat map request: the order session, the showtime and the tickets chosen.
 */
public class SeatsRequest extends BaseBean {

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

    @SerializedName("is_annual_pass")
    @Expose
    private boolean annualPass;

    @SerializedName("include_layout")
    @Expose
    private boolean includeLayout;

    /**
     * Stored as given rather than copied, so later changes to the caller's list show up in the
     * body.
     */
    @SerializedName("tickets")
    @Expose
    private List<TicketSelected> tickets;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public SeatsRequest(String sessionId, String countryCode, String cinemaVistaId, String showtimeVistaId,
                        boolean annualPass, boolean includeLayout, List<TicketSelected> tickets,
                        AppDynamics appDynamics) {
        this.sessionId = sessionId;
        this.countryCode = countryCode;
        this.cinemaVistaId = cinemaVistaId;
        this.showtimeVistaId = showtimeVistaId;
        this.annualPass = annualPass;
        this.includeLayout = includeLayout;
        this.tickets = tickets;
        this.appDynamics = appDynamics;
    }

    public List<TicketSelected> getTickets() {
        return tickets;
    }
}
