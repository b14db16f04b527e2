package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetMovieIneractor
 * Interactor that excetutes use case to fetch a single movie
 *
 */
public class GetMovieIneractor {

    private MoviesEntity moviesEntity;
    private Subscription subscription;
    private OnGetMovie listener;

    /**
     * Listener for movie fetch
     */
    public interface OnGetMovie {
        void onGetMovie(Movie movie);
        void onGetMovieError(Throwable e);
    }

    /**
     * Constructor for interactor that fetch a movie
     *
     * @param moviesEntity entity to fetch movies
     */
    public GetMovieIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    /**
     * Executes use case to fetch a movie
     *
     * @param forceBackEnd force movie fetch from back end
     * @param movieId movie id value
     * @param countryCode country code value
     */
    public void call(boolean forceBackEnd, String movieId, String countryCode) {
        // forceBackEnd, movieId and countryCode are passed to the entity unchanged. Both
        // callbacks run on the Android main thread.
        subscription = moviesEntity.getMovie(forceBackEnd, movieId, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movie -> {
                    if (listener != null) {
                        listener.onGetMovie(movie);
                    }
                }, e -> {
                    if (listener != null) {
                        // Errors are mapped before delivery: IOException becomes
                        // CinepolisNetworkException, CinepolisException passes through, and
                        // anything else is wrapped. Without a listener they are dropped.
                        if (e instanceof IOException) {
                            listener.onGetMovieError(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetMovieError((CinepolisException) e);
                        } else {
                            listener.onGetMovieError(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // Unsubscribing stops further callbacks for the pending request. Calling stop() before any
        // call() does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sets listener
     *
     * @param listener listener
     */
    public void setListener(OnGetMovie listener) {
        this.listener = listener;
    }
}
