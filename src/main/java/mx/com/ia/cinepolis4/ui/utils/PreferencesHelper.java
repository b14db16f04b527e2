/*
 * Wraps one private SharedPreferences file, opened in the constructor, behind typed read and write
 * methods keyed by the public string constants. Booleans, ints and strings pass straight through.
 * Serializable objects are turned into hex text by ParseUtil before being stored as strings, and
 * rebuilt from that text on read. Sensitive strings are encrypted by CryptoUtils before storage
 * and decrypted on load, using RSA when the App instance reports an RSA key and AES otherwise.
 * Most saves use apply, which writes in the background, while clear and saveSensitiveData use
 * commit, which writes before returning.
 */
package mx.com.ia.cinepolis4.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.CryptoUtils;

import java.io.Serializable;

import mx.com.ia.cinepolis4.utils.ParseUtil;

public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "cinepolis.preferences";
    /**
     * Every instance built from any Context opens the same named file, so values saved through one
     * helper are visible through another.
     */
    private final SharedPreferences preferences;
    public static final String IS_FROM_BANNER = "is_from_banner";
    public static final String LOCATION_ALLOWED = "location.granted";
    public static final String LOCATION_FIRST_RUN = "first.run.location";
    public static final String LOCATION_LAT = "location.lat";
    public static final String LOCATION_LONG = "location.long";
    public static final String CURRENT_CATEGORY = "curren.category";
    public static final String CURRENT_TITLE_FILTER = "curren.title.filter";
    public static final String CURRENT_CITY = "current.city";
    public static final String CURRENT_CITY_NAME = "current.city.name";
    public static final String CURRENT_COUNTRY = "current.country";
    public static final String CURRENT_COUNTRY_NAME = "current.country.name";
    public static final String PREFERENCE_FIRST_TIME = "first.time";
    public static final String IS_FROM_LOCATION = "is.from.location";
    public static final String KEY_BACK_VIEW_TICKETS = "KEY_BACK_VIEW_TICKETS";
    public static final String SHOW_LOADING = "show.loading";
    public static final String KEY_SETTINGS = "Settings";
    public static final String KEY_BANK_CARD = "KEY_BANK_CARD";
    public static final String KEY_DATE_SELECTED = "KEY_DATE_SELECTED";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";

    public static final String KEY_ZENROREN_TOKEN_USER = "KEY_ZENROREN_TOKEN_USER";
    public static final String PERMISSION_GRANTED = "permission_granted";
    public static final String ITEM_POSITION_FILTER = "item.filter";
    public static final String FILTER_CINEMA = "filter.cinema";
    public static final String SHOW_CHANGE_LOCATION = "SHOW_CHANGE_LOCATION";
    public static final String CURRENT_CITY_SETTINGS = "current.city.settings";

    public static final String KEY_INTRO_PELICULAS = "KEY_INTRO_PELICULAS";
    public static final String KEY_INTRO_PERFIL = "KEY_INTRO_PERFIL";
    public static final String KEY_INTRO_CINEMAS = "KEY_INTRO_CINEMAS";
    public static final String KEY_FB_INITIALIZATED = "KEY_FB_INITIALIZATED";
    public static final String KEY_HOME_VIEW_ID = "KEY_HOME_VIEW_ID";
    public static final String RECENT_SEARCHS = "RECENT_SEARCHS";

    public static final String KEY_TIME_SESION = "TIME_SESSION";
    public static final String KEY_LOYALTY_DETAILS = "KEY_LOYALTY_DETAILS";
    public static final String KEY_NUMBER_TRANSACTION_INVOICING = "KEY_NUMBER_TRANSACTION_INVOICING";

    public static final String USER_DATA = "USER_DATA";

    public static final String KEY_CINEMA_ID_INVOICING = "KEY_CINEMA_ID_INVOICING";
    public static final String KEY_USE_ANNUAL_PASS = "KEY_USE_ANNUAL_PASS";
    public static final String KEY_ANNUAL_PASS_MESSAGE_VIEWED = "KEY_ANNUAL_PASS_MESSAGE_VIEWD";
    public static final String KEY_ANNUAL_PASS = "KEY_ANNUAL_PASS";
    // Clubcinepolis
    public static final String CLUB_CINEPOLISID_TOKEN = "clubcinepolisid.token";
    public static final String CLUB_CINEPOLISID_REFRESH_TOKEN = "clubcinepolisid.refreshtoken";
    public static final String CLUB_CINEPOLISID_PHOTO = "clubcinepolisid.photo";
    @Deprecated
    public static final String CLUB_CINEPOLIS_PIN = "clubcinepolis.pin";
    @Deprecated
    public static final String CLUB_CINEPOLIS_TARJETA = "clubcinepolis.tarjeta";

    public static final String KEY_BOOKING_ID = "KEY_BOOKING_ID";
    public static final String ANNUAL_PASS_ENABLED = "ANNUAL_PASS_ENABLED";
    public static final String ID_CINEMA = "id.cinema";

    public static final String PREFERENCE_VISA_CHECKOUT = "visacheckoutsdk";
    public static final String VISA_CHECKOUT_VISITOR_ID = "vco_visitor_id";
    public static final String UPDATE_ATTRIBUTES_JUST_ONCE = "attributes";


    public PreferencesHelper(final Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Removes just this key; commit writes immediately and returns whether the change was
     * persisted, unlike the save methods, which return nothing.
     */
    public boolean clear(final String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(final String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void saveInt(final String key, final int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveString(final String key, final String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Serializable getSerializable(final String key) {
        // Reads the hex text written by saveSerializable and rebuilds the object from it; callers
        // must cast the result back to the type they saved under this key.
        return ParseUtil.hexStringToObject(preferences.getString(key, ""));
    }

    public void saveSerializable(final String key, final Serializable value) {
        // The object is stored as hex text because SharedPreferences can hold only primitives and
        // strings.
        String hexString = ParseUtil.objectToHexString(value);
        preferences.edit().putString(key, hexString).apply();
    }

    /**
     * Performs the same check as contains: it reports whether the key exists, whatever type is
     * stored under it.
     */
    public boolean isSet(final String key) {
        return preferences.contains(key);
    }


    public void saveSensitiveData(String key, String data) {
        SharedPreferences.Editor editor = preferences.edit();
        String newData;

        // The cipher is chosen from App state at call time and is not recorded with the value, so
        // loadSensitiveData can only decrypt correctly if the same branch is taken when reading.
        if (App.getInstance().containsRSAKey()) {
            newData = CryptoUtils.encryptRSA(data);
        } else {
            newData = CryptoUtils.encryptAES(data);
        }
        editor.putString(key, newData);
        // commit blocks until the encrypted value is written, so it is persisted by the time this
        // method returns.
        editor.commit();
    }

    public String loadSensitiveData(String key, String _default) {
        // Only a present key reaches CryptoUtils; a missing key returns _default without any
        // decryption.
        if (preferences.contains(key)) {
            String data = preferences.getString(key, null);
            if (App.getInstance().containsRSAKey()) {
                return CryptoUtils.decryptRSA(data);
            } else {
                return CryptoUtils.decryptAES(data);
            }
        }
        return _default;
    }
}
