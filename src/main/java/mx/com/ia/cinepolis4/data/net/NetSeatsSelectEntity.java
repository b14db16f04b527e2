/*
 * Sends a SeatsSelectRequest through SeatsSelectService and unwraps the Response into an
 * Observable of SeatsSelectResponse; the service given to the constructor is its only state.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetSeatsSelectEntity implements SeatsSelectEntity {

	private SeatsSelectService seatsSelectService;

	public NetSeatsSelectEntity(SeatsSelectService seatsSelectService) {
		this.seatsSelectService = seatsSelectService;
	}

	/**
	 *
	 * Gets the seats selected by the user
	 * @param requestBody Seats selectec request information
	 * @return an observable
	 */
	@Override
	public Observable<SeatsSelectResponse> getSeats(final SeatsSelectRequest requestBody) {
		// Shares the getSeats name with NetSeatsEntity but uses a different service, request and
		// response type, so the two entities cannot stand in for each other.
		return seatsSelectService.getSeats(requestBody).
				flatMap(new Func1<Response<SeatsSelectResponse>, Observable<SeatsSelectResponse>>() {
					@Override
					public Observable<SeatsSelectResponse> call(Response<SeatsSelectResponse> response) {
						// Only a 2xx status emits. For example, a 400 ends in onError with no
						// value, through this module's ResponseUtils.
						if (response.isSuccessful()) {
							return Observable.just(response.body());
						} else
							return Observable.error(ResponseUtils.processErrorResponse(response));
					}
				});
	}
}
