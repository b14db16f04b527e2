/*
 * Realm record of one cinema's sale and payment settings, one row per cinemaId. Values are set
 * only through the full constructor and read through getters; CinemasRealmObject links to it as
 * its settings.
 */
package com.ia.alimentoscinepolis.models.realmobjects.app;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored settings of one cinema, keyed by the cinema id.
 */
public class CinemaSettingsRealmObject extends RealmObject {

    /**
     * As the primary key, no two stored settings objects can share a cinemaId.
     */
    @PrimaryKey
    private int cinemaId;
    private boolean is_special_prices;
    private String type_food_sales;
    private String csMerchantId;
    private String vcoMerchantId;
    private String taxType;

    /**
     * Used by Realm; leaves cinemaId at 0, the flag false and every String null.
     */
    public CinemaSettingsRealmObject() {
    }

    public CinemaSettingsRealmObject(int cinemaId, boolean isSpecialPrices, String typeFoodSales,
                                     String csMerchantId, String vcoMerchantId, String taxType) {
        this.cinemaId = cinemaId;
        this.is_special_prices = isSpecialPrices;
        this.type_food_sales = typeFoodSales;
        this.csMerchantId = csMerchantId;
        this.vcoMerchantId = vcoMerchantId;
        this.taxType = taxType;
    }

    public boolean is_special_prices() {
        return is_special_prices;
    }

    public String getTypeFoodSales() {
        return type_food_sales;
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
}
