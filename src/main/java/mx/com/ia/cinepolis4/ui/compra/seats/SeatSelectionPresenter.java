package mx.com.ia.cinepolis4.ui.compra.seats;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;

/**
 * Seat map step. The map comes with the seats response of the showtime and tickets; the presenter
 * checks that every area category gets exactly the seats its tickets allocate before the
 * selection is sent through the host activity.
 */
public class SeatSelectionPresenter extends SimpleDroidMVPPresenter<SeatSelectionView, SeatSelectionModel> {

    @Inject
    public SeatSelectionPresenter() {
    }

    public void loadSeats() {
        if (getMvpView() == null) {
            return;
        }
        SeatSelectionModel model = getPresentationModel();
        getMvpView().showShowtime(model.getShowtimeDetails(), getTicketsDescription(model.getTicketsSelected()));

        SeatsResponse seatsResponse = model.getSeatsResponse();
        if (seatsResponse == null || seatsResponse.getSeatsLayout() == null
                || seatsResponse.getSeatsLayout().getAreas() == null
                || seatsResponse.getSeatsLayout().getAreas().isEmpty()
                || seatsResponse.getSeatsLayout().getAreasCategories() == null) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            return;
        }
        getMvpView().showSeatsLayout(seatsResponse, model.getSeatsSelected());
    }

    /**
     * Sends nothing unless each area category has as many seats as it must allocate, and at least
     * one seat is chosen.
     */
    public void selectSeats(List<SeatSelected> seatsSelected) {
        if (getMvpView() == null) {
            return;
        }
        SeatSelectionModel model = getPresentationModel();
        SeatsLayout seatsLayout = model.getSeatsResponse().getSeatsLayout();
        if (seatsSelected == null || seatsSelected.isEmpty() || !isSelectionComplete(seatsLayout, seatsSelected)) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.seat_selection_unselected_seat));
            return;
        }

        // The map may hand back the model's own list, so it is copied before the model is reset.
        List<SeatSelected> selection = new ArrayList<>(seatsSelected);
        model.getSeatsSelected().clear();
        model.getSeatsSelected().addAll(selection);

        ShowtimeDetails showtimeDetails = model.getShowtimeDetails();
        String countryCode = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");
        SeatsSelectRequest request = new SeatsSelectRequest(model.getSessionId(), countryCode,
                showtimeDetails.getCinema().getVistaId(), showtimeDetails.getShowtime().getVistaId(),
                selection, model.getAppDynamics());
        getMvpView().onSeatsSelectRequest(request);
    }

    /**
     * A seat the server refused (taken meanwhile) is reported through here, so the user picks
     * again on the same map.
     */
    public void onSelectSeatsError(String message) {
        if (getMvpView() != null) {
            getMvpView().showError(message);
        }
    }

    private boolean isSelectionComplete(SeatsLayout seatsLayout, List<SeatSelected> seatsSelected) {
        for (AreaCategory areaCategory : seatsLayout.getAreasCategories()) {
            int count = 0;
            for (SeatSelected seat : seatsSelected) {
                if (areaCategory.getAreaCategoryCode().equals(seat.getAreaCategoryCode())) {
                    count++;
                }
            }
            if (count != areaCategory.getSeatsToAllocate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * One line per ticket type with a quantity, e.g. "Adulto (2)\nNiño (1)".
     */
    private String getTicketsDescription(List<TicketSelected> tickets) {
        String description = "";
        if (tickets != null) {
            for (TicketSelected ticket : tickets) {
                if (ticket.getQuantity() > 0) {
                    if (!description.isEmpty()) {
                        description = description.concat("\n");
                    }
                    description = description.concat(ticket.getTypeTicket() + " (" + ticket.getQuantity() + ")");
                }
            }
        }
        return description;
    }
}
