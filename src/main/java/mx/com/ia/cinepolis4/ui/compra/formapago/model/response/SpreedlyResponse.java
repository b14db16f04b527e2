/*
 * Read-only result that Gson fills from the posted JSON: the keys token, card_type and
 * last_four_digits go to the three fields. There are no setters, so after parsing the values are
 * only read through the getters.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Payment method the Spreedly form posts back to the web view.
 */
public class SpreedlyResponse extends BaseBean {

    private String token;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("last_four_digits")
    private String lastFourDigits;

    public String getToken() {
        return token;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }
}
