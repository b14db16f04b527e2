/*
 * Sits between the card-screen view and ClubCinepolisTarjetaInteractor: calls from the view read
 * input from it and forward that input to the interactor, and the interactor's callbacks are
 * passed on to the view. The constructor links the two objects in both directions by registering
 * this presenter on the interactor. The view is attached later through setView and may be null, so
 * nearly every method that touches it checks first. A progress indicator is shown only for PIN
 * recovery and is hidden by either onPinRecovered or onError.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Intent;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisTarjetaPresenter implements ClubCinepolisTarjetaContract.Presenter {

    private final ClubCinepolisTarjetaInteractor interactor;
    /**
     * Null until setView is called; every method here except sendEmail checks it before use.
     */
    private ClubCinepolisTarjetaContract.View view;

    @Inject
    public ClubCinepolisTarjetaPresenter(ClubCinepolisTarjetaInteractor interactor) {
        this.interactor = interactor;
        // Registering here means the interactor's callbacks always have a presenter once this
        // constructor has returned.
        interactor.setPresenter(this);
    }

    @Override
    public void setView(ClubCinepolisTarjetaContract.View view) {
        this.view = view;
    }

    @Override
    public void recoverPin() {
        if (view != null && interactor != null) {
            // Progress is shown before the network call; it is hidden either in onPinRecovered or
            // in onError.
            view.showProgress(R.string.wait);
            interactor.recoverPin(view.getCardNumber());
        }
    }

    @Override
    public void validateCard() {
        if (view != null && interactor != null) {
            // No progress is shown, because card validation returns its result synchronously
            // through onCardValidated or onError.
            interactor.validateCard(view.getCardNumber(), view.getPin());
        }
    }

    @Override
    public void sendEmail() {
        // No view check is done here; the chooser Intent comes back through onGetEmailIntent,
        // which does check the view.
        interactor.sendEmail();
    }

    @Override
    public void getEmail() {
        if (view != null) {
            view.showEmail(interactor.getContactEmail());
        }
    }

    @Override
    public void getPinVisibility() {
        if (view != null) {
            // Passes the View visibility constant the interactor derives from the country code:
            // VISIBLE for "MX", GONE otherwise.
            view.setPinVisibility(interactor.getPinVisibility());
        }
    }

    @Override
    public void getCurrentCard() {
        if (view != null) {
            view.showCurrentCard(interactor.getCurrentCard());
        }
    }

    @Override
    public void onCardValidated(String cardNumber, String pin) {
        if (view != null) {
            view.onCardValidated(cardNumber, pin);
        }
    }

    @Override
    public void onPinRecovered(String message) {
        if (view != null) {
            // Progress is hidden before the message is shown, to end the spinner started in
            // recoverPin.
            view.hideProgress();
            view.onPinRecovered(message);
        }
    }

    @Override
    public void onGetEmailIntent(Intent emailIntent) {
        if (view != null) {
            view.sendEmail(emailIntent);
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            // Hiding progress here also covers validation errors, where no progress was shown; the
            // call then only sees a null dialog.
            view.hideProgress();
            view.onError(message);
        }
    }
}
