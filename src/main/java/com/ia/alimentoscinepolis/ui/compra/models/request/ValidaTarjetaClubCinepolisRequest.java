/*
 * Holds the request that checks a loyalty card by its number, along with the country, session,
 * order type, a PIN and whether transactions should be included. Each value is sent under its
 * SerializedName key.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class ValidaTarjetaClubCinepolisRequest extends BaseBean{
    @Expose
    @SerializedName("country_code")
    protected String conuntryCode;
    @Expose
    @SerializedName("card_number")
    protected String cardNumber;
    /**
     * A Boolean rather than a boolean, so it stays null until set, and Gson's default settings
     * then leave it out of the JSON.
     */
    @Expose
    @SerializedName("transaction_include")
    protected Boolean includeTransactions;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("order_type")
    private String orderType;

    private String pin;

    /**
     * Starts the PIN as an empty string, so pin is written to the JSON even when setPin is never
     * called, unless setPin(null) is called; the other fields stay null.
     */
    public ValidaTarjetaClubCinepolisRequest(){
        pin = "";
    }

    public String getCardNumber() {
        return cardNumber;
    }
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getConuntryCode() {
        return conuntryCode;
    }
    public void setConuntryCode(String conuntryCode) {
        this.conuntryCode = conuntryCode;
    }

    public Boolean getIncludeTransactions() {
        return includeTransactions;
    }
    public void setIncludeTransactions(Boolean includeTransactions) {
        this.includeTransactions = includeTransactions;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
