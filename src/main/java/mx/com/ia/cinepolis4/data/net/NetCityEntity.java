/*
 * Fetches city lists from the Retrofit CityService, either for a country alone or with a
 * hasCinemas flag, and unwraps each Response the same way: a 2xx emits the body, anything else
 * becomes a ResponseUtils error.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CityService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.City;

import rx.Observable;

public class NetCityEntity implements CityEntity {

    private CityService cityService;

    public NetCityEntity(CityService cityService) {
        this.cityService = cityService;
    }

    /**
     * countryCode is forwarded as is. Success emits the body, possibly null, and any non-2xx status
     * becomes a ResponseUtils error.
     */
    @Override
    public Observable<List<City>> getCities(String countryCode) {
        return cityService.getCities(countryCode)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    /**
     * Whatever the method name suggests, the flag is forwarded unchanged as the first argument of
     * the two-argument getCities overload; no filtering happens here, so what true or false
     * selects is decided by the service.
     */
    @Override
    public Observable<List<City>> getCitiesExcludeCinemas(boolean hasCinemas, String countryCode) {
        return cityService.getCities(hasCinemas, countryCode)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
