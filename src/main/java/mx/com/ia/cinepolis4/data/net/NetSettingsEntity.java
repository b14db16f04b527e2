/*
 * Fetches configuration and version data from SettingsService. Each Retrofit Response becomes an
 * Observable that emits the body on a 2xx status or fails with an exception from ResponseUtils.
 * The two methods are independent and share only the injected service.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SettingsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetSettingsEntity implements SettingsEntity {

    /**
     * Set once in the constructor and read by both methods, so it must be non-null before either
     * is called.
     */
    private SettingsService settingsService;

    public NetSettingsEntity(SettingsService settingsService) {
        this.settingsService = settingsService;
    }

    @Override
    public Observable<ConfigurationResponse> getSettings(String countryCode, String version) {
        // The countryCode and version strings are sent as given, with no formatting or null check
        // here. A non-2xx status becomes an error.
        return settingsService.getSettings(countryCode, version).flatMap(new Func1<Response<ConfigurationResponse>, Observable<ConfigurationResponse>>() {
            @Override
            public Observable<ConfigurationResponse> call(Response<ConfigurationResponse> response) {
                // A 2xx response with an empty body emits null, so callers of getSettings need a
                // null check on the value.
                if(response.isSuccessful())
                    return Observable.just(response.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<VersionsResponse> getVersion(String countryCode) {
        // Only the country code is sent. The result is a VersionsResponse, not the full
        // configuration.
        return settingsService.getVersion(countryCode).flatMap(new Func1<Response<VersionsResponse>, Observable<VersionsResponse>>() {
            @Override
            public Observable<VersionsResponse> call(Response<VersionsResponse> response) {
                // For example, a 503 is outside 200–299, so the caller gets an error from
                // processErrorResponse instead of a VersionsResponse.
                if(response.isSuccessful())
                    return Observable.just(response.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }
}
