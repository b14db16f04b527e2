/*
 * Callbacks the seat presenter drives: the showtime with a ticket summary, the layout plus the
 * shared seats list for the map, a finished reservation request for the host, and error text.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;

public interface SeatSelectionView extends BaseMvpView {

    /**
     * tickets is an empty string when no ticket type has a positive quantity.
     */
    void showShowtime(ShowtimeDetails showtimeDetails, String tickets);

    void showSeatsLayout(SeatsResponse seatsResponse, List<SeatSelected> seatsSelected);

    /**
     * Called only after every area category holds exactly its seats to allocate.
     */
    void onSeatsSelectRequest(SeatsSelectRequest seatsSelectRequest);

    void showError(String message);
}
