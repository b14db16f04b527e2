/*
 * Loads cinema lists from the Retrofit CinemasService in three variants and turns each Response
 * into a body emission or a ResponseUtils error. The variants differ only in what they send: an
 * explicit category, no category at all, or the food-ordering endpoint with a fixed category.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinemasService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;

import rx.Observable;

public class NetCinemasEntity implements CinemasEntity {

    private CinemasService cinemasService;

    public NetCinemasEntity(CinemasService cinemasService) {
        this.cinemasService = cinemasService;
    }

    /**
     * The three-argument form forwards category unchanged. Every variant emits the body, possibly
     * null, on a 2xx and turns any other status into a ResponseUtils error.
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String countryCode, String cityId, String category) {
        // The raw Response is kept until here so its status can be checked; network failures
        // upstream skip this lambda and reach the subscriber as they are.
        return cinemasService.getCinemas(countryCode, cityId, category)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    /**
     * Calls the two-argument service overload, so no category value is sent from this side.
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String countryCode, String cityId) {
        return cinemasService.getCinemas(countryCode, cityId)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    /**
     * Always requests the "vip" category from getCinemasAlimentos; callers cannot choose another,
     * so a different category means changing this literal.
     */
    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String countryCode, String cityId) {
        return cinemasService.getCinemasAlimentos(countryCode, cityId, "vip")
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
