/*
 * Reads and writes typed values in one private SharedPreferences file and defines the key names
 * the app uses for them. Serializable values are stored as hex strings through ParseUtil.
 * Sensitive strings are encrypted with CryptoUtils, using RSA when the App reports an RSA key and
 * AES otherwise, so the same choice must hold when loading as when saving. The plain save methods
 * write with apply, which is asynchronous; saveSensitiveData and clear write with commit, which is
 * synchronous.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;

import java.io.Serializable;

public class PreferencesHelper {

    /**
     * Every instance opens this same file, so separate helpers see the same stored values.
     */
    private static final String PREFERENCES_NAME = "cinepolis.alimentos.preferences";

    // FIELDS
    public static final String KEY_BANK_CARD = "KEY_BANK_CARD";
    public static final String KEY_PERMISSION_NOTIFICATIONS = "KEY_PERMISSION_NOTIFICATIONS";
    public static final String KEY_FOLIO_ANNUAL_PASS = "KEY_FOLIO_ANNUAL_PASS";
    public static final String KEY_CHANGE_ZERO_TICKET = "KEY_CHANGE_ZERO_TICKET";
    public static final String KEY_FILTER_SELECTED = "FILTER_SELECTED";
    public static final String KEY_CATEGORY_SELECTED = "CATEGORY_SELECTED";
    public static final String KEY_FOLIO_PROMOTION = "KEY_FOLIO_PROMOTION";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_INTRO_ALERGENOS = "KEY_INTRO_ALERGENOS";
    public static final String KEY_INTRO_ALIMENTOS = "KEY_INTRO_ALIMENTOS";
    public static final String TYPE_FOLIO_LOYALTY = "TYPE_FOLIO_LOYALTY";
    public static final  String KEY_USER_DATA = "KEY_USER_DATA";
    public static final  String USER_DATA = "USER_DATA";
    public static final String KEY_SETTINGS = "KEY_SETTINGS";
    public static final String VISA_CHECKOUT_VISITOR_ID = "vco_visitor_id";
    public static final String DATABASE_VERSION = "DATABASE_VERSION";

    public static final String FROM_UBICACION = "FROM_UBICACION";
    public static final String KEY_IS_COMBO_LUNES = "KEY_IS_COMBO_LUNES";
    public static final String KEY_IS_OUTSTANDING = "KEY_IS_OUTSTANDING";

    /**
     * StringUtils reads the value under this key as the country code when it picks the privacy
     * policy title.
     */
    public static final String CURRENT_TAX = "current.tax";
    public static final String CURRENT_COUNTRY = "current.country";
    public static final String CURRENT_CITY = "current.city";
    public static final String CURRENT_CITY_NAME = "current.city.name";
    public static final String CINEMA_SELECTED = "CINEMA_SELECTED";
    public static final String FOOD_CINEMA_SELECTED = "current.food.cinema.selected";

    public static final String PAYMENT_METHOD = "PAYMENT_METHOD";

    // VISA CHECKOUT
    public static final String PREFERENCE_VISA_CHECKOUT = "visacheckoutsdk";

    public static final String CLUB_CINEPOLIS_TARJETA = "clubcinepolis.tarjeta";
    public static final String CLUB_CINEPOLIS_PIN = "clubcinepolis.pin";
    public static final String ANALYTICS_USER_UUID = "ANALYTICS_USER_UUID";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains (String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after the save already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "", which hexStringToObject turns into null. Undecodable data also
     * comes back as null.
     */
    public Serializable getSerializable(String key) {
        String hexString = preferences.getString(key, "");
        return ParseUtil.hexStringToObject(hexString);
    }

    /**
     * Saving null stores "" because objectToHexString returns that for null, so a later
     * getSerializable returns null while contains still reports the key as present.
     */
    public void saveSerializable(String key, Serializable value) {
        String serialized = ParseUtil.objectToHexString(value);
        preferences.edit().putString(key, serialized).apply();
    }

    /**
     * Behaves the same as contains.
     */
    public boolean isSet(final String key) {
        return preferences.contains(key);
    }

    /**
     * Saves a value encrypted with RSA when an RSA key is available, otherwise with AES.
     *
     * @param key   the preference key
     * @param value the value
     */

    public void saveSensitiveData(String key, String value) {
        // The stored text is ciphertext from CryptoUtils, so it can only be read back through
        // loadSensitiveData, never through getString.
        SharedPreferences.Editor editor = preferences.edit();
        String encryptedValue;
        App app = App.getInstance();
        // The RSA-or-AES choice is made again at every call; if containsRSAKey changes between a
        // save and a load, loadSensitiveData uses a different algorithm than the one that
        // encrypted the value.
        if (app.containsRSAKey()) {
            encryptedValue = CryptoUtils.encryptRSA(value);
        } else {
            encryptedValue = CryptoUtils.encryptAES(value);
        }
        editor.putString(key, encryptedValue);
        // commit writes synchronously, so the encrypted value is on disk before the method
        // returns; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Loads and decrypts a value stored with {@link #saveSensitiveData(String, String)}.
     *
     * @param key          the preference key
     * @param defaultValue returned when the key is not stored
     */
    public String loadSensitiveData(String key, String defaultValue) {
        String decryptedValue;
        // defaultValue is returned only when the key is absent; a stored value is always sent to
        // decryption, and whatever CryptoUtils returns is passed back.
        if (preferences.contains(key)) {
            String encryptedValue = preferences.getString(key, null);
            App app = App.getInstance();
            if (app.containsRSAKey()) {
                decryptedValue = CryptoUtils.decryptRSA(encryptedValue);
            } else {
                decryptedValue = CryptoUtils.decryptAES(encryptedValue);
            }
            return decryptedValue;
        }
        return defaultValue;
    }

    /**
     * Returns commit's result, which is true when the removal was written to storage.
     */
    public boolean clear(final String key) {
        return preferences.edit().remove(key).commit();
    }
}
