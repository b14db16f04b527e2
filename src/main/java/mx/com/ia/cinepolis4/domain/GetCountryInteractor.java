/*
 * Fetches the country list and the city list from a CountryEntity, joins them into one
 * CitiesAndCountries and hands it to a listener on the Android main thread. call() starts the
 * request and keeps its subscription, which stop() cancels. The listener is read only when a
 * result or error arrives, so it can be set after call() and still be used; while it is null, both
 * outcomes are dropped.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.CitiesAndCountries;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCountryInteractor {

    private CountryEntity countryEntity;
    private OnGetCountryAndCities listener;
    private Subscription subscription;

    public interface OnGetCountryAndCities {
        void onGetCountriesAndCities(CitiesAndCountries countries);
        void onGetCountriesAndCitiesException(Exception e);
    }

    public GetCountryInteractor(CountryEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public void setListener(OnGetCountryAndCities listener) {
        this.listener = listener;
    }

    public void call() {
        // Observable.zip pairs the nth item of each source, so one countries list and one cities
        // list give exactly one CitiesAndCountries. If either source fails, the whole stream fails
        // and no partial result reaches the listener.
        subscription = Observable.zip(countryEntity.getCountries(), countryEntity.getCities(),
                (countries, cities) -> {
                    return new CitiesAndCountries(countries, cities);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(countries -> {
                    if (listener != null) {
                        listener.onGetCountriesAndCities(countries);
                    }
                },
                e -> {
                    if (listener != null) {
                        // Errors are normalised here: an IOException becomes a network exception,
                        // a CinepolisException passes through unchanged, and anything else is
                        // wrapped as an unknown exception.
                        if (e instanceof IOException) {
                            listener.onGetCountriesAndCitiesException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetCountriesAndCitiesException((CinepolisException) e);
                        } else {
                            listener.onGetCountriesAndCitiesException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // Null until call() has run once, so stop() before any request does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
