/*
 * Body of the PIN recovery request, which Gson writes as card_number and country_code; it is built
 * either with both values at once or empty and then filled through the setters.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import com.google.gson.annotations.SerializedName;

public class RecuperarPinRequest {

    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("country_code")
    private String countryCode;

    public RecuperarPinRequest() {
    }

    public RecuperarPinRequest(String cardNumber, String countryCode) {
        this.cardNumber = cardNumber;
        this.countryCode = countryCode;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
