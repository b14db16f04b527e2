/*
 * Retrofit GETs for the movie list and for a single movie, each in two forms. The plain form lets
 * an HTTP cache answer, and the FromNetwork form sends no-cache to force revalidation.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.MovieResponse;
import mx.com.ia.cinepolis4.models.MoviesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interfaz para obtener las peliculas
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * GET /v4/movies
 * GET /v4/movies/:id
 * }
 */
public interface MoviesService {

    @GET("https://api.example/v4/movies")
    Observable<Response<MoviesResponse>> getMovies(
            @Query("country_code") String countryCode,
            @Query("cities") String cityId);

    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/movies")
    Observable<Response<MoviesResponse>> getMoviesFromNetwork(@Query("country_code") String country_code, @Query("cities") String cityId);

    /**
     * movieId replaces the {movie} segment and is URL-encoded, so a value containing a slash stays
     * inside that one segment.
     */
    @GET("https://api.example/v4/movies/{movie}")
    Observable<Response<MovieResponse>> getMovie(
            @Path("movie") String movieId,
            @Query("country_code") String countryCode);

    @Headers("Cache-Control: no-cache")
    @GET("https://api.example/v4/movies/{movie}")
    Observable<Response<MovieResponse>> getMovieFromNetwork(@Path("movie") String movieId, @Query("country_code") String country_code);

}
