/*
 * Loads the cinemas of a city within a country and passes the list, or a mapped exception, to one
 * listener on the Android main thread. getCinemas keeps the subscription in a field that stop
 * unsubscribes. The listener is checked for null at delivery time, so results arriving while no
 * listener is set are discarded.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.models.Cinema;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetCinemasInteractor
 * Fetches the cinemas of a city
 *
 */
public class GetCinemasInteractor {

    private CinemasEntity cinemasEntity;
    private Subscription subscription;
    private OnGetCinemas listener;

    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemas);

        void onGetCinemasException(Exception e);
    }

    public GetCinemasInteractor(CinemasEntity cinemasEntity) {
        this.cinemasEntity = cinemasEntity;
    }

    public void setListener(OnGetCinemas listener) {
        this.listener = listener;
    }

    /**
     * Both ids are strings passed to the entity unchanged. A repeated call replaces the stored
     * subscription, so stop then reaches only the latest request.
     */
    public void getCinemas(String countryCode, String cityId) {
        subscription = cinemasEntity.getCinemas(countryCode, cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cinemas -> {
                    if (listener != null) {
                        listener.onGetCinemas(cinemas);
                    }
                }, e -> {
                    if (listener != null) {
                        // An IOException becomes a network exception and a CinepolisException
                        // passes through; anything else is wrapped as unknown, with the original
                        // as cause.
                        if (e instanceof IOException) {
                            listener.onGetCinemasException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetCinemasException((CinepolisException) e);
                        } else {
                            listener.onGetCinemasException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // Does nothing before the first getCinemas call, since no subscription exists yet.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
