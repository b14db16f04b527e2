/*
 * Declares the Retrofit call that POSTs a contact form body to /v4/services/contact on the
 * client's base URL host.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BuzonService {

    /**
     * The Response wrapper delivers HTTP error statuses as items the caller must check, not
     * through onError.
     */
    @POST("/v4/services/contact")
    Observable<Response<BuzonResponse>> sendInfoBuzon(@Body BuzonRequest buzonRequest);
}
