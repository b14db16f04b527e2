/*
 * Turns failed Retrofit responses into CinepolisException subtypes, and joins integer lists into
 * comma-separated text. processErrorResponse logs the status and raw network response to
 * Crashlytics, then reads the error body once. It parses the body with Gson into an Error model
 * and uses the body, the parsed code and message, and the HTTP status to choose an HTTP, network
 * or unknown-HTTP exception.
 */
package com.ia.alimentoscinepolis.connection.data.utils;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.exceptions.CinepolisUnknownHttpException;
import com.ia.alimentoscinepolis.models.Error;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

public class ResponseUtils {
    /**
     * Joins with commas and no spaces, e.g. [3, 7, 12] gives "3,7,12"; an empty list gives an
     * empty string.
     */
    public static String implode(List<Integer> list) {
        return TextUtils.join(",", list);
    }

    public static CinepolisException processErrorResponse(Response response) {
        FirebaseCrashlytics.getInstance().log("NetworkErrorCode " + response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody " + response.raw().networkResponse());
        String obj;
        try {
            // The body can be read only once; a null errorBody throws NullPointerException here
            // and lands in the catch, just like an IOException.
            obj = response.errorBody().string();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessageIOE Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }
        Error error;
        try {
            // Malformed JSON leaves error null, which counts as a missing code: a non-empty,
            // unparseable body with status 500 ends as the code-0 exception.
            error = new Gson().fromJson(obj, Error.class);
        } catch (JsonParseException e) {
            error = null;
        }
        // A non-empty body with no API code (0) or no message skips all mapping and yields code 0,
        // not the HTTP status, unless the status is 504.
        if (TextUtils.isEmpty(obj) || response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                || (error != null && error.getCode() != 0 && error.getMessage() != null)) {
            if (!TextUtils.isEmpty(obj) && error != null && error.getCode() != 0 && error.getMessage() != null) {
                int code = response.code();
                // These API error codes replace the HTTP status code
                if (error.getCode() == 4002 || error.getCode() == 1405 || error.getCode() == 1406 || error.getCode() == 3423) {
                    // E.g. status 409 with body code 1405 and message m gives
                    // CinepolisHttpException(m, 1405), while body code 2000 would keep 409.
                    code = error.getCode();
                }
                return new CinepolisHttpException(error.getMessage(), code);
            } else if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                return new CinepolisNetworkException("Network error");
            } else {
                // Reached only for an empty body with a status other than 504; e.g. status 500
                // gives the HTTP reason phrase with code 500.
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }
        return new CinepolisUnknownHttpException("Unknown Exception", 0);
    }
}
