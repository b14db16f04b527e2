package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Interfaz para obtener la lista de asientos
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * POST /v5/seats/map
 * }
 */
public interface SeatsService {

    /**
     * Resolved against the base URL's host root. A null request throws before anything is sent.
     */
    @POST("/v5/seats/map")
    Observable<Response<SeatsResponse>> getSeats(@Body SeatsRequest request);

}
