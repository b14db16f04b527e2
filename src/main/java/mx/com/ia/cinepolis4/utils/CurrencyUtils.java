/*
 * Picks the register and forgot-password web-view URLs for the country stored in preferences, and
 * reads the saved currency code. Both fall back to a fixed value when nothing usable is stored.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.CurrencyCountry;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class CurrencyUtils {

    public static String getUrlRegister(Context context) {
        // When the preference is missing it reads "ES", which matches no case. Like any unlisted
        // code, it falls to the default branch and returns the MX URL.
        String country = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");

        switch (country) {
            case "CO":
                return context.getString(R.string.url_webview_register_co);
            case "CR":
                return context.getString(R.string.url_webview_register_cr);
            case "GT":
                return context.getString(R.string.url_webview_register_gt);
            case "HN":
                return context.getString(R.string.url_webview_register_hn);
            case "MX":
                return context.getString(R.string.url_webview_register_mx);
            case "PA":
                return context.getString(R.string.url_webview_register_pa);
            case "PE":
                return context.getString(R.string.url_webview_register_pe);
            case "SV":
                return context.getString(R.string.url_webview_register_sv);
            default:
                return context.getString(R.string.url_webview_register_mx);
        }
    }

    /**
     * Uses the same country switch as getUrlRegister, mapped to the forgot-password resources,
     * with the same MX fallback for "ES" and unknown codes.
     */
    public static String getUrlForgotPassword(Context context) {
        String country = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");

        switch (country) {
            case "CO":
                return context.getString(R.string.url_webview_forgotpassword_co);
            case "CR":
                return context.getString(R.string.url_webview_forgotpassword_cr);
            case "GT":
                return context.getString(R.string.url_webview_forgotpassword_gt);
            case "HN":
                return context.getString(R.string.url_webview_forgotpassword_hn);
            case "MX":
                return context.getString(R.string.url_webview_forgotpassword_mx);
            case "PA":
                return context.getString(R.string.url_webview_forgotpassword_pa);
            case "PE":
                return context.getString(R.string.url_webview_forgotpassword_pe);
            case "SV":
                return context.getString(R.string.url_webview_forgotpassword_sv);
            default:
                return context.getString(R.string.url_webview_forgotpassword_mx);
        }
    }

    /**
     * Reads the CurrencyCountry stored under "KEY_CURRENCY". If it is missing, or its code is null
     * or empty, the result is "EUR"; otherwise a stored code such as "MXN" is returned unchanged.
     * The cast throws ClassCastException if a different type is stored under that key.
     */
    public static String getCurrencyCode() {
        CurrencyCountry currencyCountry = (CurrencyCountry) App.getInstance().getPrefs().getSerializable("KEY_CURRENCY");
        if(currencyCountry != null && currencyCountry.getCurrencyCode() != null && !currencyCountry.getCurrencyCode().isEmpty()) {
            return currencyCountry.getCurrencyCode();
        }

        return "EUR";
    }
}
