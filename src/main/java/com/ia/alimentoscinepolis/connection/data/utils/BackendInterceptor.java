package com.ia.alimentoscinepolis.connection.data.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property "backend.url", keeping path and
 * query, and tells it the host the request was meant for in X-Original-Host. Without the property
 * the builder is left as it is.
 */
public class BackendInterceptor implements Interceptor {
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private final HttpUrl backendUrl;

    public BackendInterceptor(HttpUrl backendUrl) {
        this.backendUrl = backendUrl;
    }

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return builder;
        }
        return builder.addInterceptor(new BackendInterceptor(HttpUrl.get(url.trim())));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl target = url.newBuilder()
                .scheme(backendUrl.scheme())
                .host(backendUrl.host())
                .port(backendUrl.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(target)
                .header(ORIGINAL_HOST_HEADER, url.host())
                .build());
    }
}
