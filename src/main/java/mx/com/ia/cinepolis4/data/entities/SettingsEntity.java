package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Observable;

public interface SettingsEntity {

    /**
     * Only settings receive appVersion. getVersion takes the theater alone.
     */
    Observable<ConfigurationResponse> getSettings(String theater, String appVersion);

    Observable<VersionsResponse> getVersion(String theater);
}
