/*
 * Validates an annual pass card against the server, reports the outcome to the PaseAnualView and
 * hands a validated pass on to ticket selection. The constructor registers this presenter as
 * listener on both interactors. validaPaseAnual sends the request through ClubCinepolosInteractor,
 * whose success callback marks the pass as usable in preferences and whose error callback maps the
 * failure to a message. An error that arrives while no view is attached is kept and replayed on
 * the next attachView, which also prefills a stored card number.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.Activity;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class PaseAnualPresenter extends SimpleDroidMVPPresenter<PaseAnualView, PaseAnualModel> implements GetTicketsInteractor.ValidaPaseAnualListener, ClubCinepolosInteractor.validateCardListener {
    private GetTicketsInteractor getTicketsInteractor;
    private ClubCinepolosInteractor clubCinepolosInteractor;
    private PreferencesHelper preferences;

    /**
     * Holds one pending error while detached; a later error overwrites an earlier one, and
     * attachView clears it after showing it.
     */
    private Exception errorAnnualPass;

    @Inject
    public PaseAnualPresenter(GetTicketsInteractor getTicketsInteractor, ClubCinepolosInteractor clubCinepolosInteractor) {
        this.getTicketsInteractor = getTicketsInteractor;
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        getTicketsInteractor.setValidaPaseAnualListener(this);
        this.clubCinepolosInteractor.setValidateCardListener(this);
        this.preferences = CinepolisApplication.getInstance().getPreferences();
    }

    @Override
    public void attachView(PaseAnualView view, PaseAnualModel presentationModel) {
        super.attachView(view, presentationModel);
        if (preferences.contains("KEY_ANNUAL_PASS")) {
            // The stored value is parsed as JSON into a PaseAnual, and only its number is shown,
            // not the PIN.
            PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(preferences.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
            getMvpView().setAnnualPass(paseAnual.getNumber());
        }
        if (errorAnnualPass != null && getMvpView() != null) {
            getMvpView().hideProgress();
            onValidateCardError(errorAnnualPass);
            errorAnnualPass = null;
        }
    }

    @Override
    public void detachView() {
        // The ticket interactor is stopped before the view is released.
        getTicketsInteractor.stop();
        super.detachView();
    }

    public void validaPaseAnual(String noTarjeta, String pin) {
        if (getMvpView() != null) {
            getMvpView().showProgress();
        }
        ValidateCardRequest request = new ValidateCardRequest();
        request.setCardNumber(noTarjeta);
        request.setPin(pin);
        // The country code comes from preferences and falls back to ES when none is saved.
        request.setCountryCode(preferences.getString("current.country", "ES"));
        clubCinepolosInteractor.validaCard(request);
    }


    @Override
    public void onPaseValido() {
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }

    @Override
    public void onValidaPaseError(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            // Connectivity failures get a generic network message, HTTP failures show the server's
            // own message, and anything else gets a generic unknown-error message.
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException)
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.network_error));
            else if (error instanceof CinepolisHttpException) {
                getMvpView().onValidaPasesError(error.getMessage());
            } else {
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        } else {
            errorAnnualPass = error;
        }
    }

    /**
     * The activity must be a PaseAnualActivity or the cast throws ClassCastException; it receives
     * the pass together with the model's showtime, cinema, details and format.
     */
    public void startTicketSelection(Activity activity, String noTarjeta, String pin) {
        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(noTarjeta);
        paseAnual.setPin(pin);
        ((PaseAnualActivity) activity).startTicketSelection(getPresentationModel().getShowtimeId(), getPresentationModel().getCinemaId(), getPresentationModel().getShowtimeDetails(), paseAnual, getPresentationModel().getFormatName());
    }

    @Override
    public void onValidateCardSuccess() {
        // The use-annual-pass flag is saved before the view check, so it is set even when no view
        // is attached.
        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            getMvpView().onPaseAnualValidado();
        }
    }

    @Override
    public void onValidateCardError(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException)
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.network_error));
            else if (error instanceof CinepolisHttpException) {
                getMvpView().onValidaPasesError(error.getMessage());
            } else {
                getMvpView().onValidaPasesError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        } else {
            errorAnnualPass = error;
        }
    }

    /**
     * Reports whether a pass was stored, the same check attachView uses before prefilling.
     */
    public boolean containsPaseAnual() {
        return preferences.contains("KEY_ANNUAL_PASS");
    }
}
