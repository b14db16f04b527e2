package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import rx.Observable;

public interface TicketsEntity {

    /**
     * pre is a String here, while MoviesEntity and SchedulesEntity take it as a boolean.
     */
    Observable<TicketsSettingsResponse> getTicketsSettings(String schedule, String pre, String token);

    Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String token);

    Observable<TicketsResponse> getTickets(TicketsRequest ticketsRequest);

    /**
     * Emits no value. A valid pass shows only as completion, and a rejection arrives as onError.
     */
    Observable<Void> validaPaseAnual(ValidaPaseAnualRequest validaPaseAnualRequest);

    Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest tiketsRequestPaseAnual);
}
