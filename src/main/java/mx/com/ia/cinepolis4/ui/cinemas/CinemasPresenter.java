/*
 * Presenter for the cinemas screen. getCinemas forwards coordinates to the interactor, which
 * reports back through the OnGetCinemas callbacks because the constructor registers this presenter
 * as its listener. Results go to the attached MVP view when there is one, and otherwise to a view
 * set through setOnGetCinemasCallback. Failures become an error message on the presentation model,
 * and pause stops the interactor.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import com.ia.alimentoscinepolis.models.Cinema;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;

public class CinemasPresenter extends SimpleDroidMVPPresenter<CinemasView, CinemasModel> implements GetCinemasInteractor.OnGetCinemas {

    private GetCinemasInteractor mGetCinemasInteractor;
    /**
     * Fallback view, consulted only when getMvpView returns null; if both are null, success
     * results and resource-based error messages are dropped.
     */
    private CinemasView onGetCinemasCallback;

    @Inject
    public CinemasPresenter(GetCinemasInteractor getCinemasInteractor) {
        this.mGetCinemasInteractor = getCinemasInteractor;
        // Registering here means every interactor result arrives in onGetCinemas or
        // onGetCinemasException.
        getCinemasInteractor.setListener(this);
    }

    public CinemasView getOnGetCinemasCallback() {
        return onGetCinemasCallback;
    }

    public void setOnGetCinemasCallback(CinemasView onGetCinemasCallback) {
        this.onGetCinemasCallback = onGetCinemasCallback;
    }

    public void getCinemas(String latitude, String longitude) {
        mGetCinemasInteractor.getCinemas(latitude, longitude);
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        if (getMvpView() != null) {
            getMvpView().injectCinemas();
        } else if (onGetCinemasCallback != null) {
            onGetCinemasCallback.injectCinemas();
        }
    }

    @Override
    public void onGetCinemasException(Exception e) {
        // Network and unknown-host failures share one localized message, which needs a Context
        // from whichever view is present; with no view, no message is set.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            if (getMvpView() != null)
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.network_error));
            else if (onGetCinemasCallback != null)
                getPresentationModel().setErrorMessage(onGetCinemasCallback.getContext().getString(R.string.network_error));
        } else if (e instanceof CinepolisHttpException) {
            // HTTP failures carry their own message, so no Context is needed and it is set even
            // without a view.
            getPresentationModel().setErrorMessage(e.getMessage());
        } else {
            if (getMvpView() != null) {
                getPresentationModel().setErrorMessage(getMvpView().getContext().getString(R.string.unknown_error));

            } else if (onGetCinemasCallback != null) {
                getPresentationModel().setErrorMessage(onGetCinemasCallback.getContext().getString(R.string.unknown_error));
            }
        }
    }

    public void pause() {
        mGetCinemasInteractor.stop();
    }
}
