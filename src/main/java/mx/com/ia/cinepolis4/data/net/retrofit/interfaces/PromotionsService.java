/*
 * A single GET to an absolute URL, bypassing the base URL, that fetches promotion banners for the
 * given country code.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PromotionsService {

    @GET("https://api.example/v4/promotions/banners")
    Observable<Response<GetPromotionsResponse>> getPromotions(
            @Query("country_code") String countryCode);
}
