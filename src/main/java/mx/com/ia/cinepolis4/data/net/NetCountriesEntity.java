/*
 * Loads the country list and the full city list from CountriesService; neither call takes
 * parameters. Both unwrap the Retrofit Response, emitting the body on a 2xx and a ResponseUtils
 * error otherwise.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CountriesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import rx.Observable;

public class NetCountriesEntity implements CountryEntity {

    private CountriesService countriesService;

    public NetCountriesEntity(CountriesService countriesService) {
        this.countriesService = countriesService;
    }

    @Override
    public Observable<List<Country>> getCountries() {
        // A null body on success is emitted as is, so callers iterating the list need to check for
        // it.
        return countriesService.getCountriesFromNetwork()
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<List<City>> getCities() {
        // Calls getCitiesFromNetwork with no country argument, so any narrowing by country has to
        // happen in the caller or on the server.
        return countriesService.getCitiesFromNetwork()
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
