/*
 * Callbacks the presenter uses to drive the screen: results for tickets, settings, seat layouts
 * and seat selections, separate loading indicators for tickets and for seats, alerts, and
 * full-screen errors.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;

public interface TicketsSelectView extends BaseMvpView {
    void onTickets(TicketsResponse ticketsResponse);

    void onViewBenefit();

    void onBenefitError();

    void onSeats(SeatsResponse seatsResponse);

    /**
     * sr is the layout stored by the last seat-layout result, or null if none arrived.
     */
    void onSeatsSelect(SeatsSelectResponse ssd, SeatsResponse sr);

    void showLoading();

    void hideLoading();

    void showLoadingSeats();

    void hideLoadingSeats();

    void setRefreshing(boolean refreshing);

    /**
     * The presenter passes false only for status 1021; the exception paths pass true.
     */
    void showFullScreenError(String message, boolean finish);

    /**
     * The presenter sends only alerts from the "tickets" section, with categoryId 0.
     */
    void showTicketAlert(List<TicketAlert> alerts, int categoryId);
}
