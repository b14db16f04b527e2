/*
 * Drives a form screen that loads cities for a country and cinemas for a city, then submits the
 * presentation model, a BuzonRequest, through BuzonInteractor. The constructor registers the
 * presenter as listener on all three interactors, so every result comes back through the callback
 * methods below rather than as a return value. Each callback forwards to the view only while one
 * is attached, and the three failure callbacks share showError. sendInfo shows the loading
 * indicator that onSendInfo and onSendInfoError hide, and pause stops all three interactors.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class BuzonPresenter extends SimpleDroidMVPPresenter<BuzonView, BuzonRequest>
    implements GetCitiesInteractor.OnGetCities, GetCinemasInteractor.OnGetCinemas,
    BuzonInteractor.onBuzonListener {

  private GetCitiesInteractor mGetCitiesInteractor;
  private GetCinemasInteractor mGetCinemasInteractor;
  private BuzonInteractor mBuzonInteractor;

  @Inject
  public BuzonPresenter(GetCitiesInteractor getCitiesInteractor,
      GetCinemasInteractor getCinemasInteractor,
      BuzonInteractor buzonInteractor) {
    mGetCitiesInteractor = getCitiesInteractor;
    mGetCinemasInteractor = getCinemasInteractor;
    mBuzonInteractor = buzonInteractor;

    // Registering here, before any request method can run, gives the first result a receiver; none
    // of the request methods set a listener themselves.
    mGetCitiesInteractor.setListener(this);
    mGetCinemasInteractor.setListener(this);
    mBuzonInteractor.setListener(this);
  }

  /**
   * Get Cities
   */
  public void getCities(String countryCode) {
    // Returns nothing; the list arrives through onGetCities and a failure through
    // onGetCitiesException.
    mGetCitiesInteractor.getCitiesExcludeCinemas(countryCode);
  }

  /**
   * Get Cinemas
   */
  public void getCinemas(String id_city, String countryCode) {
    mGetCinemasInteractor.getCinemas(id_city, countryCode);
  }

  /**
   * send info
   */
  public void sendInfo() {
    // With no view attached the request is still sent, just without a loading indicator.
    if (getMvpView() != null) {
      getMvpView().showLoading();
    }
    // Sends whatever the presentation model holds at this moment, so its fields must be filled
    // before calling.
    mBuzonInteractor.sendInoBuzon(getPresentationModel());
  }

  /**
   * Success Cities Load - When this presentation doesn't have a MVPView, returns
   **/
  @Override
  public void onGetCities(List<City> cities) {
    // A result that arrives while no view is attached is dropped, not kept for a later view.
    if (getMvpView() != null) {
      getMvpView().onShowCities(cities);
    }
  }

  /**
   * Error Cities Load
   **/
  @Override
  public void onGetCitiesException(Exception e) {
    showError(e);
  }

  /**
   * Success Cines Load - When this presentation doesn't have a MVPView, returns
   **/
  @Override
  public void onGetCinemas(List<Cinema> cinemas) {
    if (getMvpView() != null) {
      getMvpView().onShowCinemas(cinemas);
    }
  }

  /**
   * Error Cinemas Load
   **/
  @Override
  public void onGetCinemasException(Exception e) {
    showError(e);
  }

  @Override
  public void onSendInfo(BuzonResponse buzonResponse) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      // Only the response's message string reaches the view.
      getMvpView().onSendInfo(buzonResponse.getMessage());
    }
  }

  @Override
  public void onSendInfoError(Exception e) {
    if (getMvpView() != null) {
      // The indicator is hidden before the error is shown, so a failed send does not leave it
      // spinning.
      getMvpView().hideLoading();
    }
    showError(e);
  }

  /**
   * Maps the exception to a user message: the app's network exception or UnknownHostException
   * gives the network_error string, the HTTP exception type gives its own getMessage(), and
   * anything else gives unknown_error. Each branch also reports the same text under the tag
   * "Buzon" with the current time. For example, an UnknownHostException while offline shows and
   * reports network_error. With no view attached nothing is shown or reported.
   */
  private void showError(Exception e) {
    if (getMvpView() != null) {
      if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
        getMvpView().onShowError(
            CinepolisApplication.getInstance().getApplicationContext().getString(
                R.string.network_error));
        App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Buzon",
                CinepolisApplication.getInstance().getApplicationContext().getString(
                    R.string.network_error), DateUtil.getNowTimeWithSeconds()));
      } else if (e instanceof CinepolisHttpException) {
        getMvpView().onShowError(e.getMessage());
        App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Buzon", e.getMessage(),
                DateUtil.getNowTimeWithSeconds()));

      } else {
        getMvpView().onShowError(
            CinepolisApplication.getInstance().getApplicationContext().getString(
                R.string.unknown_error));
        App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("Buzon",
                CinepolisApplication.getInstance().getApplicationContext().getString(
                    R.string.unknown_error), DateUtil.getNowTimeWithSeconds()));

      }
    }
  }

  public void pause() {
    // Stops the three interactors together; nothing here restarts them, so work resumes only
    // through new request calls.
    mGetCitiesInteractor.stop();
    mGetCinemasInteractor.stop();
    mBuzonInteractor.stop();
  }
}
