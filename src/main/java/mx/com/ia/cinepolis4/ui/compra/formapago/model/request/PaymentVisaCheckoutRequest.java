/*
 * Body of a Visa Checkout payment that the caller fills through setters before Gson writes it as
 * country_code, session_id, bill_to, card and order_type. Three of the five fields are write-only,
 * and only the buyer data and the card can be read back. billTo is also public, so it can be
 * assigned directly as well as through its setter.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CardVisaCheckout;

public class PaymentVisaCheckoutRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("bill_to")
    public BillToNew billTo;
    /**
     * Without a SerializedName annotation this object is written under the key card.
     */
    private CardVisaCheckout card;
    @SerializedName("order_type")
    private String orderType;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public CardVisaCheckout getCard() {
        return card;
    }

    public void setCard(CardVisaCheckout card) {
        this.card = card;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
