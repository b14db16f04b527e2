/*
 * Drives a picker where the user chooses a country, a city and a cinema complex before moving on
 * to HomeActivityMVP. Field clicks go to the CountriesPresenter, which answers through the
 * CitiesView callbacks here. Each list callback sorts its data and opens a CitiesDialog, and the
 * selected index maps back into that same sorted list. The cinemas list and the dialog field are
 * shared across callbacks. isCambioUbicacion is read once in onCreate and changes the button label
 * and the error handling, and pressing next saves home flags before handing off to the presenter's
 * onNext.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.cities.CitiesView;
import mx.com.ia.cinepolis4.ui.cities.CountriesModel;
import mx.com.ia.cinepolis4.ui.cities.CountriesPresenter;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CinemasFragment extends BaseFragment<CountriesModel, CitiesView, CountriesPresenter>
        implements CitiesView {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.retry)
    Button retry;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.et_country)
    EditText country;
    @BindView(R.id.input_layout_country)
    TextInputLayout ilCountry;
    @BindView(R.id.et_city)
    EditText city;
    @BindView(R.id.input_layout_city)
    TextInputLayout ilCity;
    @BindView(R.id.input_layout_complex)
    TextInputLayout ilComplex;
    @BindView(R.id.et_complex)
    EditText complex;
    @BindView(R.id.instructions)
    TextView instructions;

    /**
     * The one dialog this fragment tracks; dissmisDialog closes only this one, never the
     * CitiesDialog pickers shown through the fragment manager.
     */
    protected Dialog dialog;
    /**
     * True when the host activity's intent carries CambioUbicacion. In that case the next button
     * reads change_location, and a settings error always shows the fatal dialog.
     */
    boolean isCambioUbicacion;
    private static final String TAG = "CinemasFragment";

    /**
     * Complexes in the order the picker shows them. showComplexList indexes into this list with
     * the dialog's selection, so it must not be reordered between opening the dialog and the
     * click.
     */
    private List<Cinema> cinemas = new ArrayList<>();

    /**
     * Plain String.compareTo on names, so the order is case and accent sensitive, unlike the
     * collator used for cities.
     */
    private Comparator<Cinema> comparadorNombre = (Comparator<Cinema>) (cinema, otherCinema) -> cinema.getName().compareTo(otherCinema.getName());
    /**
     * Ascending by distance: for 2.5 against 7.0 it returns -1, so the nearer complex comes first.
     * Equal distances return 0 and keep their order, because Collections.sort is stable.
     */
    private Comparator<Cinema> comparadorDistance = (Comparator<Cinema>) (cinema, otherCinema) -> {
        if (cinema.getDistance() == otherCinema.getDistance()) {
            return 0;
        }
        return cinema.getDistance() < otherCinema.getDistance() ? -1 : 1;
    };

    public CinemasFragment() {
        // Requires empty public constructor
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_city;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placeholder so dialog is not null before showError replaces it.
        dialog = new Dialog(getActivity());

        // Read from the hosting activity's intent; a missing extra counts as false.
        isCambioUbicacion = getActivity().getIntent().getBooleanExtra("CambioUbicacion", false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is bound only once the view exists.
        if (isCambioUbicacion) {
            next.setText(getString(R.string.change_location));
        }
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected CountriesModel createPresentationModel() {
        return new CountriesModel();
    }

    @Override
    public void hideLoading() {
        // Brings the form fields back; errorContainer is left as it is, since showLoading already
        // hid it.
        next.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        ilCountry.setVisibility(View.VISIBLE);
        ilCity.setVisibility(View.VISIBLE);
        ilComplex.setVisibility(View.VISIBLE);
        instructions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Hides the form and any error panel so only the progress bar is visible.
        next.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ilCountry.setVisibility(View.GONE);
        ilCity.setVisibility(View.GONE);
        ilComplex.setVisibility(View.GONE);
        instructions.setVisibility(View.GONE);
    }

    @Override
    public void showFullScreenError(String error) {
        // Replaces the whole form with the error panel, whose retry button reloads the countries.
        next.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorText.setText(error);
        ilCountry.setVisibility(View.GONE);
        ilCity.setVisibility(View.GONE);
        ilComplex.setVisibility(View.GONE);
        instructions.setVisibility(View.GONE);
        // Reports the message to analytics under the Cines label, with the current time.
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Cines", error, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void showError(String error) {
        // Closes the earlier alert held in dialog first, then keeps the new one there, so alerts
        // replace each other rather than stack.
        dissmisDialog();
        dialog = new AlertDialog.Builder(getActivity())
                .setMessage(error)
                .setPositiveButton(R.string.accept, null)
                .show();
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Cines", error, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showCitiesList(List<City> cities) {
        dissmisDialog();

        // A Spanish collator at PRIMARY strength ignores case and accents. So Ávila sorts with
        // avila, before Badajoz, whereas String.compareTo would put Á after every unaccented
        // capital.
        Collator collator = Collator.getInstance(new Locale("es", "ES"));
        collator.setStrength(Collator.PRIMARY);

        // Sorts the presenter's list in place; the listener below reads that same list, so the
        // dialog index and the City always match.
        Collections.sort(cities, (city1, city2) -> collator.compare(city1.getName(), city2.getName()));

        CitiesDialog citiesDialog = CitiesDialog.newInstance(getString(R.string.select_city), getCitiesNames(cities), false);
        citiesDialog.setCitiesListener(selectedIndex -> {
            City selectedCity = cities.get(selectedIndex);
            getPresenter().onCitySelected(selectedCity.getId(), selectedCity.getName(), selectedCity.getLat(), selectedCity.getLng(), selectedCity.getSettings());
        });
        citiesDialog.show(getFragmentManager(), CitiesDialog.class.getName());
    }

    @Override
    public void showCountryList(List<Country> countries) {
        dissmisDialog();

        // A null or empty result still yields a one-entry list, so the dialog always has something
        // to pick.
        if (countries == null) {
            countries = new ArrayList<>();
        }

        if (countries.isEmpty()) {
            Country defaultCountry = new Country();
            defaultCountry.setName("México");
            defaultCountry.setCode("ES");
            countries.add(defaultCountry);
        }

        // Case-insensitive but accent-sensitive order, unlike the collator used for cities.
        Collections.sort(countries, (country1, country2) -> country1.getName().compareToIgnoreCase(country2.getName()));

        CitiesDialog citiesDialog = CitiesDialog.newInstance(getString(R.string.choose_country), getCountriesNames(countries), true);
        // An effectively final copy is needed because countries is reassigned above and the lambda
        // can only capture unchanged locals.
        List<Country> finalCountries = countries;
        citiesDialog.setCitiesListener(selectedIndex -> {
            Country selectedCountry = finalCountries.get(selectedIndex);
            getPresenter().onCountrySelected(selectedCountry.getCode(), selectedCountry.getName());
        });

        citiesDialog.show(getFragmentManager(), CitiesDialog.class.getName());
    }

    /**
     * Each name goes to its element's indexOf position, so for distinct elements the array matches
     * the list order one for one, which the dialog's selected index relies on.
     */
    public String[] getCountriesNames(List<Country> countries) {
        String[] names = new String[countries.size()];
        for (Country country : countries) {
            names[countries.indexOf(country)] = country.getName();
        }
        return names;
    }

    /**
     * Same indexOf placement as getCountriesNames.
     */
    public String[] getCitiesNames(List<City> cities) {
        String[] names = new String[cities.size()];
        for (City city : cities) {
            names[cities.indexOf(city)] = city.getName();
        }
        return names;
    }

    @Override
    public void updateLocationNames(String countryName, String cityName, String complexName, boolean loadCinemas) {
        showLoading();
        country.setText(countryName);

        if (cityName != null && getPresenter().validateCityChange(cityName, countryName)) {
            city.setText(cityName);
            city.setTextColor(getResources().getColor(R.color.player_black));

            // A complex equal to the prompt text counts as none, so it stays grey like the unset
            // prompt.
            if (complexName != null && !complexName.equals(getString(R.string.cines_todos_selecciona))) {
                complex.setText(complexName);
                complex.setTextColor(getResources().getColor(R.color.player_black));
            } else {
                complex.setText(getString(R.string.cines_todos_selecciona));
                complex.setTextColor(getResources().getColor(R.color.black_opacity_50));
            }
        } else {
            city.setText(R.string.select_city);
            city.setTextColor(getResources().getColor(R.color.black_opacity_50));
            complex.setText(getString(R.string.cines_todos_selecciona));
            complex.setTextColor(getResources().getColor(R.color.black_opacity_50));
            loadCinemas = false;
        }

        // When cinemas are requested the loading state is left on; otherwise the form comes back
        // at once.
        if (loadCinemas) {
            getPresenter().getCinemas();
        } else {
            hideLoading();
        }

    }


    @Override
    public void startHomeActivity() {
        // Only requests settings for the saved country; this method starts no activity itself.
        consultaConfiguracion();
    }

    @OnClick({R.id.et_country, R.id.et_city, R.id.next, R.id.retry, R.id.et_complex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_country:
                getPresenter().onCountry();
                break;
            case R.id.et_city:
                getPresenter().onCity();
                break;
            // Complexes are picked locally from cinemas, with no presenter call.
            case R.id.et_complex:
                showComplexList();
                break;
            case R.id.next:
                // The three preference writes happen before onNext, so whatever the presenter does
                // next already sees them.
                preferencesHelper.saveInt("KEY_HOME_VIEW_ID", 0);
                preferencesHelper.saveBoolean("is.from.location", true);
                preferencesHelper.saveBoolean("show.loading", true);
                getPresenter().onNext();
                break;
            case R.id.retry:
                // Retry always reloads the country list.
                getPresenter().loadCountries();
                break;
        }
    }

    @Override
    public void onGetSettings(ConfigurationResponse response) {
        // A null response is ignored, leaving any previously saved settings in place.
        if (response != null) {
            // Guarda los settings en el preference
            CinepolisApplication.getInstance().getPreferences().saveSerializable("Settings", response);
            // Guarda los settings en la aplicación
            CinepolisApplication.getInstance().setSettingsAlimentos(response);
            // Guarda los medios de pago
            CinepolisApplication.getInstance().setMediosPago(response.payment_methods);
            // Guarda la versión
            CinepolisApplication.getInstance().getPreferences().saveInt("Version", response.version);
        }
    }

    @Override
    public void onGetSettingsException(String error) {
        // During a location change the error is always shown. Otherwise previously saved Settings
        // are enough to continue to HomeActivityMVP, and only their absence is fatal.
        if (isCambioUbicacion) {
            showFatalError(error);
        } else {
            if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
                startActivity(new Intent(getActivity(), HomeActivityMVP.class));
            } else {
                showFatalError(error);
            }
        }
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Starts from a fresh list, so complexes from an earlier call never mix with the new ones.
        this.cinemas = new ArrayList<>();

        // Distance order needs both the granted flag and a known location; for example, cinemas at
        // 7.0 and 2.5 are listed 2.5 first. Without either, names decide the order.
        if (preferencesHelper.getBoolean("location.granted", false)) {
            Location location = CinepolisApplication.getInstance().getLocation();
            if (location != null) {
                this.cinemas.clear();
                // Each cinema is given the current location through setDistance before it is
                // added, so the distance comparator has values to compare.
                for (Cinema cinema : cinemas) {
                    cinema.setDistance(location);
                    this.cinemas.add(cinema);
                }
                Collections.sort(this.cinemas, comparadorDistance);
            } else {
                // Here the incoming list itself is kept and sorted in place, so the caller's list
                // is reordered too.
                this.cinemas = cinemas;
                Collections.sort(this.cinemas, comparadorNombre);
            }
        } else {
            this.cinemas = cinemas;
            Collections.sort(this.cinemas, comparadorNombre);
        }

    }

    @Override
    public void onGetCinemasError(String error) {
        // Clearing cinemas means a later complex click reports error_show_cinemas instead of
        // offering stale complexes.
        showFatalError(error);
        if (this.cinemas != null) this.cinemas.clear();
    }

    protected void consultaConfiguracion() {
        // Falls back to ES when no country was saved; the second argument is always 0.
        String countryId = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");
        getPresenter().getSettings(countryId, "0");
    }

    protected void showFatalError(String errorMessage) {
        // On accept the dialog is cancelled, and during a location change the activity result is
        // set to RESULT_OK; the activity is not finished here.
        DialogBuilder.showAlertDialog(errorMessage, getString(R.string.accept),
                getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (isCambioUbicacion) {
                            getActivity().setResult(Activity.RESULT_OK);
                        }
                    }
                });
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Cines", errorMessage, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    private String[] getComplexNames() {
        String[] names = new String[cinemas.size()];
        for (Cinema cinema : cinemas) {
            names[cinemas.indexOf(cinema)] = cinema.getName();
        }
        return names;
    }

    /**
     * Built from the same list in the same indexOf order as getComplexNames, so names[i] and
     * distances[i] describe the same cinema.
     */
    private float[] getComplexDistance() {
        float[] distances = new float[cinemas.size()];
        for (Cinema cinema : cinemas) {
            distances[cinemas.indexOf(cinema)] = cinema.getDistance();
        }
        return distances;
    }

    private void showComplexList() {
        // A city must be chosen either in the presentation model or on the presenter; otherwise
        // only a short toast asks for one.
        if (getPresenter().getPresentationModel().getSelectedCity() != null || getPresenter().cityName != null) {
            // With a city but no loaded complexes, the fatal error dialog is shown instead of an
            // empty picker.
            if (cinemas.size() > 0) {
                dissmisDialog();

                CitiesDialog citiesDialog =
                        CitiesDialog.newInstance(getString(R.string.configuracion_cine_escoge), getComplexNames(), getComplexDistance(), true, true);
                // The selected index points into cinemas, the same list the names and distances
                // came from.
                citiesDialog.setCitiesListener(selectedIndex -> {
                    Cinema selectdCinema = cinemas.get(selectedIndex);
                    getPresenter().onCinemaSelected(selectdCinema);
                });
                citiesDialog.show(getFragmentManager(), CitiesDialog.class.getName());
            } else {
                showFatalError(getString(R.string.error_show_cinemas));
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.configuracion_ciudad_escoge),
                    Toast.LENGTH_SHORT).show();
        }


    }

    protected void dissmisDialog() {
        // Null and already-hidden dialogs are skipped, so repeated calls do nothing extra.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Clears the chosen cinema in both the presenter field and the presentation model, and resets
     * location data. It then redraws the fields from the saved country and city names with
     * loadCinemas false, so no cinema request is made.
     */
    public void updateData() {
        ((CountriesPresenter) getPresenter()).cinemaSelected = null;
        getPresenter().getPresentationModel().setSelectedCinema(null);
        getPresenter().resetLocationData();
        updateLocationNames(
                CinepolisApplication.getInstance().getPreferences().getString("current.country.name", "México"),
                CinepolisApplication.getInstance().getPreferences().getString("current.city.name", ""),
                null,
                false);
    }

    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosRedemptionResponseList) {
        // Stores the folio list, opens HomeActivityMVP, then calls goToBillboard on the current
        // host, which must itself be a HomeActivityMVP or the cast throws.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(foliosRedemptionResponseList);
        startActivity(new Intent(getActivity(), HomeActivityMVP.class));
        ((HomeActivityMVP)getActivity()).goToBillboard();
    }

    @Override
    public void onGetFoliosBenefitsException(String error) {
        // On failure an empty list is stored instead, and navigation is the same as on success.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(new ArrayList<>());
        startActivity(new Intent(getActivity(), HomeActivityMVP.class));
        ((HomeActivityMVP)getActivity()).goToBillboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both onStop and onDestroy stop the presenter, each guarded against a null presenter.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

}
