/*
 * Supplies an error handler that, when a request fails with HTTP 401, refreshes the OAuth token
 * and retries the original Observable. The constructor builds a separate Retrofit client for the
 * refresh endpoint. refreshToken returns a Func1 shaped for onErrorResumeNext: it classifies the
 * failure, calls oAuthRefresService, and on success stores the new token pair in the application
 * preferences or on failure clears it. Subclasses inherit both the client and the handler.
 */
package mx.com.ia.cinepolis4.data.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.utils.BackendInterceptor;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.OAuthRefresService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class OAuthRefreshFactory {

    public OAuthRefresService oAuthRefresService;

    public OAuthRefreshFactory () {
        // Each refresh call is bounded by 60-second connect and read timeouts, and
        // BackendInterceptor is applied to the builder before the client is built.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS);

        // The RxJava adapter subscribes each call on Schedulers.io(), so refresh requests run off
        // the caller's thread.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://eu-global-api.example")
                .client(BackendInterceptor.apply(httpClient).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));

        oAuthRefresService = builder.build().create(OAuthRefresService.class);
    }

    public <T> Func1<Throwable, Observable<T>> refreshToken(final Observable<T> observable) {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable throwable) {
                // Only an HttpException carries the raw response needed to build the
                // CinepolisException. A failure without a response, such as a timeout or no
                // network, is passed on as it is.
                if (!(throwable instanceof HttpException)) {
                    return Observable.error(throwable);
                }
                // The error response is converted once, and this same instance is what the
                // subscriber receives whenever the refresh does not lead to a retry.
                final CinepolisException cinepolisException = ResponseUtils.processErrorAuthorizationResponse(((HttpException) throwable).response());
                // Only a CinepolisHttpException with code 401 starts a refresh. For example, a 403
                // or 500 skips straight to the final error below.
                if (cinepolisException instanceof CinepolisHttpException && ((CinepolisHttpException) cinepolisException).getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    final CinepolisApplication app = CinepolisApplication.getInstance();
                    OAuthRefreshTokenRequest tokenRequest = app.getOAuthRequest();
                    // Sends the stored refresh token and client fields. If this call fails itself,
                    // its own error goes downstream instead of cinepolisException, because nothing
                    // here catches it.
                    return oAuthRefresService.oAuthRefreshToken(tokenRequest.getRefreshToken(),
                            tokenRequest.getGrantType(),
                            tokenRequest.getClientId(),
                            tokenRequest.getClientSecret(),
                            tokenRequest.getCountryCode())
                            .flatMap(new Func1<OAuthTokenResponse, Observable<T>>() {
                        @Override
                        public Observable<T> call(OAuthTokenResponse oAuthTokenResponse) {
                            // A null response, or an empty access token, refresh token or token
                            // type, counts as a failed refresh.
                            if (oAuthTokenResponse == null || TextUtils.isEmpty(oAuthTokenResponse.getAccessToken()) || TextUtils.isEmpty(oAuthTokenResponse.getRefreshToken()) || TextUtils.isEmpty(oAuthTokenResponse.getTokenType())) {
                                app.getPreferences().clear("clubcinepolisid.token");
                                app.getPreferences().clear("clubcinepolisid.refreshtoken");
                                return Observable.error(cinepolisException);
                            } else {
                                // Stores the type and token joined by one space; for example, type
                                // Bearer and token abc are saved as "Bearer abc".
                                app.getPreferences().saveString("clubcinepolisid.token", String.format("%s %s", oAuthTokenResponse.getTokenType(), oAuthTokenResponse.getAccessToken()));
                                app.getPreferences().saveString("clubcinepolisid.refreshtoken", oAuthTokenResponse.getRefreshToken());
                                // Returning the original Observable re-subscribes it and repeats
                                // the failed request once. This method attaches no handler to the
                                // retry, so a second 401 from it is not refreshed here.
                                return observable;
                            }
                        }
                    });
                }
                // Any other status, or a conversion that is not a CinepolisHttpException, fails
                // with the converted exception and makes no refresh attempt.
                return Observable.error(cinepolisException);
            }
        };
    }
}
