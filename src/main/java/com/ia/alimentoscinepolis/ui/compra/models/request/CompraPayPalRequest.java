/*
 * Holds the body of a PayPal purchase request: the token and payer id, plus the session, country,
 * billing, loyalty and order-type values that the card request also sends. Each value goes out
 * under the snake_case key set by its SerializedName annotation. Every field stays null until it
 * is set, except device.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.Device;

public class CompraPayPalRequest extends BaseBean {

    /**
     * Has no SerializedName, so Gson reads and writes it under the key token.
     */
    private String token;

    @SerializedName("payer_id")
    private String payerId;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("bill_to")
    private BillTo billTo;

    /**
     * Same loyalty_card key that CompraConTarjetaRequest fills from its tcc field.
     */
    @SerializedName("loyalty_card")
    private String loyaltyCard;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Serialized under the key device; it is protected where the other fields are private, so
     * subclasses can reach it directly.
     */
    protected Device device;

    /**
     * Pre-creates the Device so a request built and sent without setDevice still carries a device
     * object.
     */
    public CompraPayPalRequest(){
        this.device = new Device();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public BillTo getBillTo() {
        return billTo;
    }

    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    public String getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
