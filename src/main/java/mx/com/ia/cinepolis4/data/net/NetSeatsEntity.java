/*
 * Requests seat information with a SeatsRequest through SeatsService and converts the Retrofit
 * Response into an Observable of SeatsResponse, holding only the injected service.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetSeatsEntity implements SeatsEntity {

    /**
     * Set once by the constructor with no null check and read on every getSeats call.
     */
    private SeatsService seatsService;

    public NetSeatsEntity(SeatsService seatsService) {
        this.seatsService = seatsService;
    }

    /**
     *
     * Gets seats room information
     * @param requestBody Seats Request information
     * @return an observable excecutor for the request
     */
    @Override
    public Observable<SeatsResponse> getSeats(final SeatsRequest requestBody) {
        return seatsService.getSeats(requestBody).
                flatMap(new Func1<Response<SeatsResponse>, Observable<SeatsResponse>>() {
            @Override
            public Observable<SeatsResponse> call(Response<SeatsResponse> response) {
                // A 2xx status emits the body once, even when it is null. Any other status, such
                // as 500, emits no value and fails with the exception processErrorResponse builds.
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
                }
            });
        }
    }
