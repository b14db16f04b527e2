/*
 * Two GETs to absolute URLs: one fetches the server configuration for a country and app version,
 * the other fetches version information for a country.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Interfaz para obtener las configuraciones del servidor
 * <p>
 * EndPoints:
 * <p>
 * {@code
 * GET /v4/app/settings
 * GET /v4/app/versions
 * }
 */
public interface SettingsService {
    /**
     * A null version leaves the parameter out of the URL instead of sending an empty value.
     */
    @GET("https://api.example/v4/app/settings")
    Observable<Response<ConfigurationResponse>> getSettings(
            @Query("country_code") String countryCode,
            @Query("version") String version);

    @GET("https://api.example/v4/app/versions")
    Observable<Response<VersionsResponse>> getVersion(@Query("country_code") String countryCode);
}
