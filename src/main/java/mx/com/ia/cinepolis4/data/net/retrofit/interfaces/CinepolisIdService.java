/*
 * Retrofit calls that obtain an OAuth token by password grant through a form-encoded POST, then
 * read the member profile with a GET.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CinepolisIdService {

    /**
     * Wrapped in Response, so a rejected login arrives as an item whose status code and error body
     * the caller inspects, not as onError.
     */
    @FormUrlEncoded
    @POST("/v4/oauth/token")
    Observable<Response<OAuthTokenResponse>> oAuthToken(
            @Field("country_code") String countryCode,
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientID,
            @Field("client_secret") String clientSecret);

    /**
     * The result is not wrapped, so any non-2xx status is delivered to onError.
     */
    @GET("/v5/members/profile")
    Observable<ProfileResponse> getProfile(@Query("country_code") String countryCode);

}
