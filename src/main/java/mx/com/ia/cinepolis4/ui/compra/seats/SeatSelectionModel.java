/*
 * Holds the state of the seat map step: the seats response with the room layout, the showtime, the
 * tickets chosen, the order session id and an AppDynamics value, each set and read through plain
 * accessors. The presenter reads them in two passes. loadSeats shows the showtime and draws the
 * layout together with the selected seats list. selectSeats checks that list, rewrites it in place
 * and builds the reservation request from the session id, the showtime's Vista ids and the
 * AppDynamics value.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import com.ia.alimentoscinepolis.models.AppDynamics;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;

public class SeatSelectionModel extends BaseBean {

    private SeatsResponse seatsResponse;
    private ShowtimeDetails showtimeDetails;
    /**
     * May stay null, in which case the presenter's ticket summary is an empty string.
     */
    private List<TicketSelected> ticketsSelected;
    private String sessionId;
    private AppDynamics appDynamics;
    /**
     * Created with the model and never replaced, since there is no setter, so the map and the
     * model keep sharing one list. The presenter clears and refills it in place rather than
     * assigning a new one.
     */
    private ArrayList<SeatSelected> seatsSelected = new ArrayList<>();

    public SeatsResponse getSeatsResponse() {
        return seatsResponse;
    }

    public void setSeatsResponse(SeatsResponse seatsResponse) {
        this.seatsResponse = seatsResponse;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    /**
     * The same list is handed to the seat map, which adds and removes seats in it.
     */
    public ArrayList<SeatSelected> getSeatsSelected() {
        return seatsSelected;
    }
}
