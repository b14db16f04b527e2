/*
 * Gson request body for a card purchase, sent as snake_case keys: country, session, billing,
 * loyalty card, card details, order type, fingerprint, AppDynamics data and device. It repeats
 * ReservaRequest's base fields instead of inheriting them and marks none with Expose. Fields left
 * null are omitted under Gson's default settings.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.ui.compra.models.Device;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.TarjetaCredito;

public class CompraConTarjetaRequestV2 extends BaseBean {

    @SerializedName("country_code")
    protected String countryCode;
    @SerializedName("session_id")
    protected String sessionID;
    @SerializedName("bill_to")
    protected BillToNew billTo;
    /**
     * Write-only from outside: tcc has a setter but no getter and is serialized as loyalty_card.
     */
    @SerializedName("loyalty_card")
    protected String tcc;
    /**
     * No SerializedName, so card and device use their Java field names as JSON keys.
     */
    protected TarjetaCredito card;
    @SerializedName("order_type")
    protected String orderType;
    @SerializedName("fingerprint_id")
    protected String cyberSourceFingerprint;
    /**
     * Private, unlike the other fields, so subclasses reach it only through its getter and setter.
     */
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;
    protected Device device;

    /**
     * Starts with a Device so the body carries one even if setDevice is never called;
     * setDevice(null) removes it again.
     */
    public CompraConTarjetaRequestV2() {
        this.device = new Device();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public BillToNew getBillTo() {
        return billTo;
    }

    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public void setCard(TarjetaCredito card) {
        this.card = card;
    }

    public TarjetaCredito getCard() {
        return card;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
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
