/*
 * Holds the app configuration payload that Gson fills from JSON: lists of features, filters,
 * profile entries, modules and payment methods, a purchase session time, a version number,
 * currency data, other settings, food delivery entries, and a nested Purchases block of text
 * fields.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.FoodDeliveries;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.CurrencyCountry;
import mx.com.ia.cinepolis4.models.OtherSettings;

public class ConfigurationResponse extends BaseBean {

    public List<String> features;

    public List<String> filters;

    public List<String> profile;

    public List<String> modules;

    public List<String> payment_methods;

    public int purchase_session_time;

    public Purchases purchases;

    public int version;

    @SerializedName("currency")
    public CurrencyCountry currencyCountry;

    public OtherSettings others;

    public OtherSettings getOthers() {
        return others;
    }

    public void setOthers(OtherSettings others) {
        this.others = others;
    }

    public CurrencyCountry getCurrencyCountry() {
        return currencyCountry;
    }

    public void setCurrencyCountry(CurrencyCountry currencyCountry) {
        this.currencyCountry = currencyCountry;
    }

    @SerializedName("food_deliveries")
    public List<FoodDeliveries> foodDeliveries;

    /**
     * Purchase-related texts; the annotated fields read the JSON keys privacy_policy,
     * gastos_gestion and cinecash, so renaming a field here does not change which key fills it.
     */
    public static class Purchases extends BaseBean {
        public String terms;
        @SerializedName("privacy_policy")
        public String privacyPolicy;
        @SerializedName("gastos_gestion")
        public String managementBills;
        @SerializedName("cinecash")
        public String cinecash;
    }
}
