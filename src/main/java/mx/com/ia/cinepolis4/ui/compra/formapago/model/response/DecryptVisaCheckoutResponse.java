/*
 * Carries a billing record and a card record that Gson fills from the "bill_to" and "card" keys;
 * either stays null when its key is absent, and only billTo can also be written directly.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CardVisaCheckout;

public class DecryptVisaCheckoutResponse extends BaseBean {

    @SerializedName("bill_to")
    public BillToNew billTo;

    @SerializedName("card")
    private CardVisaCheckout cardVisaCheckout;

    public BillToNew getBillTo() {
        return billTo;
    }

    public CardVisaCheckout getCardVisaCheckout() {
        return cardVisaCheckout;
    }
}
