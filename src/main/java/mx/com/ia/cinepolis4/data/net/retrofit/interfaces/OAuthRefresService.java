/*
 * A single form-encoded POST to /v4/oauth/token that exchanges a refresh token for new tokens. The
 * result is not wrapped in Response, so a rejected refresh surfaces through onError.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OAuthRefresService {
    /**
     * Uses the same endpoint as the password grant in CinepolisIdService but sends refresh_token
     * where that one sends username and password.
     */
    @FormUrlEncoded
    @POST("/v4/oauth/token")
    Observable<OAuthTokenResponse> oAuthRefreshToken(@Field("refresh_token") String refreshToken,
                                                     @Field("grant_type") String grantType,
                                                     @Field("client_id") String clientId,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("country_code") String countryCode);
}
