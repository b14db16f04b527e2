/*
 * A single GET to an absolute URL that lists benefit folios for a country. With no no-cache
 * header, an HTTP cache may answer it from a stored reply.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FoliosBenefitsService {


    @GET("https://api.example/v5/tickets/benefits")
    Observable<Response<List<FoliosRedemptionResponse>>> getFoliosBenefits(@Query("country_code")String countryCode);

}
