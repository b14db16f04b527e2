/*
 * Exposes native methods that return configuration strings, reached through a lazily created
 * synchronized singleton; each call needs the native implementation to be loaded.
 */
package mx.com.ia.cinepolis.core.utils;

public class NativeUtils {
    private static NativeUtils instance = null;

    public native String getCryptoUtilsIv();

    public native String getCipherAESSecretKey();

    public native String getAppVisaMerchantApiKey();

    public native String getAppHeaderApi();

    public native String getAppClientSecretKey();

    private NativeUtils(){}


    /**
     * Synchronized so that two threads calling at once cannot both see null and create two
     * instances.
     */
    public static synchronized NativeUtils getInstance() {
        if (instance == null) {
            instance = new NativeUtils();
        }
        return instance;
    }
}
