/*
 * Holds the body of a card-payment purchase request, mapped to snake_case JSON keys by Gson's
 * SerializedName annotations; fields without an annotation (device, card, cinema) are written
 * under their own field names. A caller fills it through the setters before it is serialized, and
 * only the device field is given a value up front.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.Device;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

public class CompraConTarjetaRequest extends BaseBean{
    @SerializedName("country_code")
    protected String countryCode;
    @SerializedName("session_id")
    protected String sessionID;
    @SerializedName("bill_to")
    protected BillTo billTo;
    protected Device device;
    /**
     * Stored as tcc but read and written under the loyalty_card key, the same key
     * CompraPayPalRequest and CompraRequest use.
     */
    @SerializedName("loyalty_card")
    protected String tcc;
    protected TarjetaCredito card;
    @SerializedName("order_type")
    protected String orderType;
    /**
     * Sent under the fingerprint_id key in the JSON.
     */
    @SerializedName("fingerprint_id")
    protected String cyberSourceFingerprint;
    protected Cinema cinema;
    /**
     * Unlike the other fields this one is private, so subclasses reach it only through
     * getAppDynamics and setAppDynamics.
     */
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Creates the Device here so getDevice returns a non-null object on a fresh request; it
     * becomes null only if setDevice(null) is called.
     */
    public CompraConTarjetaRequest(){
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

    public BillTo getBillTo() {
        return billTo;
    }
    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    public String getTcc() {
        return tcc;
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

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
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
