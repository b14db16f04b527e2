package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Observable;

public interface SettingsEntity {

    /**
     * Only settings receive version. getVersion takes the countryCode alone.
     */
    Observable<ConfigurationResponse> getSettings(String countryCode, String version);

    Observable<VersionsResponse> getVersion(String countryCode);
}
