/*
 * A single POST to /v5/seats/selected on the base URL host that sends a seat selection body and
 * returns the reply wrapped in Response.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SeatsSelectService {

    @POST("/v5/seats/selected")
    Observable<Response<SeatsSelectResponse>> getSeats(@Body SeatsSelectRequest request);

}
