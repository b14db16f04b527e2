/*
 * Turns failed Retrofit responses into the app's CinepolisException subtypes and turns those
 * exceptions back into display text. Each of the three process methods follows the same path. It
 * logs the HTTP status and raw network response to Crashlytics and reads the error body once as
 * UTF-8. It then chooses an exception from the parsed JSON error, the status code and whether the
 * body is empty. A 504 without a usable body becomes a CinepolisNetworkException, which
 * getErrorMessage later maps to the network-error string.
 */
package mx.com.ia.cinepolis4.data.net.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.exception.CinepolisUnknownHttpException;
import mx.com.ia.cinepolis4.models.Error;
import mx.com.ia.cinepolis4.models.ErrorCinepolisID;

import retrofit2.Response;

/**
 * Utilidades para llamadas de red y Retrofit.
 *
 */
public class ResponseUtils {

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private ResponseUtils() {
    }

    /**
     * General mapper: the server's own message is used when the body parses into an Error with a
     * non-zero code and a non-null message; otherwise the HTTP status decides the result.
     */
    public static CinepolisException processErrorResponse(Response response) {
        FirebaseCrashlytics.getInstance().log("NetworkErrorCode " + response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody " + response.raw().networkResponse());
        String body;
        try {

            // Reading the source consumes the error body, so the text is kept in body and every
            // later check uses that copy.
            body = response.errorBody().source().readUtf8();
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessage " + body);

        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessageIOE Failed to get Network Message");
            // Records a non-fatal event, so a failed read shows up in Crashlytics beyond the
            // breadcrumb log; the caller gets an unknown-HTTP exception with the status and the
            // IOException as cause.
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }

        Error error;
        try {
            // Malformed JSON is treated like no parsed error and falls through to the status-based
            // branches below.
            error = new Gson().fromJson(body, Error.class);
        } catch (JsonParseException e) {
            error = null;
        }
        // Gson returns null for an empty body
        if (error != null && error.getCode() != 0 && error.getMessage() != null) {

            if (!TextUtils.isEmpty(body)) {
                // The HTTP status is the default code, and only the four listed server codes
                // replace it. For example, a 400 response whose body has code 1405 yields code
                // 1405, while body code 2000 on the same response yields 400.
                int errorCode =response.code();
                if (error.getCode() == 4002 ||
                        error.getCode() == 1405 ||
                        error.getCode() == 1406 ||
                        error.getCode() == 3423) {
                    errorCode = error.getCode();
                }
                return new CinepolisHttpException(error.getMessage(), errorCode);
            } else {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    return new CinepolisNetworkException("Network error");
                } else {
                    return new CinepolisUnknownHttpException(response.message(), response.code());
                }
            }


        } else if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
            return new CinepolisNetworkException("Network error");
        } else if (TextUtils.isEmpty(body)) {
            // Empty body and not 504: the exception carries the reason phrase and status, e.g.
            // "Not Found" and 404.
            return new CinepolisUnknownHttpException(response.message(), response.code());
        } else {
            // Reached for JSON with code 0 or no message. The HTTP status is dropped and 0 is used.
            return new CinepolisUnknownHttpException("Unknown Exception", 0);
        }

    }

    /**
     * Variant for Cinepolis ID calls, whose error JSON parses into ErrorCinepolisID with a string
     * code.
     */
    public static CinepolisException processErrorResponseCinepolisID(Response response) {
        FirebaseCrashlytics.getInstance().log("NetworkErrorCode " + response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody " + response.raw().networkResponse().toString());
        String body;
        try {
            body = response.errorBody().source().readUtf8();
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessage " + body);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessageIOE Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message " + e, response.code());
        }

        if (!TextUtils.isEmpty(body)) {

            ErrorCinepolisID error;
            try {
                error = new Gson().fromJson(body, ErrorCinepolisID.class);
            } catch (JsonParseException e) {
                // Unparseable JSON falls back to the HTTP reason phrase and status instead of
                // throwing.
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }

            // The constant is on the left, so a null code does not throw. Only "83" becomes the
            // exception's numeric code (83); any other value reports the HTTP status, e.g. code
            // "12" on a 400 gives 400.
            if ("83".equals(error.getCode())) {
                return new CinepolisHttpException(error.getMessage(), Integer.parseInt(error.getCode()));
            } else {
                return new CinepolisHttpException(error.getMessage(), response.code());
            }

        } else {

            if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                return new CinepolisNetworkException("Network error");
            } else {
                return new CinepolisUnknownHttpException(response.message(), response.code());
            }
        }
    }

    public static CinepolisException processErrorAuthorizationResponse(Response response) {
        FirebaseCrashlytics.getInstance().log("NetworkErrorCode " + response.code());
        FirebaseCrashlytics.getInstance().log("NetworkErrorBody " + response.raw().networkResponse().toString());
        String body;
        try {

            body = response.errorBody().source().readUtf8();
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessage " + body);

        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().log("NetworkErrorMessageIOE Failed to get Network Message");
            FirebaseCrashlytics.getInstance().recordException(new NumberFormatException("NonFatalException"));
            return new CinepolisUnknownHttpException("Error parsing message", e, response.code());
        }

        if (!TextUtils.isEmpty(body)) {

            Error error = new Gson().fromJson(body, Error.class);
            // Only a 401 whose body code is 100 becomes a CinepolisHttpException. Any other parsed
            // error keeps the server message but is wrapped as an unknown-HTTP exception.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED && error.getCode() == 100) {
                return new CinepolisHttpException(error.getMessage(), response.code());
            } else {
                return new CinepolisUnknownHttpException(error.getMessage(), response.code());
            }


        } else {

            // A 401 with an empty body gets a fixed user-facing message in place of the HTTP
            // reason phrase.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new CinepolisUnknownHttpException("Inicia sesión con Cinépolis® ID", response.code());
            } else {
                if (response.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    return new CinepolisNetworkException("Network error");
                } else {
                    return new CinepolisUnknownHttpException(response.message(), response.code());
                }
            }
        }

    }

    /**
     * Utilidad para crear un error genérico.
     */
    public static String getErrorMessage(Context context, Throwable e) {
        // DNS failures and CinepolisNetworkException both map to the network_error resource. A
        // CinepolisHttpException shows its own message, which the process methods fill from the
        // server's error body. Anything else gets unknown_error.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            return context.getString(R.string.network_error);
        } else {
            if (e instanceof CinepolisHttpException) {

                return e.getMessage();

            } else {
                return context.getString(R.string.unknown_error);
            }
        }
    }

    /**
     * Joins the integers with commas and no spaces, e.g. [3, 7, 12] gives "3,7,12"; an empty list
     * gives an empty string.
     */
    public static String implode(List<Integer> strings) {
        return TextUtils.join(",", strings);
    }


}
