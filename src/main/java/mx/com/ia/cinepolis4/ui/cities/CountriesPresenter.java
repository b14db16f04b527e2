/*
 * Runs a country, city and cinema picker screen. It loads countries and cities through an
 * interactor, restores the saved country and city from preferences, and keeps the user's
 * unfinished choice in public fields. onNext then copies that choice into the presentation model
 * and saves it to preferences. The constructor registers this presenter as the listener on every
 * interactor, so results come back through the callback methods, which pass data or localized
 * error text to the attached view after a null check on getMvpView(). A settings result leads
 * straight into either the folio benefits request or its error callback.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.CitiesAndCountries;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.models.CitySettings;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.StringUtils;

public class CountriesPresenter extends SimpleDroidMVPPresenter<CitiesView, CountriesModel>
        implements GetCountryInteractor.OnGetCountryAndCities, GetSettingsInteractor.OnGetSettings, GetScheduleInteractor.OnGetSchedules, GetCinemasInteractor.OnGetCinemas, FoliosBenefitsInteractor.OnGetFoliosBenefitsCinemas {

    /**
     * Working selection, starting as code "MX" and name "México". It is overwritten from
     * preferences by onGetCountriesAndCities or resetLocationData, and by the selection handlers,
     * and onNext reads it.
     */
    public String countryCode = "MX";
    public String countryName = "M\u00e9xico";
    /**
     * A null cityId means no city is chosen yet; onNext turns a null selected city into the
     * error_select_city message.
     */
    public Integer cityId;
    public String cityName;
    /**
     * Latitude and longitude stay as strings and are saved unchanged under location.lat and
     * location.long in onNext.
     */
    public String cityLat;
    public String cityLng;
    public CitySettings citySettings;
    /**
     * Cleared by any country change or city pick, so a cinema lasts only while its city stays
     * selected.
     */
    public Cinema cinemaSelected;
    private static final String TAG = "CountriesPresenter";
    private GetCountryInteractor getCountryInteractor;
    private PreferencesHelper preferencesHelper;
    protected GetSettingsInteractor getSettingsInteractor;
    private GetScheduleInteractor getScheduleInteractor;
    private GetCinemasInteractor getCinemasInteractor;
    protected FoliosBenefitsInteractor foliosBenefitsInteractor;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Registers this presenter as the listener of all five interactors, including the schedule
     * interactor that nothing here calls, so onGetSchedulesV2 results also arrive here. The
     * analytics instance is fetched once from the application's GA controller.
     */
    @Inject
    public CountriesPresenter(GetCountryInteractor getCountryInteractor, GetSettingsInteractor getSettingsInteractor, PreferencesHelper preferencesHelper, GetScheduleInteractor getScheduleInteractor, GetCinemasInteractor getCinemasInteractor, FoliosBenefitsInteractor foliosBenefitsInteractor) {
        this.getCountryInteractor = getCountryInteractor;
        this.preferencesHelper = preferencesHelper;
        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);
        this.getScheduleInteractor = getScheduleInteractor;
        this.getScheduleInteractor.setListener(this);
        this.getCinemasInteractor = getCinemasInteractor;
        this.getCinemasInteractor.setListener(this);
        this.foliosBenefitsInteractor = foliosBenefitsInteractor;
        this.foliosBenefitsInteractor.setOnGetFoliosBenefitsCinemasListener(this);
        this.getCountryInteractor.setListener(this);
        mFirebaseAnalytics = CinepolisApplication.getInstance().getGaController().getmFirebaseAnalytics();
    }

    @Override
    public void attachView(CitiesView mvpView, CountriesModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    public void getSettings(String countryCode, String version) {
        // The answer arrives in onGetSettings or onGetSettingsException.
        getSettingsInteractor.call(countryCode, version);
    }


    public void loadCountries() {
        // Shows the spinner first; the success callback hides it again.
        if (getMvpView() != null)
            getMvpView().showLoading();
        getCountryInteractor.call();
    }

    public void loadData() {
        // When countries are already loaded and a view is attached, only the displayed names are
        // refreshed from preferences; otherwise this does the same full reload as loadCountries.
        if (getPresentationModel() != null && getPresentationModel().getCountries() != null && getMvpView() != null) {
            getMvpView().hideLoading();
            // Each key is read twice, once to test for null and once to assign, so the field keeps
            // its current value when the key is missing.
            if (preferencesHelper.getString("current.country.name", null) != null) {
                countryName = preferencesHelper.getString("current.country.name", null);
            }

            if (preferencesHelper.getString("current.city.name", null) != null) {
                cityName = preferencesHelper.getString("current.city.name", null);
            }
            getMvpView().updateLocationNames(countryName, cityName, null, false);
        } else {
            if (getMvpView() != null)
                getMvpView().showLoading();
            getCountryInteractor.call();
        }
    }

    public void onCountry() {
        if (getMvpView() != null) {
            List<Country> models = getPresentationModel().getCountries();
            // A null or empty list shows nothing, so the view is never given an empty picker.
            if (models != null && !models.isEmpty()) {
                getMvpView().showCountryList(models);
            }
        }
    }

    public void onCity() {
        // A null countryCode is looked up as "ES".
        String code = (countryCode != null) ? countryCode : "ES";
        if (getMvpView() != null) {
            List<City> cities = getPresentationModel().getCitiesByCountry(code);
            if (cities != null && !cities.isEmpty()) {
                getMvpView().showCitiesList(cities);
            }
        }
    }

    /**
     * Copies the working fields into the model first, then decides from the model's stored city
     * rather than the cityId field.
     */
    public void onNext() {
        getPresentationModel().setSelectedCity(cityId);
        getPresentationModel().setSelectedCityName(cityName);
        getPresentationModel().setSelectedCitySettings(citySettings);
        getPresentationModel().setSelectedCountry(countryCode);
        getPresentationModel().setSelectedCountryName(countryName);
        getPresentationModel().setSelectedCinema(cinemaSelected);

        Integer newSelectCity = getPresentationModel().getSelectedCity();
        // A null city saves nothing; the view gets error_select_city and the spinner is hidden.
        if (newSelectCity != null) {
            preferencesHelper.saveString("location.lat", cityLat);
            preferencesHelper.saveString("location.long", cityLng);
            CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", countryName);
            // This must run before current.country is overwritten further down.
            // validateCountryChange compares the stored country with the new one, and after that
            // save the two would always match, so user data would never be cleared.
            validateCountryChange();
            // With -1 changeCity is skipped, but every save below still happens.
            if (newSelectCity != -1) {
                CinepolisApplication.getInstance().changeCity(Integer.toString(newSelectCity), getPresentationModel().getSelectedCountry());
            }

            // trim() needs a non-null selected city name; the cleaned name is logged as ITEM_NAME
            // of a SELECT_CONTENT event.
            String replaceName = StringUtils.replaceCharacters(getPresentationModel().getSelectedCityName().trim());

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "city_id");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, replaceName);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "cities");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            preferencesHelper.saveInt("current.city", newSelectCity);
            preferencesHelper.saveString("current.city.name", getPresentationModel().getSelectedCityName());
            preferencesHelper.saveSerializable("current.city.settings", getPresentationModel().getSelectedCitySettings());
            preferencesHelper.saveString("current.country", getPresentationModel().getSelectedCountry());

            // Resets the home view id to 0 and removes the "Settings" and, later, "Version"
            // entries, so nothing stored there for the previous city remains.
            preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 0);
            preferencesHelper.clear("Settings");
            // The "all cinemas" entry is not stored as a selected cinema
            if (getPresentationModel().getSelectedCinema() != null && (getPresentationModel().getSelectedCinema() == null || !getPresentationModel().getSelectedCinema().getName().equals("Todos los cines"))) {
                // Saves a new Cinema holding only the fields that getCinema copies, not the
                // selected instance itself.
                Cinema newCinema = getCinema(getPresentationModel().getSelectedCinema());
                App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", newCinema);
            } else {
                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
            }
            // The country attribute is read back from the preference written above, with "México"
            // as the fallback.
            App.getInstance().getAmazonAnalytics().sendAttributes("country", CinepolisApplication.getInstance().getPreferences().getString("current.country.name", "M\u00e9xico"));
            App.getInstance().getAmazonAnalytics().sendAttributes("city", getPresentationModel().getSelectedCityName());

            preferencesHelper.clear("Version");

            if (getMvpView() != null) {
                getMvpView().startHomeActivity();
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.error_select_city));
                getMvpView().hideLoading();
            }
        }

    }

    /**
     * Choosing the code that is already selected does nothing, so the city and cinema survive. A
     * different code clears city id, name and cinema in both the fields and the model, while
     * cityLat, cityLng and citySettings keep their old values.
     */
    public void onCountrySelected(String code, String name) {
        if (countryCode == null || !countryCode.equals(code)) {
            countryCode = code;
            countryName = name;
            getPresentationModel().setSelectedCity(null);
            getPresentationModel().setSelectedCityName(null);
            getPresentationModel().setSelectedCinema(null);
            cityId = null;
            cityName = null;
            cinemaSelected = null;
            if (getMvpView() != null) {
                getMvpView().updateLocationNames(countryName, cityName, null, false);
            }
        }
    }

    /**
     * Any city pick, including the current city, clears the cinema; the last argument of
     * updateLocationNames is true here, whereas country changes pass false.
     */
    public void onCitySelected(Integer cityId, String cityName, String lat, String lng, CitySettings citySettings) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityLat = lat;
        this.cityLng = lng;
        this.citySettings = citySettings;
        getPresentationModel().setSelectedCinema(null);
        this.cinemaSelected = null;
        if (getMvpView() != null)
            getMvpView().updateLocationNames(countryName, this.cityName, null, true);
    }

    /**
     * With a view attached, the cinema must be non-null, because its name is read for the display.
     */
    public void onCinemaSelected(Cinema cinema) {
        this.cinemaSelected = cinema;
        if (getMvpView() != null)
            getMvpView().updateLocationNames(countryName, cityName, this.cinemaSelected.getName(), false);
    }

    @Override
    public void onGetCountriesAndCities(CitiesAndCountries model) {
        getPresentationModel().setCountries(model.getCountries());
        getPresentationModel().setCities(model.getCities());


        String selectedCountry = preferencesHelper.getString("current.country", "ES");
        // The else branch runs only when the returned value is null or empty.
        if (!TextUtils.isEmpty(selectedCountry)) {
            for (Country country : model.getCountries()) {
                // If no trimmed code equals the stored one, the model's selected country and the
                // fields keep whatever values they already had.
                if (country.getCode().trim().equals(selectedCountry)) {
                    getPresentationModel().setSelectedCountryName(country.getName());
                    CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", country.getName());
                    getPresentationModel().setSelectedCountry(country.getCode());
                    countryName = country.getName();
                    countryCode = country.getCode();
                    break;
                }
            }
        } else {
            // get(0) needs a non-empty country list. The first country is a fallback that the loop
            // below replaces. For example, with "Costa Rica" then "México", the model first takes
            // Costa Rica and then México; countryName and countryCode are set only on that match.
            getPresentationModel().setSelectedCountryName(model.getCountries().get(0).getName());
            CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", model.getCountries().get(0).getName());
            getPresentationModel().setSelectedCountry(model.getCountries().get(0).getCode());
            for (Country country : model.getCountries()) {
                if (country.getName().toLowerCase().equals("m\u00e9xico")) {
                    getPresentationModel().setSelectedCountryName(country.getName());
                    CinepolisApplication.getInstance().getPreferences().saveString("current.country.name", country.getName());
                    getPresentationModel().setSelectedCountry(country.getCode());
                    countryName = country.getName();
                    countryCode = country.getCode();
                    break;
                }
            }
        }
        // Cities are filtered by the model's selected country, which may be an earlier value if
        // nothing matched above.
        List<City> cities = getPresentationModel().getCitiesByCountry(getPresentationModel().getSelectedCountry());

        String selectedCity = preferencesHelper.getString("current.city.name", "");
        if (!TextUtils.isEmpty(selectedCity)) {
            for (City city : cities) {
                // Only the server name is trimmed, and the comparison is exact and case-sensitive.
                if (city.getName().trim().equals(selectedCity)) {
                    getPresentationModel().setSelectedCity(city.getId());
                    getPresentationModel().setSelectedCityName(city.getName());
                    getPresentationModel().setSelectedCitySettings(city.getSettings());
                    cityId = city.getId();
                    cityName = city.getName();
                    citySettings = city.getSettings();
                    break;
                }
            }
        }
        if (getMvpView() != null) {
            // cinemaSelected is not reset by a reload, so an earlier cinema choice is shown again.
            if (cinemaSelected != null) {
                getMvpView().updateLocationNames(countryName, cityName, this.cinemaSelected.getName(), true);
            } else {
                getMvpView().updateLocationNames(countryName, cityName, null, true);
            }
        }
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetCountriesAndCitiesException(Exception exception) {
        // Network and unknown-host failures become network_error, HTTP failures keep the server's
        // message, and anything else becomes unknown_error. The localized texts are set only when
        // a view is attached.
        if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
            if (getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
        } else if (exception instanceof CinepolisHttpException) {
            getPresentationModel().setErrorMessage(exception.getMessage());
        } else {
            if (getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));
        }
        if (getMvpView() != null)
            getMvpView().showFullScreenError(getPresentationModel().getErrorMessage());
    }

    public void pause() {
        // Only the country interactor is halted here; stop halts four of them.
        getCountryInteractor.stop();
    }

    private void validateCountryChange() {
        // Compares the stored current.country (default "ES") with the new selection. When they
        // differ, it clears user preferences and the saved bank card and user data.
        if (!CinepolisApplication.getInstance().getPrefs().getString("current.country", "ES").equals(getPresentationModel().getSelectedCountry())) {
            CinepolisApplication.getInstance().clearUserPreferences();

            App.getInstance().getPrefs().clear("KEY_BANK_CARD");
            App.getInstance().getPrefs().clear("KEY_USER_DATA");

        }
    }

    /**
     * Finds the country by exact name, or falls back to a blank Country whose code is passed to
     * getCitiesByCountry. It returns true only for an exact city name match in that country, and
     * false for a null cityName.
     */
    public boolean validateCityChange(String cityName, String countryName) {
        Country country = new Country();
        for (Country mCountry : getPresentationModel().getCountries()) {
            if (mCountry.getName().equals(countryName)) {
                country = mCountry;
                break;
            }
        }
        List<City> citiesCountryList = getPresentationModel().getCitiesByCountry(country.getCode());
        if (cityName != null) {
            for (City mCity : citiesCountryList) {
                if (cityName.equals(mCity.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onGetSettings(ConfigurationResponse response) {
        if (getMvpView() != null) {
            getMvpView().onGetSettings(response);
        }

        if (CinepolisApplication.getInstance().shouldCallBenefits()) {
            foliosBenefitsInteractor.getFoliosBenefitsCinemas(CinepolisApplication.getInstance().getPrefs().getString("current.country", "ES"));
        } else {
            onGetFoliosBenefistExceptionCinemaas(null);
        }
    }

    @Override
    public void onGetSettingsException(Exception exception) {
        if (getMvpView() != null) {
            // Only this network branch also hides the spinner.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));
                getMvpView().hideLoading();
            } else if (exception instanceof CinepolisHttpException) {
                // Code 3423 shows the proxy message; other HTTP codes show the settings message.
                if (((CinepolisHttpException) exception).getResponseCode() == 3423) {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                } else {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            } else if (exception instanceof CinepolisUnknownHttpException) {
                if (((CinepolisUnknownHttpException) exception).getResponseCode() == 3423) {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_proxy));
                } else {
                    getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
                }
            } else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }

        }
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinemas(cinemas);
        }
    }


    @Override
    public void onGetVersion(VersionsResponse responses) {
    }

    @Override
    public void onGetVersionException(Exception exception) {
    }

    @Override
    public void onGetSchedulesError(Throwable t) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onGetCinemasError(getMvpView().getContext().getString(R.string.error_service_first_countries));
        }
    }

    @Override
    public void onGetCinemasException(Exception exception) {
        onGetSchedulesError(exception);
    }


    @Override
    public void onGetSchedulesV2(GetSchedulesResponse getSchedulesResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinemas(getSchedulesResponse.getCinemas());
        }
    }


    /**
     * Copies id, phone, address, vista id, city id, name, coordinates and position into a new
     * Cinema; no other field is carried into the saved copy.
     */
    private Cinema getCinema(Cinema cinemas) {
        Cinema newCinema = new Cinema(cinemas.getPhone(), cinemas.getAddress(), cinemas.getId());
        newCinema.setVistaId(cinemas.getVistaId());
        newCinema.setCityId(cinemas.getCityId());
        newCinema.setName(cinemas.getName());
        newCinema.setLat(cinemas.getLat());
        newCinema.setLng(cinemas.getLng());
        newCinema.setPosition(cinemas.getPosition());
        return newCinema;
    }

    /**
     * Reloads the working selection from preferences. Missing keys give "ES", "México", an empty
     * city name and city id 0.
     */
    public void resetLocationData() {
        this.countryCode = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");
        this.countryName = CinepolisApplication.getInstance().getPreferences().getString("current.country.name", "M\u00e9xico");
        this.cityName = CinepolisApplication.getInstance().getPreferences().getString("current.city.name", "");
        this.cityId = (CinepolisApplication.getInstance().getPreferences().getInt("current.city", 0));

    }

    public void getCinemas() {
        // cityId.toString() needs a non-null cityId, which onCitySelected or resetLocationData
        // provide; results arrive in onGetCinemas or onGetCinemasException.
        this.getCinemasInteractor.getCinemas(countryCode, cityId.toString());
    }

    @Override
    public void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> responses) {
        if (getMvpView() != null) {
            getMvpView().onGetFoliosBenefits(responses);
        }
    }

    @Override
    public void onGetFoliosBenefistExceptionCinemaas(Exception exception) {
        if (getMvpView() != null) {
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            } else {
                getMvpView().onGetFoliosBenefitsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    public void stop() {
        // Each interactor is null-checked before stopping; the folio benefits interactor is not
        // stopped here.
        if (getCinemasInteractor != null) {
            getCinemasInteractor.stop();
        }
        if (getCountryInteractor != null) {
            getCountryInteractor.stop();
        }
        if (getScheduleInteractor != null) {
            getScheduleInteractor.stop();
        }
        if (getSettingsInteractor != null) {
            getSettingsInteractor.stop();
        }

    }
}
