/*
 * Gson request body carrying the data and wrapped_Key strings with a country code and AppDynamics
 * data; it has no Device field.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;

import mx.com.ia.cinepolis4.models.BaseBean;

public class DecryptVisaCheckoutRequest extends BaseBean {

    /**
     * Public and also exposed through accessors, so callers may set it either way.
     */
    public String data;
    /**
     * The key is spelled with a capital K and must match exactly; renaming it changes the JSON
     * sent.
     */
    @SerializedName("wrapped_Key")
    public String wrappedKey;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWrappedKey() {
        return wrappedKey;
    }

    public void setWrappedKey(String wrappedKey) {
        this.wrappedKey = wrappedKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
