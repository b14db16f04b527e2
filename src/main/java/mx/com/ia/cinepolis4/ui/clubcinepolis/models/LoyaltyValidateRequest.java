/*
 * Carries the body of a loyalty card validation request. Gson writes each annotated field under
 * its SerializedName key, such as card_number or session_id, and the class only stores what its
 * setters receive, without checking any value.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyValidateRequest {

    @SerializedName("card_number")
    private String cardNumber;
    /**
     * With no annotation, Gson uses the Java field name as the key, so renaming this field changes
     * the JSON sent.
     */
    private String pin;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Being a primitive, this is written as false when never set, rather than omitted the way Gson
     * omits a null string by default.
     */
    @SerializedName("transaction_include")
    private boolean transactionInclude;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("session_id")
    private String sessionId;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isTransactionInclude() {
        return transactionInclude;
    }

    public void setTransactionInclude(boolean transactionInclude) {
        this.transactionInclude = transactionInclude;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
