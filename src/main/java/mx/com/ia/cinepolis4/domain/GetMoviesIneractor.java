package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetMoviesIneractor
 * Interactor that excetutes use case to fetch movies list
 *
 */
public class GetMoviesIneractor {

    private MoviesEntity moviesEntity;
    private Subscription subscription;
    private OnGetMovies listener;

    /**
     * Listener for movies fetch
     */
    public interface OnGetMovies {
        void onGetMovies(List<Movie> response);
        void onError(Throwable e);
    }

    /**
     * Constructor for interactor that fetch movies list
     *
     * @param moviesEntity entity to fetch movies
     */
    public GetMoviesIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    /**
     * Executes use case to fetch movie list
     *
     * @param forceBackEnd force movie list fetch from back end
     * @param countryCode country code value
     * @param cityIds city ids list
     */
    public void call(boolean forceBackEnd, String countryCode, List<Integer> cityIds) {
        // A fresh list per call, filled as the entity emits one Movie at a time. Overlapping calls
        // therefore never share results.
        final List<Movie> moviesList = new ArrayList<>();
        subscription = moviesEntity.getMovies(forceBackEnd, countryCode, cityIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(moviesList::add, e -> {
                    if (listener != null) {
                        // Same error mapping as the other interactors: network, pass-through or
                        // wrapped. After an error, completion never runs, so partial results are
                        // never delivered.
                        if (e instanceof IOException) {
                            listener.onError(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onError((CinepolisException) e);
                        } else {
                            listener.onError(new CinepolisException("Unknown exception", e));
                        }
                    }
                },
                () -> {
                    // The list is delivered once, in emission order. A stream that completes
                    // without items yields an empty list.
                    if (listener != null) {
                        listener.onGetMovies(moviesList);
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sets listener
     *
     * @param listener listener
     */
    public void setListener(OnGetMovies listener) {
        this.listener = listener;
    }
}
