package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;

import rx.Observable;

public interface MoviesEntity {

    /**
     * Items are typed as single Movie values, not a List, even though cityIds is passed as a list.
     */
    Observable<Movie> getMovies(boolean forceNetwork, String countryCode, List<Integer> cityIds);

    Observable<Movie> getMovie(boolean forceNetwork, String movieId, String countryCode);
}
