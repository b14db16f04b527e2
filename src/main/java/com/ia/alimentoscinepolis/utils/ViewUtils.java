/*
 * Collects small view helpers: hiding the soft keyboard, looking up product image route URLs from
 * the routes held by App, and checking whether text is all digits.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Route;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ViewUtils {
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Hiding needs the window token of the focused view, so with nothing focused the
            // keyboard is left as it is.
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Keeps the routes whose key equals the producto_detalle string. Observable.from with no
     * scheduler emits synchronously, so the list is filled before the size check. The URL is
     * returned only when exactly one route matches; none, several, or no route list give "".
     */
    public static String getPathDetail (Context context) {
        String pathUrl = "";
        List<Route> list = App.getInstance().getRoutes();
        if (list != null) {
            List<Route> placesRoutes = new ArrayList<>();
            Observable.from(list).filter(route -> route.getKey().equals(context.getString(R.string.producto_detalle)))
                    .subscribe(placesRoutes::add);

            if (placesRoutes.size() == 1) {
                pathUrl = placesRoutes.get(0).getUrl();
            }
        }
        return pathUrl;
    }

    /**
     * Same lookup as getPathDetail, but keyed by the producto_thumb string.
     */
    public static String getPathThump (Context context) {
        String pathUrl = "";
        List<Route> list = App.getInstance().getRoutes();
        if (list != null) {
            List<Route> placesRoutes = new ArrayList<>();
            Observable.from(list).filter(route -> route.getKey().equals(context.getString(R.string.producto_thumb)))
                    .subscribe(placesRoutes::add);

            if (placesRoutes.size() == 1) {
                pathUrl = placesRoutes.get(0).getUrl();
            }
        }
        return pathUrl;
    }

    /**
     * Null or empty text is false; otherwise every character must be an ASCII digit. "123" is
     * true, while "-1" and "12a" are false.
     */
    public static boolean isNumber (String string) {
        return !TextUtils.isEmpty(string) && string.matches("[0-9]*");
    }
}
