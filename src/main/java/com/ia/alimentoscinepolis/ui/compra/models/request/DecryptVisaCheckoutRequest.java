/*
 * Carries encrypted Visa Checkout data and its wrapped key, together with the country code and
 * AppDynamics data. No constructor sets anything, so every field is null until its setter runs or
 * it is assigned directly.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.AppDynamics;

public class DecryptVisaCheckoutRequest extends BaseBean {

    /**
     * Public and unannotated, so it can be set directly or through setData, and it is sent under
     * the key data.
     */
    public String data;
    /**
     * The JSON key is wrapped_Key with a capital K, exactly as written in the annotation.
     */
    @SerializedName("wrapped_Key")
    public String wrappedKey ;
    @SerializedName("country_code")
    public String countryCode ;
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
