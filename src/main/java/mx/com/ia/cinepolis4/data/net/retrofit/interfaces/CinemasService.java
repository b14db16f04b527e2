/*
 * Retrofit calls that GET the cinema list from one absolute URL, so the client's base URL is
 * bypassed, and differ only in the query filters they add. Each call sends Cache-Control:
 * no-cache, so an HTTP cache must revalidate with the server before it reuses a stored list.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interfaz para obtener los cinemas
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * GET /v4/locations/cinemas
 * }
 */
public interface CinemasService {

    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemas(
            @Query("country_code") String countryCode,
            @Query("cities") String cityId);

    /**
     * Builds the same request as the three-argument getCinemas overload below, since both send
     * country_code, cities and category.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasFromNetwork(@Query("country_code") String countryCode, @Query("cities") String cityId, @Query("category") String foodCategory);

    /**
     * Retrofit leaves null filters out of the URL, so a null typeFoodSales yields the same request
     * as the two-argument getCinemas.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasAlimentos(
            @Query("country_code") String countryCode,
            @Query("cities") String cityId,
            @Query("type_food_sales") String typeFoodSales);

    /**
     * Overloads the two-argument getCinemas. Java picks an overload by argument types, so another
     * method with three String parameters and this name would not compile.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemas(
        @Query("country_code")  String countryCode,
        @Query("cities") String cityId,
        @Query("category") String category);

}
