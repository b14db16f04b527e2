/*
 * Links the balance screen to GetCineCashInteractor: the constructor registers the presenter as
 * its listener, getCineCashResponse starts a request, and the two callbacks forward the result or
 * a mapped error message to the view and then hide loading.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

public class CineCashPresenter extends SimpleDroidMVPPresenter<CineCashView, CineCashResponse>
    implements GetCineCashInteractor.OnGetCineCashInteractor {

  private GetCineCashInteractor cineCashInteractor;

  @Inject public CineCashPresenter(GetCineCashInteractor cineCashInteractor){
    this.cineCashInteractor = cineCashInteractor;
    this.cineCashInteractor.setListener(this);
  }

  public void getCineCashResponse(String countryKey) {
    // With no view attached no request is made at all and no loading is shown.
    if (getMvpView() != null) {
      getMvpView().showLoading();
      cineCashInteractor.call(countryKey, true);
    }
  }

  @Override public void OnGetCineCashResponse(CineCashResponse cineCashResponse) {
    if(getMvpView()!=null) {
      // Data is delivered before hideLoading, so the view has already made the data block visible
      // when the indicator stops.
      getMvpView().OnGetCineCashResponse(cineCashResponse);
      getMvpView().hideLoading();
    }
  }

  @Override public void OnGetCineCashResponseException(Exception exception) {
    // Network failures map to network_error and unrecognised ones to unknown_error, both read
    // through the view's context; HTTP errors pass their own message.
    if (exception instanceof CinepolisNetworkException
        || exception instanceof UnknownHostException){
      if(getMvpView()!=null) {
        getMvpView().OnGetCineCashResponseError(
            getMvpView().getContext().getString(R.string.network_error));
      }
    }else if(exception instanceof CinepolisHttpException){
      if(getMvpView()!=null) {
        getMvpView().OnGetCineCashResponseError(exception.getMessage());
      }
    }else{
      if(getMvpView()!=null) {
        getMvpView().OnGetCineCashResponseError(
            getMvpView().getContext().getString(R.string.unknown_error));
      }
    }
    // Loading is hidden after every error branch.
    if(getMvpView()!=null) {
      getMvpView().hideLoading();
    }
  }

  public void pause() {
    // Called from the fragment's onPause; the next onResume starts a fresh request.
    cineCashInteractor.stop();
  }
}
