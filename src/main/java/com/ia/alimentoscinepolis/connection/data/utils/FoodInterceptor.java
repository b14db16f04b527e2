/*
 * OkHttp interceptor that adds three headers to each request passing through it: an api_key from
 * App, a culture_code chosen from the device language, and Connection: close. When ConectivityUtil
 * reports no connection and the request does not carry no-cache, it also rewrites Cache-Control so
 * the cache may answer instead of the network.
 */
package com.ia.alimentoscinepolis.connection.data.utils;

import android.content.Context;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;
import com.ia.alimentoscinepolis.App;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FoodInterceptor implements Interceptor {
    private Context context;

    public FoodInterceptor(Context context) {
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The locale is read on each call, so a language change applies from the next request;
        // only Catalan yields ca-ES, and every other language falls back to es-ES.
        String cultureCode = Locale.getDefault().getLanguage().equals("ca") ? "ca-ES" : "es-ES";
        Request.Builder newBuilder = chain.request().newBuilder();
        Request.Builder apiHeadersBuilder = newBuilder.addHeader("api_key", App.getApiKey()).addHeader("culture_code", cultureCode);
        OkHttp3.Request.Builder.build.Enter(apiHeadersBuilder);
        Request.Builder connectionCloseBuilder = apiHeadersBuilder.build().newBuilder().addHeader("Connection", "close");
        OkHttp3.Request.Builder.build.Enter(connectionCloseBuilder);
        Request request = connectionCloseBuilder.build();
        Boolean isOnline = ConectivityUtil.isOnline(this.context);
        // When offline, allow a cached response up to an hour old
        if (!isOnline.booleanValue() && !request.cacheControl().noCache()) {
            // header() replaces any existing Cache-Control; with only-if-cached, OkHttp answers
            // 504 itself when no usable cached copy exists.
            Request.Builder header = request.newBuilder().header("Cache-Control", DataConfiguration.STALE_CACHE_HEADER_VALUE);
            OkHttp3.Request.Builder.build.Enter(header);
            request = header.build();
        }
        return chain.proceed(request);
    }
}
