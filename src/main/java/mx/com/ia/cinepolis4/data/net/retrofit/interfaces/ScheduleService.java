/*
 * Two GETs to the same absolute schedules URL with identical query parameters. The FromNetwork
 * variant adds no-cache so a cache must revalidate, while getSchedules lets a stored reply be
 * reused.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interfaz para obtener los horarios
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * GET /v5/schedules
 * }
 */
public interface ScheduleService {

    /**
     * Any null id filter is dropped from the query. The two booleans are always sent as true or
     * false because primitives cannot be null.
     */
    @GET("https://api.example/v5/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(
            @Query("country_code") String countryCode,
            @Query("movies") String movieID,
            @Query("cities") String cityID,
            @Query("cinemas") String cinemaVistaIds,
            @Query("include_cinemas") boolean includeCinemas,
            @Query("include_movies") boolean includeMovies);

    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v5/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedulesFromNetwork(@Query("country_code") String country_code, @Query("movies") String movie_vista_id, @Query("cities") String city_vista_id, @Query("cinemas") String cinemaVistaIds, @Query("include_cinemas") boolean includeCinemas, @Query("include_movies") boolean includeMovies);
}
