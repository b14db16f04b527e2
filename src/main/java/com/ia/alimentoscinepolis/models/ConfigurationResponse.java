/*
 * JSON-mapped configuration holding a version, food delivery settings, lists of modules, features,
 * filters, profile items and payment methods, a purchase session time, purchase texts and a
 * currency.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * POJO to get json configuration value responses
 */
public class ConfigurationResponse extends BaseBean {

    public int version;

    @SerializedName("food_deliveries")
    public List<FoodDeliveries> foodDeliveries;

    public List<String> modules;
    public List<String> features;
    public List<String> filters;
    public List<String> profile;
    public List<String> payment_methods;
    public OtherSettings others;

    public int purchase_session_time;

    public Purchases purchases;

    @SerializedName("currency")
    public CurrencyCountry currencyCountry;

    public CurrencyCountry getCurrencyCountry() {
        return currencyCountry;
    }

    public void setCurrencyCountry(CurrencyCountry currencyCountry) {
        this.currencyCountry = currencyCountry;
    }

    /**
     * Nested bean for purchase-related strings: cinecash and privacy_policy are mapped by
     * annotation, and terms by its field name.
     */
    public static class Purchases extends BaseBean {

        @SerializedName("cinecash")
        public String cinecash;

        public String terms;

        @SerializedName("privacy_policy")
        public String privacyPolicy;
    }
}
