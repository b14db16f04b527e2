/*
 * Retrofit GETs for the city list from an absolute URL. Two of them force a fresh server check and
 * one reads only from the HTTP cache.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interfaz para obtener las ciudades
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * GET /v4/locations/cities
 * }
 */
public interface CityService {

    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cities")
    Observable<Response<List<City>>> getCities(
            @Query("country_code") String countryCode);

    /**
     * The boolean is sent as the text true or false, so include_cinemas is present on every
     * request.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cities")
    Observable<Response<List<City>>> getCities(
            @Query("include_cinemas") boolean includeCinemas,
            @Query("country_code") String countryCode);

    /**
     * only-if-cached forbids going to the network, and max-stale=3600 accepts a stored copy up to
     * an hour past its expiry. When no usable copy exists, the cache answers 504 instead of making
     * a request.
     */
    @Headers("Cache-Control: only-if-cached, max-stale=3600")
    @GET("https://api.example/v4/locations/cities")
    Observable<Response<List<City>>> getCitieFromCache(@Query("country_code") String countryCode);

}
