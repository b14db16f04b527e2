package mx.com.ia.cinepolis4.ui.cities;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

/**
 * Screen contract for choosing a country and city. Settings, cinemas and folios each report
 * through a success method and a separate error method.
 */
public interface CitiesView extends BaseMvpView {


  /**
   * Muestra pantalla de carga
   */
  void showLoading();

  /**
   * Oculta pantalla de carga
   */
  void hideLoading();
  /**
   * Muestra un error full page con los botones de acción.
   *
   * @param message Mensaje a mostrar.
   */
  void showFullScreenError(String message);

  /**
   * Actualiza los nombres guardados en pantalla
   */
  void updateLocationNames(String countryName, String cityName,String cinemaName, boolean loadCinemas);

  /**
   * Inicia home si todo salio bien
   */
  void startHomeActivity();

  /**
   * Muestra un mensaje de error
   */
  void showError(String message);

  /**
   * Exito al obtener lista de paises
   */
  void showCountryList(List<Country> countryList);

  /**
   * Exito al obtener la configuración
   */
  void onGetSettings(ConfigurationResponse configuration);

  /**
   * Se encontro un error al momento de obtener la configuración
   * @param message Mensaje de error.
   */
  void onGetSettingsException(String message);

  /**
   * Error al obtener la lista de cines
   */
  void onGetCinemasError(String message);

  /**
   * Lista de cines obtenida
   */
  void onGetCinemas(List<Cinema> cinemas);

  /**
   * Se obtuvieron los folios de beneficios correctamente
   */
  void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosRedeemed);

  /**
   * Error en petición de los folios de beneficios
   */
  void onGetFoliosBenefitsException(String message);

  /**
   * Delivers the city list. Unlike settings, cinemas and folios, it has no dedicated error method
   * here, so only showError and showFullScreenError are left for its failures.
   */
  void showCitiesList(List<City> body);
}
