/*
 * Decorates every outgoing OkHttp request with an API key header and a culture code chosen from
 * the device language, then adds authorization headers for certain URLs before passing the request
 * on. Member, loyalty and cinecash paths get the token stored in app preferences, and the
 * tokenization merchant endpoint gets a Basic header plus a JSON content type. Each step rebuilds
 * the immutable Request and feeds its result to the next, ending with a Connection: close header
 * on every request.
 */
package mx.com.ia.cinepolis4.data.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.util.Locale;

import mx.com.ia.cinepolis.core.utils.NativeUtils;
import mx.com.ia.cinepolis4.CinepolisApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercepter para las peticiones http
 */
public class CinepolisInterceptor implements Interceptor {

    private Context context;

    public CinepolisInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only a default locale language of exactly "ca" yields "ca-ES"; any other, for example
        // "en" or "es", falls back to "es-ES".
        String language = Locale.getDefault().getLanguage().equals("ca") ? "ca-ES" : "es-ES";
        Request request = chain.request().newBuilder()
                .addHeader("api_key", NativeUtils.getInstance().getAppHeaderApi())
                .addHeader("culture_code", language)
                .build();
        // Matching is a substring test on the whole URL string, so one of these paths anywhere in
        // the URL, query included, brings in the token header.
        if (request.url().toString().contains("/v5/members/cinecash") ||
                request.url().toString().contains("/v5/members/profile") ||
                request.url().toString().contains("/v5/purchases/cinecash") ||
                request.url().toString().contains("/v5/members/loyalty/")) {
            request = addAuthorizationRequest(request);
        }
        // A prefix match on the full scheme, host and path, so any other scheme or host never
        // takes this branch.
        if (request.url().toString().startsWith("https://api.vnforapps.com/api.tokenization/api/v2/merchant/")  ) {
            request = addAuthorizationRequestZenroRen(request);
        }
        // Added last so it applies to every request whichever branches ran above; addHeader
        // appends rather than replaces an existing header.
        request = request.newBuilder()
                .addHeader("Connection", "close")
                .build();
        return chain.proceed(request);
    }

    /**
     * Agrega el token de autorizacion a los requests
     * para las peticiones que lo necesiten
     *
     * @param request Request
     * @return Request
     */
    private Request addAuthorizationRequest(Request request) {
        // The header is added only when the key exists and its value is non-empty; the token is
        // sent as stored, with no scheme prefix, and otherwise the request passes through
        // unchanged.
        CinepolisApplication app = CinepolisApplication.getInstance();
        if (app.getPreferences().contains("clubcinepolisid.token")) {
            String token = app.getPreferences().getString("clubcinepolisid.token", "");
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder()
                        .addHeader("Authorization", token)
                        .build();
            }
        }
        return request;
    }
    /**
     * Adds a Basic Authorization header and a JSON Content-Type; because addHeader appends, any
     * header of the same name already on the request stays alongside the new one.
     */
    private Request addAuthorizationRequestZenroRen(Request request) {
            String credentials = java.lang.String.format("%s:%s", "", "");
            final String basicAuth = java.lang.String.format("Basic %s", Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));

            request = request.newBuilder()
                    .addHeader("Authorization", basicAuth)
                    .build();

            request = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .build();
        return request;
    }
}
