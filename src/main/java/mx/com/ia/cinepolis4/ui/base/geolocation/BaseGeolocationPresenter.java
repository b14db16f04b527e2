/*
 * Presenter that asks three interactors for cities, the app version, settings and folio benefits,
 * and passes their results or user-facing error messages on to the bound view. The request methods
 * only start an interactor call. The constructor registers this presenter as each interactor's
 * listener, so results come back through the matching on... callbacks. Each callback first checks
 * that a view is still attached and drops the result if none is. Only the cities result is also
 * stored in the presentation model, whose country code getCities reads on later calls. Error
 * callbacks map exception types to localized string resources, except HTTP errors for cities,
 * which show the exception's own message.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

public class BaseGeolocationPresenter
        extends SimpleDroidMVPPresenter<BaseGeolocationView, BaseGeolocationModel>
        implements GetCitiesInteractor.OnGetCities, GetSettingsInteractor.OnGetSettings, FoliosBenefitsInteractor.OnGetFoliosBenefits {

    private static final String TAG = "BaseGeolocationPresente";

    /**
     * Protected, so subclasses can issue further calls through the same interactors, whose results
     * still reach this presenter.
     */
    protected GetCitiesInteractor getCitiesInteractor;
    protected GetSettingsInteractor getSettingsInteractor;
    protected FoliosBenefitsInteractor foliosBenefitsInteractor;

    /**
     * Wires this presenter as the listener of all three interactors, so results of calls started
     * through the request methods arrive at the callbacks below.
     */
    @Inject
    public BaseGeolocationPresenter(GetCitiesInteractor getCitiesInteractor, GetSettingsInteractor getSettingsInteractor, FoliosBenefitsInteractor foliosBenefitsInteractor) {

        this.getCitiesInteractor = getCitiesInteractor;
        this.getCitiesInteractor.setListener(this);

        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);

        this.foliosBenefitsInteractor = foliosBenefitsInteractor;
        this.foliosBenefitsInteractor.setOnGetFoliosBenefitsListener(this);

    }

    public void getCities(String defaultCountry){
        // A country code already stored in the presentation model wins over the argument; for
        // example, a model code of null and a defaultCountry of "MX" sends "MX", while a stored
        // "US" sends "US" whatever the argument is.
        String cityCountryCode = getPresentationModel().getCountryCode() != null ? getPresentationModel().getCountryCode() : defaultCountry;
        getCitiesInteractor.execute(cityCountryCode);
    }

    public void getVersion(String countryCode){
        // Results arrive at onGetVersion or onGetVersionException.
        getSettingsInteractor.getVersion(countryCode);
    }

    public void getSettings(String countryCode, String version){
        getSettingsInteractor.call(countryCode, version);
    }

    public void getFoliosBenefits(String accountId){
        foliosBenefitsInteractor.getFoliosBenefits(accountId);
    }

    @Override
    public void onGetCities(List<City> cities) {

        // Cities are stored in the model before the view check, so they are kept even when no view
        // is attached.
        getPresentationModel().setCities(cities);
        if(getMvpView() != null){
            getMvpView().onGetCities(cities);
        }
    }

    @Override
    public void onGetCitiesException(Exception ex) {
        if(getMvpView() != null){
            // Network failures and unresolved hosts share the generic network message, an HTTP
            // error shows the exception's own message, and any other exception falls back to the
            // unknown-error string.
            if(ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException){
                getMvpView().onGetCitiesException(getMvpView().getContext().getString(R.string.network_error));
            }else if (ex instanceof CinepolisHttpException){
                getMvpView().onGetCitiesException(ex.getMessage());
            }else{
                getMvpView().onGetCitiesException(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    @Override
    public void onGetSettings(ConfigurationResponse configurationResponse) {
        if(getMvpView() != null){
            getMvpView().onGetSettings(configurationResponse);
        }
    }

    @Override
    public void onGetSettingsException(Exception ex) {
        if(getMvpView() != null){
            if(ex instanceof CinepolisNetworkException){
                // Requires a non-null cause with a non-null localized message. That message is
                // searched for the text of the error_ssl_failed resource; a match gives the proxy
                // message, and any other network failure gives the first-countries service
                // message.
                if(ex.getCause().getLocalizedMessage().contains(getMvpView().getContext().getString(R.string.error_ssl_failed))){
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                }else{
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));
                }
            }else if(ex instanceof UnknownHostException){
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));
            }else if(ex instanceof CinepolisHttpException){
                CinepolisHttpException httpException = (CinepolisHttpException) ex;
                if(httpException.getResponseCode() == 3423){
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
               }else{
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
               }
            }else if (ex instanceof CinepolisUnknownHttpException){
               CinepolisUnknownHttpException httpException = (CinepolisUnknownHttpException) ex;
               if(httpException.getResponseCode() == 3423){
                   getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
               }else{
                   getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
               }
            }else{
                // Any other exception type also ends in the first-settings network message.
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    @Override
    public void onGetVersion(VersionsResponse versionResponse) {
        if(getMvpView() != null){
            getMvpView().onGetVersion(versionResponse);
        }
    }

    /**
     * The view has no version-error method, so version failures are reported through
     * onGetSettingsException. The mapping matches onGetSettingsException, except that network and
     * unknown-host failures use the first-settings service message instead of the first-countries
     * one.
     */
    @Override
    public void onGetVersionException(Exception ex) {
        if(getMvpView() != null){
            if(ex instanceof CinepolisNetworkException){
                if(ex.getCause().getLocalizedMessage().contains(getMvpView().getContext().getString(R.string.error_ssl_failed))){
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                }else{
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
                }
            }else if(ex instanceof UnknownHostException){
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            }else if(ex instanceof CinepolisHttpException){
                CinepolisHttpException httpException = (CinepolisHttpException) ex;
                if(httpException.getResponseCode() == 3423){
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                }else{
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            }else if (ex instanceof CinepolisUnknownHttpException){
                CinepolisUnknownHttpException httpException = (CinepolisUnknownHttpException) ex;
                if(httpException.getResponseCode() == 3423){
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                }else{
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            }else{
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    @Override
    public void onGetFoliosBenefits(List<FoliosRedemptionResponse> response) {
        if(getMvpView() != null){
            getMvpView().onGetFoliosBenefits(response);
        }
    }

    @Override
    public void onGetFoliosBenefitsException(Exception ex) {
        if(getMvpView() != null){
            // Folio benefit errors only separate connectivity failures (network or unknown host)
            // from everything else; HTTP response codes are not inspected here.
            if(ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException){
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            }else{
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

}
