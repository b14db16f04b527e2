/*
 * A cinema as listed by the server, filled by Gson with two fields renamed from snake_case keys.
 * Besides plain accessors, it works out its own distance from a device location in kilometres, and
 * a nested Settings type carries the cinema's food sales and payment options.
 */
package com.ia.alimentoscinepolis.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Cinema as listed by locations/cinemas. Distance is in kilometres and is computed on the device.
 */
public class Cinema extends BaseBean {

    private int id;

    /**
     * Filled from the JSON key vista_id.
     */
    @SerializedName("vista_id")
    private String vistaId;

    private String uris;

    /**
     * Filled from the JSON key city_id.
     */
    @SerializedName("city_id")
    private int cityId;

    private String name;
    private String lat;
    private String lng;
    private String phone;
    private String address;
    private int position;
    private Settings settings;
    /**
     * Kilometres from the last location given to setDistance. It stays 0 until that call, or holds
     * the value passed to the full constructor.
     */
    private float distance;

    /**
     * Sets only phone, address and id, leaving every other field at its default, with null strings
     * and zero numbers.
     */
    public Cinema(String phone, String address, int id) {
        this.phone = phone;
        this.address = address;
        this.id = id;
    }

    public Cinema(int id, String vistaId, String uris, int cityId, String name, String lat, String lng,
                  String phone, String address, int position, Settings settings, float distance) {
        this.id = id;
        this.vistaId = vistaId;
        this.uris = uris;
        this.cityId = cityId;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.phone = phone;
        this.address = address;
        this.position = position;
        this.settings = settings;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public String getVistaId() {
        return vistaId;
    }

    public void setVistaId(String vistaId) {
        this.vistaId = vistaId;
    }

    public String getUris() {
        return uris;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Straight-line distance in km from the given location. A cinema without valid coordinates
     * keeps its current distance.
     */
    public void setDistance(Location location) {
        // Without a location or both coordinates there is nothing to measure, so the earlier
        // distance is kept.
        if (location == null || lat == null || lng == null) {
            return;
        }
        try {
            float[] results = new float[1];
            // Location.distanceBetween puts the distance in metres into results[0]. Latitude and
            // longitude are parsed from text, and text that is not a number throws before distance
            // is written.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(lat), Double.parseDouble(lng), results);
            // Converts metres to kilometres. For example, 2500 m becomes 2.5 km.
            distance = results[0] / 1000f;
        } catch (NumberFormatException e) {
            // Coordinates that are not numbers leave the distance unchanged.
        }
    }

    /**
     * Per-cinema options. Every field is read from a snake_case JSON key, and the boolean comes
     * from is_special_prices.
     */
    public static class Settings extends BaseBean {

        @SerializedName("is_special_prices")
        private boolean isSpecialPrices;

        @SerializedName("type_food_sales")
        private String typeFoodSales;

        @SerializedName("cs_merchant_id")
        private String csMerchantId;

        @SerializedName("vco_merchant_id")
        private String vcoMerchantId;

        @SerializedName("tax_type")
        private String taxType;

        public Settings() {
        }

        public Settings(boolean isSpecialPrices, String typeFoodSales, String csMerchantId, String vcoMerchantId,
                        String taxType) {
            this.isSpecialPrices = isSpecialPrices;
            this.typeFoodSales = typeFoodSales;
            this.csMerchantId = csMerchantId;
            this.vcoMerchantId = vcoMerchantId;
            this.taxType = taxType;
        }

        /**
         * The getter and setter names follow the JSON key, not the Java field name.
         */
        public boolean is_special_prices() {
            return isSpecialPrices;
        }

        public void setIs_special_prices(boolean isSpecialPrices) {
            this.isSpecialPrices = isSpecialPrices;
        }

        public String getTypeFoodSales() {
            return typeFoodSales;
        }

        public void setTypeFoodSales(String typeFoodSales) {
            this.typeFoodSales = typeFoodSales;
        }

        public String getCsMerchantId() {
            return csMerchantId;
        }

        public String getVcoMerchantId() {
            return vcoMerchantId;
        }

        public String getTaxType() {
            return taxType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }
    }
}
