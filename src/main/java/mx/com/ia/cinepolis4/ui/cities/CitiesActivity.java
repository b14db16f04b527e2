/*
 * Screen where the user picks a country, then a city, then a cinema complex before entering the
 * home screen. Taps are forwarded to CountriesPresenter, which calls back into the view methods
 * here to show pickers, fill the three fields and supply the cinema list. Each picker is a
 * CitiesDialog built from a sorted list, and the index the user chooses is looked up in that same
 * list. Pressing next triggers the presenter's onNext. The presenter then calls startHomeActivity,
 * which fetches settings for the stored country, caches them and opens HomeActivityMVP. The
 * "CambioUbicacion" extra changes the button label and makes the screen finish with RESULT_OK.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.utils.EventsManager;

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
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CitiesActivity
    extends BaseActivity<CountriesModel, CitiesView, CountriesPresenter>
    implements CitiesView {

  @BindView(R.id.et_country)  EditText country;
  @BindView(R.id.et_city)     EditText city;
  @BindView(R.id.et_complex)  EditText complex;

  @BindView(R.id.next)            Button next;
  @BindView(R.id.retry)           Button retry;

  /**
   * Holds the last list received in onGetCinemas, in display order. The complex picker's names,
   * distances and selected index all refer to positions in this list.
   */
  private List<Cinema> cinemas = new ArrayList<>();

  @BindView(R.id.progress_bar)     ProgressBar progressBar;
  @BindView(R.id.error_container)  LinearLayout errorContainer;
  @BindView(R.id.error_text)       TextView errorText;

  @BindView(R.id.input_layout_country)  TextInputLayout ilCountry;
  @BindView(R.id.input_layout_city)     TextInputLayout ilCity;
  @BindView(R.id.input_layout_complex)  TextInputLayout ilComplex;

  @BindView(R.id.instructions)     TextView instructions;

  /**
   * Set from the intent extra. When true, it relabels the button, makes finishing set RESULT_OK,
   * and makes any settings failure end in the fatal dialog.
   */
  boolean isCambioUbicacion;

  /**
   * Uses case-sensitive String.compareTo, so "Zeta" sorts before "alpha" because uppercase letters
   * have lower code points.
   */
  private Comparator<Cinema> comparadorNombre =
      (Cinema cinema1, Cinema cinema2) -> cinema1.getName().compareTo(cinema2.getName());

  // comparador distancia
  private Comparator<Cinema> comparadorDistance =
      (Cinema cinema1, Cinema cinema2) -> {
        // Sorts in ascending distance, nearest first; for example, distances 3.2 and 0.8 come out
        // as 0.8 then 3.2, and equal distances compare as 0.
        if(cinema1.getDistance() == cinema2.getDistance())
          return 0;
        return cinema1.getDistance() < cinema2.getDistance() ? -1 : 1;
      };

  @Override protected int getLayout() {
    return R.layout.activity_city;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Defaults to false when the screen is opened without the extra.
    isCambioUbicacion = getIntent().getBooleanExtra("CambioUbicacion", false);
    if(isCambioUbicacion)
      next.setText(getString(R.string.change_location));
    getPresenter().loadData();
    setListner();

    // Applies the system bar insets as margins on the scrolling content so it is not drawn under
    // the status or navigation bars. Returning CONSUMED stops the insets from being passed on to
    // child views.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.scroll_content),
            (v, windowInsets) -> {
              Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
              ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
              mlp.leftMargin = insets.left;
              mlp.bottomMargin = insets.bottom;
              mlp.rightMargin = insets.right;
              mlp.topMargin = insets.top;
              v.setLayoutParams(mlp);
              return WindowInsetsCompat.CONSUMED;
            });
  }

  @Override protected void performFieldInjection() {
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override protected CountriesModel createPresentationModel() {
    return new CountriesModel();
  }

  /**
   * Restores the form controls but leaves the error container as it is; showLoading is what hides
   * the error container.
   */
  @Override public void hideLoading() {
    next.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    ilCountry.setVisibility(View.VISIBLE);
    ilCity.setVisibility(View.VISIBLE);
    ilComplex.setVisibility(View.VISIBLE);
    instructions.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    next.setVisibility(View.GONE);
    errorContainer.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    ilCountry.setVisibility(View.GONE);
    ilCity.setVisibility(View.GONE);
    ilComplex.setVisibility(View.GONE);
    instructions.setVisibility(View.GONE);
  }

  /**
   * Replaces the form with the error container. Its retry button reloads the countries through
   * onClick, and the error is also reported to analytics under "Cines".
   */
  @Override public void showFullScreenError(String error) {
    next.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    errorContainer.setVisibility(View.VISIBLE);
    errorText.setText(error);
    ilCountry.setVisibility(View.GONE);
    ilCity.setVisibility(View.GONE);
    ilComplex.setVisibility(View.GONE);
    instructions.setVisibility(View.GONE);
    // Analytics
    App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Cines", error , DateUtil.getNowTimeWithSeconds() ));
  }

  /**
   * Any previous dialog is closed first, and the new one is kept in the inherited dialog field so
   * the next call can close it.
   */
  @Override public void showError(String error) {
    // Si ya estaba un dialogo se cierra
    dissmisDialog();

    // Y mostramos el nuevo dialog
    dialog = new AlertDialog.Builder(this).setMessage(error)
            .setPositiveButton(R.string.accept, null)
            .show();

    // Analytics
    App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Cines", error , DateUtil.getNowTimeWithSeconds() ));
  }

  @Override public void showCitiesList(List<City> cities) {
    // Si ya estaba un dialogo se cierra
    dissmisDialog();
    // A Spanish collator at PRIMARY strength ignores case and accents, so "Ávila" and "avila"
    // compare as equal and accented names sort next to their plain forms.
    Collator instance = Collator.getInstance(new Locale("es", "ES"));
    instance.setStrength(Collator.PRIMARY);

    // The caller's list is sorted in place. The selection listener reads cities.get(which) from
    // this same sorted list, so the chosen row matches the chosen city.
    Collections.sort(cities, (a, b) -> {
              return instance.compare(a.getName(), b.getName());
    });
    CitiesDialog dialog =
        CitiesDialog.newInstance(getString(
                R.string.select_city), getCitiesNames(cities), false);
    dialog.setCitiesListener(which -> {
      City city = cities.get(which);
      ((CountriesPresenter)getPresenter()).onCitySelected(city.getId(), city.getName(),
              city.getLat(), city.getLng(), city.getSettings());
    });
    dialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
  }

  @Override public void showCountryList(List<Country> countries) {
    // Si ya estaba un dialogo se cierra
    dissmisDialog();
    // Countries are sorted ignoring case only; unlike cities, accents still affect their order.
    Collections.sort(countries, (a, b) -> {
      return a.getName().compareToIgnoreCase(b.getName());
    });
    CitiesDialog dialog =
        CitiesDialog.newInstance(getString(
                R.string.choose_country), getCountriesNames(countries), true);
    dialog.setCitiesListener(which -> {
      Country country = countries.get(which);
      ((CountriesPresenter)getPresenter()).onCountrySelected(country.getCode(), country.getName());
    });
    dialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
  }

  /**
   * Names follow the list's current order, so this must be called after sorting for the dialog
   * rows to match list positions.
   */
  public String[] getCountriesNames(List<Country> countries) {
    String[] names = new String[countries.size()];
    for (Country country : countries) {
      names[countries.indexOf(country)] = country.getName();
    }
    return names;
  }

  public String[] getCitiesNames(List<City> cities){
    String[] names = new String[cities.size()];
    for (City city : cities){
      names[cities.indexOf(city)] = city.getName();
    }
    return names;
  }

  /**
   * Shows loading first. The city is displayed only if it is non-null and the presenter's
   * validateCityChange accepts it. Otherwise, city and complex revert to grey placeholder text and
   * loadCinemas is forced to false.
   */
  @Override public void updateLocationNames(String countryName, String cityName, String complexName, boolean loadCinemas) {
    showLoading();
    country.setText(countryName);
    if ((cityName != null)&& ( getPresenter().validateCityChange(cityName, countryName) )) {
        city.setText(cityName);
        city.setTextColor(getResources().getColor(R.color.player_black));

        // A complex name equal to the "select" placeholder is treated as no selection, so it is
        // shown greyed rather than in black.
        if ((complexName != null) && !complexName.equals(getString(R.string.cines_todos_selecciona))) {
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

    // When cinemas are requested, loading stays visible while the presenter fetches them;
    // otherwise the form is shown again straight away.
    if (loadCinemas)
      getPresenter().getCinemas();
    else{
      hideLoading();
    }
  }
  @Override public void startHomeActivity() {
    // Navigation does not happen here. It waits for the settings request, and onGetSettings or
    // onGetSettingsException then decides where to go.
    consultaConfiguracion();
  }

  @OnClick({ R.id.et_country, R.id.et_city, R.id.et_complex, R.id.retry, R.id.next }) public void onClick(View v) {
    switch (v.getId()) {
      // The next button is listed in the annotation but falls to the default branch; its clicks
      // are handled by the observer set up in setListner.
      case R.id.et_country:
        getPresenter().onCountry();
        break;
      case R.id.et_city:
        getPresenter().onCity();
        break;
      case R.id.et_complex:
        showComplexList();
        break;
      case R.id.retry:
        getPresenter().loadCountries();
        break;
     default:
        break;
    }
  }

  /**
   * A null list becomes empty. With the "location.granted" preference set and a known location,
   * each cinema gets its distance from that location and the list is sorted nearest first. In
   * every other case the received list is kept as is and sorted by name in place.
   */
  @Override public void onGetCinemas(List<Cinema> cinemas) {
    if (cinemas == null)
      cinemas = new ArrayList<>();
    this.cinemas =  new ArrayList<>();
    if(preferencesHelper.getBoolean("location.granted", false)) {
      Location location = CinepolisApplication.getInstance().getLocation();
      if(location != null) {
        // Se agrega al objeto cinema la distancia entre tu ubicación y el cine
        this.cinemas.clear();
        for (Cinema cinema : cinemas) {
          cinema.setDistance(location);
          this.cinemas.add(cinema);
        }
        // Se ordena la lista de cines, del más cercano al más lejano si se activó la ubicación
        if (cinemas != null)
          Collections.sort(this.cinemas, comparadorDistance);
      } else {
        // se usa lista de cines sin agregar los datos de distancia
        this.cinemas = cinemas;
        // Se ordena la lista de cines
        if(cinemas != null)
          Collections.sort(cinemas, comparadorNombre);
      }
    } else {
      // se usa lista de cines sin agregar los datos de distancia
      this.cinemas = cinemas;
      // Se ordena la lista de cines
      if(cinemas != null)
        Collections.sort(cinemas, comparadorNombre);
    }
  }

  @Override public void onGetCinemasError(String error) {

  }

  protected void consultaConfiguracion() {
    // The country comes from the stored preference, with "ES" used when none is saved.
    getPresenter().getSettings(CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"), "0");
  }

  @Override
  public void onGetSettings(ConfigurationResponse settings) {
    // A non-null response is cached as "Settings" and its version is stored as well. Navigation to
    // home then happens whether or not settings arrived.
    if (settings != null) {
      CinepolisApplication.getInstance().getPreferences().saveSerializable("Settings", settings);

      CinepolisApplication.getInstance().setSettingsAlimentos(settings);

      CinepolisApplication.getInstance().setMediosPago(settings.payment_methods);

      CinepolisApplication.getInstance().getPreferences().saveInt("Version", settings.version);
    }
    startActivity(new Intent(CitiesActivity.this, HomeActivityMVP.class));
    if (isCambioUbicacion)
      setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onGetSettingsException(String error) {
    if (isCambioUbicacion) {
      showFatalError(error);
    } else {
      // Outside change-location mode, a previously cached "Settings" entry is enough to continue
      // to home despite the failure.
      if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
        startActivity(new Intent(this, HomeActivityMVP.class));
        finish();
      } else {
        showFatalError(error);
      }
    }
  }

  /**
   * When the dialog is accepted, the screen closes; in change-location mode the result is set to
   * RESULT_OK before finishing.
   */
  protected void showFatalError(String error) {
    DialogBuilder.showAlertDialog(error, getString(R.string.accept), this, false,
            new DialogBuilder.SimpleAlertAction() {
              @Override
              public void OnAcept(DialogInterface dialog, int which) {
                dialog.cancel();
                if (isCambioUbicacion)
                  setResult(RESULT_OK);
                finish();
              }
            });
    // Analytics
    App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Cines", error , DateUtil.getNowTimeWithSeconds() ));
  }

  @Override protected void onPause() {
    super.onPause();
    getPresenter().pause();
  }

  @Override public void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosRedemptionList) {

  }

  @Override public void onGetFoliosBenefitsException(String error) {

  }

  /**
   * Both this array and the distances array below are built from cinemas in the same order, so
   * dialog row i corresponds to cinemas.get(i).
   */
  private String[] getComplexNames(){
    String[] names = new String[cinemas.size()];
    for (Cinema cinema : cinemas){
      names[cinemas.indexOf(cinema)] = cinema.getName();
    }
    return names;
  }

  private float[] getComplexDistance(){
    float[] distances = new float[cinemas.size()];
    for (Cinema cinema : cinemas){
      distances[cinemas.indexOf(cinema)] = cinema.getDistance();
    }
    return distances;
  }

  private void showComplexList() {
    // The picker opens only once a city is known, either selected in the presentation model or
    // held by the presenter; otherwise a toast asks the user to choose a city first.
    if ((getPresenter().getPresentationModel().getSelectedCity() == null) && (((CountriesPresenter) getPresenter()).cityName == null)) {
      Toast.makeText(this, getString(R.string.configuracion_ciudad_escoge), Toast.LENGTH_SHORT).show();
    } else {
      // Si ya estaba un dialogo se cierra
      dissmisDialog();
      CitiesDialog dialog =
              CitiesDialog.newInstance(getString(
                      R.string.configuracion_cine_escoge), getComplexNames(), getComplexDistance(), true, true);
      dialog.setCitiesListener(which -> {
        Cinema cinema = cinemas.get(which);
        ((CountriesPresenter) getPresenter()).onCinemaSelected(cinema);
      });
      dialog.show(getSupportFragmentManager(), CitiesDialog.class.getName());
    }
  }

  private void setListner(){
    // Clicks on next are observed with this activity passed as owner, and each click calls the
    // presenter's onNext.
    EventsManager.clickEvent(next).observe(this, isClicked ->
            ((CountriesPresenter)getPresenter()).onNext());
  }
}
