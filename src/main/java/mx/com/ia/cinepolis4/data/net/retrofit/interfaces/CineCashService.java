/*
 * Retrofit calls that refresh an OAuth token with a form-encoded POST and read the member's
 * cinecash transactions with a GET. Neither result is wrapped in Response, so any non-2xx reply
 * reaches subscribers through onError.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CineCashService {

    /**
     * Fields are sent as application/x-www-form-urlencoded, and a null argument drops that field
     * from the body.
     */
    @FormUrlEncoded
    @POST("/v4/oauth/token")
    Observable<OAuthTokenResponse> oAuthRefreshToken(@Field("refresh_token") String refreshToken,
                                                     @Field("grant_type") String grantType,
                                                     @Field("client_id") String clientID,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("country_code") String countryCode);

    /**
     * Passing null for transactionInclude leaves the parameter out of the URL, which the Boolean
     * wrapper allows and a primitive would not.
     */
    @GET("/v5/members/cinecash")
    Observable<CineCashResponse> getTransactions(@Query("country_code") String countryCode,
                                                 @Query("transaction_include") Boolean transactionInclude);


}
