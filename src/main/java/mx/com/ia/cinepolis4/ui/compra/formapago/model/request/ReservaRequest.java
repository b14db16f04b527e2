/*
 * Holds the country, session, billing and device fields that subclasses extend, with the
 * constructor giving every instance a Device before any subclass constructor runs.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.ui.compra.models.Device;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;

/**
 * This is the shared base for the Club Cinepolis and Zenroren bodies. appDynamics alone has no
 * Expose, so a Gson limited to exposed fields drops it and keeps the rest.
 */
public class ReservaRequest extends BaseBean{
    @Expose
    @SerializedName("country_code")
    protected String countryCode;
    @Expose
    @SerializedName("session_id")
    protected String sessionID;
    @Expose
    @SerializedName("bill_to")
    protected BillToNew billTo;
    /**
     * Private, unlike the other fields, so subclasses reach it only through getAppDynamics and
     * setAppDynamics.
     */
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * No SerializedName, so its key is device; subclasses may replace it, as
     * CompraClubCinepolisRequest does in its constructor.
     */
    @Expose
    protected Device device;

    public ReservaRequest() {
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

    /**
     * Stores the reference as given, so later changes to that BillToNew object show in this body.
     */
    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Accepts null; under Gson's default settings the device key is then left out.
     */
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
