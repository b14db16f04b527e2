/*
 * Gson request body for a card payment with a payment method string, merchant-defined data and the
 * same billing, session, loyalty card, fingerprint and AppDynamics fields as the card purchase
 * body. Unlike the other bodies it has no constructor, so every field, device included, starts
 * null and is left out of the JSON by Gson's default settings until set.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.ui.compra.models.Device;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;

public class PaymentSpreedlyRequest extends BaseBean {

    @SerializedName("fingerprint_id")
    private String cyberSourceFingerprint;
    @SerializedName("bill_to")
    private BillToNew billTo;
    /**
     * Serialized as loyalty_card; here it has both a getter and a setter.
     */
    @SerializedName("loyalty_card")
    private String tcc;
    /**
     * A plain String, not the PaymentMethod enum, so the text set here is sent unchanged.
     */
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;
    /**
     * Nested object under merchant_defined_data; its own fields decide what appears inside.
     */
    @SerializedName("merchant_defined_data")
    private MerchantDefinedData merchantDefinedData;
    /**
     * No SerializedName, so its key is device; it stays null until setDevice is called.
     */
    private Device device;

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }

    public BillToNew getBillTo() {
        return billTo;
    }

    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public MerchantDefinedData getMerchantDefinedData() { return merchantDefinedData; }

    public void setMerchantDefinedData(MerchantDefinedData merchantDefinedData) { this.merchantDefinedData = merchantDefinedData;}
}
