/*
 * Wraps five TicketsService calls and unwraps each Retrofit Response the same way. A 2xx status
 * emits the body once and completes, and anything else becomes an error from
 * ResponseUtils.processErrorResponse. The methods share only the injected service and never call
 * one another, so callers set any order between them.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TicketsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetTicketsEntity implements TicketsEntity {

    /**
     * Never reassigned after construction; every method reads it when called.
     */
    private TicketsService ticketsService;

    public NetTicketsEntity(TicketsService ticketsService) {
        this.ticketsService = ticketsService;
    }

    /**
     * Returns the same TicketsResponse type as getTicketsPaseAnual, so both can feed the same
     * consumer; they differ only in request type and endpoint.
     */
    @Override
    public Observable<TicketsResponse> getTickets(TicketsRequest model) {
        return ticketsService.getTickets(model).flatMap(new Func1<Response<TicketsResponse>, Observable<TicketsResponse>>() {
            @Override
            public Observable<TicketsResponse> call(Response<TicketsResponse> ticketsResponseResponse) {
                if(ticketsResponseResponse.isSuccessful())
                    return Observable.just(ticketsResponseResponse.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(ticketsResponseResponse));
            }
        });
    }

    @Override
    public Observable<TicketsSettingsResponse> getTicketsSettings(String countryCode, String showtimeId,
                                                                  String cinemaId) {
        // countryCode, showtimeId and cinemaId are passed through unchanged. This entity does no
        // formatting or validation.
        return ticketsService.getTicketsSettings(countryCode, showtimeId, cinemaId).flatMap(new Func1<Response<TicketsSettingsResponse>, Observable<TicketsSettingsResponse>>() {
            @Override
            public Observable<TicketsSettingsResponse> call(Response<TicketsSettingsResponse> response) {
                // For example, a 200 emits the settings body once, while a 404 emits no value and
                // fails.
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The body type is Void, so a 2xx emits a single null. Success is signalled by completion
     * without onError, not by the emitted value.
     */
    @Override
    public Observable<Void> validaPaseAnual(ValidaPaseAnualRequest model) {
        return ticketsService.validaPaseAnual(model).flatMap(new Func1<Response<Void>, Observable<Void>>() {
            @Override
            public Observable<Void> call(Response<Void> voidResponse) {
                if (voidResponse.isSuccessful()) {
                    return Observable.just(voidResponse.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(voidResponse));
            }
        });
    }

    /**
     * Emits the whole list in one onNext rather than item by item. A 2xx with no body emits null
     * instead of an empty list, so callers must handle both.
     */
    @Override
    public Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String countryCode) {
        return ticketsService.getFoliosBenefits(countryCode).flatMap(new Func1<Response<List<FoliosRedemptionResponse>>, Observable<List<FoliosRedemptionResponse>>>() {
            @Override
            public Observable<List<FoliosRedemptionResponse>> call(Response<List<FoliosRedemptionResponse>> listResponse) {
                if(listResponse.isSuccessful())
                    return Observable.just(listResponse.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(listResponse));
            }
        });
    }

    @Override
    public Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest model) {
        // Only 2xx statuses emit. Everything else, a 401 included, becomes an error here and is
        // not retried.
        return ticketsService.getTicketsPaseAnual(model).flatMap(new Func1<Response<TicketsResponse>, Observable<TicketsResponse>>() {
            @Override
            public Observable<TicketsResponse> call(Response<TicketsResponse> ticketsResponseResponse) {
                if (ticketsResponseResponse.isSuccessful()) {
                    return Observable.just(ticketsResponseResponse.body());
                } else return Observable.error(ResponseUtils.processErrorResponse(ticketsResponseResponse));
            }
        });
    }
}
