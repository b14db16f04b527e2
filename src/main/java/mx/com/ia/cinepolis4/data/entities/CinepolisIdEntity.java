package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.AuthTokenRequest;

import rx.Observable;

public interface CinepolisIdEntity {

    Observable<ProfileResponse> getProfile(String countryCode);

    /**
     * Returns a token response. getProfile above takes the country code as a plain string.
     */
    Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest request);
}
