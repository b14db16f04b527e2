package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.City;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetCitiesInteractor
 * Interactor for fetch city lists
 *
 */
public class GetCitiesInteractor {

    private CityEntity cityEntity;
    /**
     * Only the latest request is kept here. A new call overwrites it, so stop() cancels only the
     * most recent fetch.
     */
    private Subscription subscription;
    private OnGetCities listener;
    private CacheManager cacheManager;

    public interface OnGetCities {
        void onGetCities(List<City> cities);

        void onGetCitiesException(Exception e);
    }

    public GetCitiesInteractor(CityEntity cityEntity, CacheManager cacheManager) {
        this.cityEntity = cityEntity;
        this.cacheManager = cacheManager;
    }

    /**
     * Set listener to return cities
     *
     * @param onGetCities listener
     */
    public void setListener(OnGetCities onGetCities) {
        this.listener = onGetCities;
    }

    /**
     * Execute cities fetch use case without countryCode param
     */
    public void execute() {
        execute(null);
    }

    /**
     * Execute cities fetch use case with countryCode param
     *
     * @param countryCode set country code value
     */
    public void execute(String countryCode) {
        // The cache is used only when it holds cities and no country code was given. Any country
        // code always goes to the entity, even when a cached list exists.
        if (cacheManager.getCities() == null || countryCode != null) {
            subscription = cityEntity.getCities(countryCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cities -> {
                        // The cache is stored before the listener is notified, so a later call
                        // without a country code returns this list. A country-code-filtered result
                        // never replaces the cache.
                        if (countryCode == null) {
                            cacheManager.setCities(cities);
                        }
                        if (listener != null) {
                            listener.onGetCities(cities);
                        }
                    }, e -> {
                        if (listener != null) {
                            // The listener always receives a Cinepolis exception type. IOException
                            // becomes CinepolisNetworkException, CinepolisException passes
                            // through, and anything else is wrapped. With no listener the error is
                            // dropped.
                            if (e instanceof IOException) {
                                listener.onGetCitiesException(new CinepolisNetworkException("Network error", e));
                            } else if (e instanceof CinepolisException) {
                                listener.onGetCitiesException((CinepolisException) e);
                            } else {
                                listener.onGetCitiesException(new CinepolisException("Unknown exception", e));
                            }
                        }
                    });
        } else {
            if (listener != null) {
                // The cached path is synchronous, so the callback runs on the calling thread.
                listener.onGetCities(cacheManager.getCities());
            }
        }
    }

    /**
     * This fetch neither reads nor writes the city cache. It always passes false as the entity's
     * first argument.
     */
    public void getCitiesExcludeCinemas(String countryCode) {
        subscription = cityEntity.getCitiesExcludeCinemas(false, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    if (listener != null) {
                        listener.onGetCities(cities);
                    }
                }, e -> {
                    if (listener != null) {
                        if (e instanceof IOException) {
                            listener.onGetCitiesException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetCitiesException((CinepolisException) e);
                        } else {
                            listener.onGetCitiesException(new CinepolisException("Unknown exception", e));
                        }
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
}
