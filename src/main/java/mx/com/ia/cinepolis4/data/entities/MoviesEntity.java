package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;

import rx.Observable;

public interface MoviesEntity {

    /**
     * Items are typed as single Movie values, not a List, even though cinemas is passed as a list.
     */
    Observable<Movie> getMovies(boolean pre, String token, List<Integer> cinemas);

    Observable<Movie> getMovie(boolean pre, String token, String input);
}
