/*
 * View contract that the geolocation presenter calls back into with results and already-localized
 * error strings. The base MVP view it extends supplies the getContext the presenter uses to look
 * up those strings.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

public interface BaseGeolocationView extends BaseMvpView{

    void onGetCities(List<City> cities);

    void onGetCitiesException(String exMsg);

    void onGetSettings(ConfigurationResponse configResponse);

    /**
     * Also receives version errors, since there is no separate version-error callback.
     */
    void onGetSettingsException(String exMsg);

    void onGetVersion(VersionsResponse versionResponse);

    void onGeolocationComplete();

    void startCityActivity();

    void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosBenefits);

    void onGetFoliosBenefitsException(String message);
}
