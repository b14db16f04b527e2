/*
 * Validates club card numbers and PINs and sends the PIN recovery request for the card screen,
 * reporting each outcome to the presenter it is given. The validation methods return integer
 * codes, and recoverPin and validateCard switch on those codes either to proceed or to pass a
 * localized error string to the presenter. The country code, contact email and current card come
 * from stored preferences, the saved configuration and the App instance, and the country code
 * decides whether a PIN is required and shown. setPresenter has to be called before any method
 * that reports a result, because the presenter field starts out null.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ia.alimentoscinepolis.App;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubCinepolisTarjetaInteractor implements ClubCinepolisTarjetaContract.Interactor {

    /**
     * Result codes returned by validateSaveCard and validateRecoverPin and read by the switches in
     * recoverPin and validateCard; the two PIN codes can only come from validateSaveCard.
     */
    private static final int VALIDATION_SUCCESS = 100;
    private static final int VALIDATION_SAVE_CARD_NO = 101;
    private static final int VALIDATION_SAVE_CARD_INVALID = 102;
    private static final int VALIDATION_SAVE_ON_CARD_PIN_EMPTY = 103;
    private static final int VALIDATION_SAVE_ON_CARD_PIN_INVALID = 104;
    private final Context context;
    private final PreferencesHelper preferencesHelper;
    private final ClubCinepolisEntity clubCinepolisEntity;
    /**
     * Not final because it is wired after construction through setPresenter; only recoverPin
     * checks it for null, while validateCard and sendEmail dereference it directly.
     */
    private ClubCinepolisTarjetaContract.Presenter presenter;

    @Inject
    public ClubCinepolisTarjetaInteractor(Context context, PreferencesHelper preferencesHelper, ClubCinepolisEntity clubCinepolisEntity) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    @Override
    public void setPresenter(ClubCinepolisTarjetaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void recoverPin(String cardNumber) {
        // Without a presenter, recovery does nothing at all, not even validation, because there
        // would be nowhere to report the result.
        if (presenter != null) {
            switch (validateRecoverPin(cardNumber)) {
                case VALIDATION_SUCCESS:
                    // The request carries the card number and the current country code; work runs
                    // on the io scheduler and results are observed on the Android main thread, so
                    // presenter callbacks touch the UI safely, and a failed stream is turned into
                    // text by ResponseUtils.getErrorMessage.
                    clubCinepolisEntity.sendRecuperarPin(new RecuperarPinRequest(cardNumber, getCurrentCountryCode()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // A null response is reported as the generic unknown_error string
                                // rather than as success.
                                if (response != null) {
                                    presenter.onPinRecovered(response.getMesssage());
                                } else {
                                    presenter.onError(context.getString(R.string.unknown_error));
                                }
                            }, throwable -> presenter.onError(ResponseUtils.getErrorMessage(context, throwable)));
                    break;
                // Only the two card-number codes are handled here, since validateRecoverPin never
                // returns the PIN codes.
                case VALIDATION_SAVE_CARD_NO:
                    presenter.onError(context.getString(R.string.cardnumber_empty));
                    break;
                case VALIDATION_SAVE_CARD_INVALID:
                    presenter.onError(context.getString(R.string.invalid_cardnumber));
                    break;
            }
        }
    }

    @Override
    public void validateCard(String cardNo, String pin) {
        // Validation here is synchronous and makes no network call; on success the raw card number
        // and PIN are handed straight back to the presenter.
        switch (validateSaveCard(cardNo, pin)) {
            case VALIDATION_SUCCESS:
                presenter.onCardValidated(cardNo, pin);
                break;
            case VALIDATION_SAVE_CARD_NO:
                presenter.onError(context.getString(R.string.cardnumber_empty));
                break;
            case VALIDATION_SAVE_CARD_INVALID:
                presenter.onError(context.getString(R.string.invalid_cardnumber));
                break;
            case VALIDATION_SAVE_ON_CARD_PIN_EMPTY:
                presenter.onError(context.getString(R.string.pin_empty));
                break;
            case VALIDATION_SAVE_ON_CARD_PIN_INVALID:
                presenter.onError(context.getString(R.string.pin_invalid));
                break;
        }
    }

    @Override
    public void sendEmail() {
        String toEmail = getContactEmail();
        // The Intent is only built here and never started; the chooser wrapping it is passed to
        // the presenter, which gives it to the view.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type marks the payload as an email message, so the chooser lists apps
        // that handle mail; EXTRA_EMAIL takes an array even for a single recipient.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
        Intent emailChooser = Intent.createChooser(emailIntent, "Email");
        presenter.onGetEmailIntent(emailChooser);
    }

    @Override
    public int validateSaveCard(String cardNo, String pin) {
        // The country is read once, and both PIN checks compare it to "MX".
        String currentCountryCode = getCurrentCountryCode();
        if (cardNo != null && !cardNo.isEmpty()) {
            // Only the length is checked, not whether the characters are digits: a 14-character
            // number returns 102, while a 15-character one goes on to the PIN checks.
            if (cardNo.length() < 15) {
                return VALIDATION_SAVE_CARD_INVALID;
            } else {
                // A PIN is required only when the country is "MX"; for any other country both PIN
                // checks are skipped, so a null PIN with a 15-character card returns 100.
                if (currentCountryCode != null && currentCountryCode.equals("MX") && (pin == null || pin.isEmpty())) {
                    return VALIDATION_SAVE_ON_CARD_PIN_EMPTY;
                } else {
                    // pin.length() cannot meet a null here, because for "MX" the previous branch
                    // has already handled a null or empty PIN, and for other countries the &&
                    // stops before reaching pin; with "MX" and PIN "123" the result is 104.
                    if (currentCountryCode != null && currentCountryCode.equals("MX") && pin.length() < 4) {
                        return VALIDATION_SAVE_ON_CARD_PIN_INVALID;
                    } else {
                        return VALIDATION_SUCCESS;
                    }
                }
            }
        }
        // A null or empty card number returns 101 whatever the PIN is.
        return VALIDATION_SAVE_CARD_NO;
    }

    @Override
    public int validateRecoverPin(String cardNo) {
        // Applies the same card-number length rule as validateSaveCard, with no PIN rule.
        if (cardNo != null && !cardNo.isEmpty()) {
            if (cardNo.length() < 15) {
                return VALIDATION_SAVE_CARD_INVALID;
            } else {
                return VALIDATION_SUCCESS;
            }
        }
        return VALIDATION_SAVE_CARD_NO;
    }

    @Override
    public String getContactEmail() {
        // The configuration saved under the "Settings" key supplies the address; if the object or
        // either nested field is null, the string resource is used instead.
        ConfigurationResponse config = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        if (config != null && config.others != null && config.others.clubCinepolisEmail != null) {
            return config.others.clubCinepolisEmail;
        } else {
            return context.getString(R.string.club_cinepolis_email);
        }
    }

    @Override
    public String getCurrentCard() {
        // Returns the card stored in the App instance under the "clubcinepolis.tarjeta" key; the
        // fragment's barcode reads the same key.
        return App.getInstance().getTCC("clubcinepolis.tarjeta");
    }

    @Override
    public int getPinVisibility() {
        // Mirrors the PIN rule in validateSaveCard: the PIN field is VISIBLE only for "MX" and
        // GONE otherwise.
        return getCurrentCountryCode().equals("MX") ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getCurrentCountryCode() {
        // "ES" is passed as the default value for the "current.country" key.
        return preferencesHelper.getString("current.country", "ES");
    }

}
