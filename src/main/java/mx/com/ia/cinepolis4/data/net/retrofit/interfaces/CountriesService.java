/*
 * Two GETs to absolute URLs that fetch countries and cities with no query parameters, each sending
 * no-cache to force a fresh server check.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import rx.Observable;

public interface CountriesService {

    @GET("https://api.example/v4/locations/countries")
    @Headers("Cache-Control: no-cache")
    Observable<Response<List<Country>>> getCountriesFromNetwork();

    /**
     * Unlike CityService, no country_code is sent with this request.
     */
    @GET("https://api.example/v4/locations/cities")
    @Headers("Cache-Control: no-cache")
    Observable<Response<List<City>>> getCitiesFromNetwork();

}
