/*
 * Card fields that Gson serializes under number, expiry_month, expiry_year, cvc and type, each set
 * by the caller. The cvc can be set but has no getter here.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Bank card of a payment. toString gives its JSON, which is how a card is kept.
 */
public class TarjetaCredito extends BaseBean {

    /**
     * Kept as text rather than a number, so leading zeros survive; the same holds for the expiry
     * month, where "07" stays "07".
     */
    @SerializedName("number")
    private String number;

    @SerializedName("expiry_month")
    private String expiryMonth;

    @SerializedName("expiry_year")
    private String expiryYear;

    @SerializedName("cvc")
    private String cvc;

    @SerializedName("type")
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
