/*
 * Declares the ticket calls as RxJava Observables: ticket settings for a country, showtime and
 * cinema; folio benefit lists; ticket requests; and annual pass validation and tickets.
 */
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

    Observable<TicketsSettingsResponse> getTicketsSettings(String countryCode, String showtimeId, String cinemaId);

    /**
     * Has the same signature as FoliosBenefitsEntity.getFoliosBenefits and emits the whole list as
     * one item.
     */
    Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String countryCode);

    Observable<TicketsResponse> getTickets(TicketsRequest ticketsRequest);

    Observable<Void> validaPaseAnual(ValidaPaseAnualRequest validaPaseAnualRequest);

    Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest tiketsRequestPaseAnual);
}
