/*
 * Loads movies from MoviesService and turns the relative media paths in each movie into full
 * addresses. The response carries base routes per media kind and size; the code picks large,
 * medium or small ones from the application's Resolution, then prefixes each movie's media value
 * with the matching route by plain string concatenation. getMovies emits the movies one by one and
 * attaches the response's shared route list to each, while getMovie emits a single movie whose
 * trailer route comes from a different media code. HTTP failures become ResponseUtils errors in
 * both.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.MoviesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieResponse;
import mx.com.ia.cinepolis4.models.MoviesResponse;
import mx.com.ia.cinepolis4.models.Resolution;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetMoviesEntity implements MoviesEntity {
    private MoviesService moviesService;
    /**
     * These prefix fields carry the base routes chosen in getMovies' flatMap over to its map step,
     * so they hold the values from the latest successful getMovies response; getMovie uses locals
     * of its own and leaves them untouched.
     */
    private String posterUrl = "";
    private String posterHorizontal = "";
    private String backgroudUrl = "";
    private String trailerUrl = "";

    public NetMoviesEntity(MoviesService moviesService) {
        this.moviesService = moviesService;
    }

    @Override
    public Observable<Movie> getMovies(boolean forceNetwork, String countryCode, List<Integer> cityIds) {
        // Raw list shared across the pipeline: flatMap clears and refills it with the response
        // routes, and map hands this same instance to every movie.
        final List routes = new ArrayList<>();
        String cities = null;
        // A null or empty city id list sends cities as null.
        if (cityIds != null && !cityIds.isEmpty()) {
            cities = ResponseUtils.implode(cityIds);
        }
        Observable<Response<MoviesResponse>> observableService;

        // Only online with forceNetwork uses getMoviesFromNetwork. Offline, getMovies is called,
        // so forceNetwork has no effect.
        if (ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext())) {
            if (forceNetwork) {
                observableService = moviesService.getMoviesFromNetwork(countryCode, cities);
            } else {
                observableService = moviesService.getMovies(countryCode, cities);
            }
        } else {
            observableService = moviesService.getMovies(countryCode, cities);
        }

        return observableService
                .flatMap((Func1<Response<MoviesResponse>, Observable<Movie>>) response -> {
                    if (response.isSuccessful()) {
                        // Resolution picks the route size: LARGE and MEDIUM use their own getters,
                        // and any other value, null included, falls through to the small routes.
                        Resolution size = CinepolisApplication.getInstance().getResolution();
                        // The trailer base always comes from the large youtube route, whatever the
                        // resolution.
                        trailerUrl = response.body().getRouteLarge("youtube");
                        if (size == Resolution.LARGE) {
                            posterUrl = response.body().getRouteLarge("poster");
                            posterHorizontal = response.body().getRouteLarge("poster_horizontal");
                            backgroudUrl = response.body().getRouteLarge("background_synopsis");
                        } else if (size == Resolution.MEDIUM) {
                            posterUrl = response.body().getRouteMedium("poster");
                            posterHorizontal = response.body().getRouteMedium("poster_horizontal");
                            backgroudUrl = response.body().getRouteMedium("background_synopsis");
                        } else {
                            posterUrl = response.body().getRouteSmall("poster");
                            posterHorizontal = response.body().getRouteSmall("poster_horizontal");
                            backgroudUrl = response.body().getRouteSmall("background_synopsis");
                        }
                        // Cleared first so a repeated subscription does not append a second copy
                        // of the routes; a null route list leaves it empty.
                        routes.clear();
                        if (response.body().getRoutes() != null) {
                            routes.addAll(response.body().getRoutes());
                        }
                        // Observable.from splits the list so downstream sees one Movie per item;
                        // an empty list completes without emitting anything.
                        return Observable.from(response.body().getMovies());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                })
                .map(movie -> {
                    // Each media value is appended only when non-null and non-empty, so a movie
                    // lacking a kind keeps whatever value it had. Example: medium resolution with
                    // poster route "R/" and poster media "p.jpg" gives poster "R/p.jpg"; no
                    // separator is inserted, so the route must already end as the path needs.
                    if (movie.getMedia() != null) {
                        if (movie.getMedia("poster") != null && movie.getMedia("poster").length() > 0) {
                            movie.setPoster(posterUrl + movie.getMedia("poster"));
                        }
                        if (movie.getMedia("poster_horizontal") != null && movie.getMedia("poster_horizontal").length() > 0) {
                            movie.setPosterHorizontal(posterHorizontal + movie.getMedia("poster_horizontal"));
                        }
                        if (movie.getMedia("background_synopsis") != null && movie.getMedia("background_synopsis").length() > 0) {
                            movie.setSynopsisBackground(backgroudUrl + movie.getMedia("background_synopsis"));
                        }
                        if (movie.getMedia("youtube") != null && movie.getMedia("youtube").length() > 0) {
                            movie.setTrailer(trailerUrl + movie.getMedia("youtube"));
                        }
                    }
                    // Runs for every movie, even one without media, so all movies of one response
                    // point to the same list instance.
                    movie.setMultimedia(routes);
                    return movie;
                });
    }

    @Override
    public Observable<Movie> getMovie(boolean forceNetwork, final String movieId, String countryCode) {
        Observable<Response<MovieResponse>> observableService;

        // Unlike getMovies, connectivity is not checked: forceNetwork alone picks
        // getMovieFromNetwork over getMovie.
        if (forceNetwork) {
            observableService = moviesService.getMovieFromNetwork(movieId, countryCode);
        } else {
            observableService = moviesService.getMovie(movieId, countryCode);
        }
        return observableService
                .flatMap(new Func1<Response<MovieResponse>, Observable<Movie>>() {
                    @Override
                    public Observable<Movie> call(Response<MovieResponse> response) {
                        if (response.isSuccessful()) {
                            // The trailer prefix comes from the medium trailer_mp4 route
                            // regardless of resolution, not from the youtube route getMovies uses.
                            String trailerUrl = response.body().getRouteMedium("trailer_mp4");
                            String posterUrl, posterHorizontal, backgroundSynopsis;
                            Resolution size = CinepolisApplication.getInstance().getResolution();
                            if (size == Resolution.LARGE) {
                                posterUrl = response.body().getRouteLarge("poster");
                                posterHorizontal = response.body().getRouteLarge("poster_horizontal");
                                backgroundSynopsis = response.body().getRouteLarge("background_synopsis");
                            } else if (size == Resolution.MEDIUM) {
                                posterUrl = response.body().getRouteMedium("poster");
                                posterHorizontal = response.body().getRouteMedium("poster_horizontal");
                                backgroundSynopsis = response.body().getRouteMedium("background_synopsis");
                            } else {
                                posterUrl = response.body().getRouteSmall("poster");
                                posterHorizontal = response.body().getRouteSmall("poster_horizontal");
                                backgroundSynopsis = response.body().getRouteSmall("background_synopsis");
                            }

                            Movie movie = response.body().getMovie();
                            // The test and the appended part both come from the movie's poster
                            // media.
                            if (movie.getMedia() != null && movie.getMedia("poster") != null && movie.getMedia("poster").length() > 0) {
                                movie.setPoster(posterUrl + movie.getMedia("poster"));
                            }
                            if (movie.getMedia() != null && movie.getMedia("poster_horizontal") != null && movie.getMedia("poster_horizontal").length() > 0) {
                                movie.setPosterHorizontal(posterHorizontal + movie.getMedia("poster_horizontal"));
                            }
                            if (movie.getMedia() != null) {
                                // Codes are matched by substring, so a media code that merely
                                // contains background_synopsis or trailer_mp4 also triggers the
                                // setter; the appended value comes from getMedia with the plain
                                // code, so several matches just set the same value again.
                                for (Media media : movie.getMedia()) {
                                    if (media.getCode().contains("background_synopsis")) {
                                        movie.setSynopsisBackground(backgroundSynopsis + movie.getMedia("background_synopsis"));
                                    }
                                    if (media.getCode().contains("trailer_mp4")) {
                                        if (!movie.getMedia("trailer_mp4").isEmpty())
                                            movie.setTrailer(trailerUrl + movie.getMedia("trailer_mp4"));
                                    }
                                }
                            }
                            // Success always emits exactly one Movie, the one parsed from the
                            // response after its image and trailer fields were filled in.
                            return Observable.just(movie);
                        } else {
                            return Observable.error(ResponseUtils.processErrorResponse(response));
                        }
                    }
                });
    }

}
