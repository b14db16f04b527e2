/*
 * Handles Cinepolis ID sign-in and profile retrieval. Sign-in sends the credentials unpacked from
 * an AuthTokenRequest and maps failures through the Cinepolis ID specific error processor, while
 * profile loading falls back on the token-refresh logic inherited from OAuthRefreshFactory.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.AuthTokenRequest;

import rx.Observable;

/**
 * Entidad netword de cinepolisID
 */
public class NetCinepolisIdEntity extends OAuthRefreshFactory implements CinepolisIdEntity {

    private CinepolisIdService cinepolisIdService;

    public NetCinepolisIdEntity(CinepolisIdService cinepolisIdService) {
        this.cinepolisIdService = cinepolisIdService;
    }

    @Override
    public Observable<OAuthTokenResponse> oAuthToken(AuthTokenRequest authTokenRequest) {
        // Fields are passed by position in the order country code, username, password, grant type,
        // client id, client secret, which must match the service method's parameter order.
        return cinepolisIdService.oAuthToken(authTokenRequest.getCountryCode(),
                authTokenRequest.getUsername(), authTokenRequest.getPassword(),
                authTokenRequest.getGrantType(), authTokenRequest.getClientId(), authTokenRequest.getClientsecret())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponseCinepolisID(response));
                    }
                });
    }



    @Override
    public Observable<ProfileResponse> getProfile(String countryCode) {
        // A second getProfile Observable is built for the refresh path, so the retry gets a
        // distinct call object; any error, not only an expired token, sends control there.
        return cinepolisIdService.getProfile(countryCode)
                .onErrorResumeNext(refreshToken(cinepolisIdService.getProfile(countryCode)));
    }

}
