package mx.com.ia.cinepolis4.ui.buzon;

import android.content.Context;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

/**
 * Callbacks used by BuzonPresenter, which calls them only while the view is attached.
 */
public interface BuzonView extends BaseMvpView {

  /**
   * Show loading
   */
  void showLoading();

  /**
   * Hide loading
   */
  void hideLoading();

  /**
   * Action of success
   **/
  void onSendInfo(String message);

  /**
   * Get context
   **/
  Context getContext();

  /**
   * When load cities
   */
  void onShowCities(List<City> cities);

  /**
   * When error
   */
  void onShowError(String message);

  /**
   * When load cinemas
   */
  void onShowCinemas(List<Cinema> cinemas);
}
