/*
 * Runs sign-in as two chained requests. call subscribes to the token request; on a valid token it
 * saves the token to preferences, notifies onGetToken, and then starts getProfile with the
 * request's country code. Both requests deliver on the main thread and share one error mapper,
 * onError, which also singles out the temporary-password code. The subscription field holds the
 * latest request, so stop cancels the token request or, after it has succeeded, the profile
 * request.
 */
package mx.com.ia.cinepolis4.domain;

import android.text.TextUtils;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.AuthTokenRequest;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Cinepolis ID sign-in: asks for a token with the user's credentials, stores it the way
 * OAuthRefreshFactory does, and then loads the member's profile with it.
 */
public class CinepolisIdInteractor {

    /**
     * Error code the Cinepolis ID service gives when the password is a temporary one.
     */
    private static final int PASSWORD_TEMP_ERROR = 83;

    public interface OnCinepolisId {
        void onGetToken(OAuthTokenResponse oAuthTokenResponse);

        void onGetProfile(ProfileResponse profileResponse);

        void onCinepolisIdException(Exception exception);

        void onPasswordTempError(String message);
    }

    private CinepolisIdEntity cinepolisIdEntity;
    private Subscription subscription;
    private OnCinepolisId listener;

    public CinepolisIdInteractor(CinepolisIdEntity cinepolisIdEntity) {
        this.cinepolisIdEntity = cinepolisIdEntity;
    }

    public void setListener(OnCinepolisId listener) {
        this.listener = listener;
    }

    public void call(AuthTokenRequest request) {
        subscription = cinepolisIdEntity.oAuthToken(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    // A null token, or an empty access token or token type, is handled as an
                    // unknown error: nothing is saved and no profile is requested.
                    if (token == null || TextUtils.isEmpty(token.getAccessToken())
                            || TextUtils.isEmpty(token.getTokenType())) {
                        onError(new CinepolisException("Unknown exception"));
                        return;
                    }
                    PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
                    preferences.saveString("clubcinepolisid.token",
                            String.format("%s %s", token.getTokenType(), token.getAccessToken()));
                    // The refresh token is saved as it came, with no emptiness check.
                    preferences.saveString("clubcinepolisid.refreshtoken", token.getRefreshToken());
                    if (listener != null) {
                        listener.onGetToken(token);
                    }
                    // Called after the token is saved and onGetToken has run, so the listener sees
                    // the token before the profile.
                    getProfile(request.getCountryCode());
                }, this::onError);
    }

    private void getProfile(String countryCode) {
        // Replaces the token subscription, so from here on stop cancels this profile request.
        subscription = cinepolisIdEntity.getProfile(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (listener != null) {
                        listener.onGetProfile(profile);
                    }
                }, this::onError);
    }

    private void onError(Throwable e) {
        // With no listener set, errors from either request are dropped.
        if (listener == null) {
            return;
        }
        if (e instanceof IOException) {
            listener.onCinepolisIdException(new CinepolisNetworkException("Network error", e));
        } else if (e instanceof CinepolisHttpException
                && ((CinepolisHttpException) e).getResponseCode() == PASSWORD_TEMP_ERROR) {
            listener.onPasswordTempError(e.getMessage());
        } else if (e instanceof CinepolisException) {
            listener.onCinepolisIdException((CinepolisException) e);
        } else {
            listener.onCinepolisIdException(new CinepolisException("Unknown exception", e));
        }
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
