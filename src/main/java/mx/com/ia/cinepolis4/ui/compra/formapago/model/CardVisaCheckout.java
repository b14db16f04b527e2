/*
 * Card part of a Visa Checkout payment body, read back through its getter; Gson maps cardNumber to
 * the key card_number.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class CardVisaCheckout extends BaseBean {

    @SerializedName("card_number")
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }
}
