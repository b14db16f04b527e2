/*
 * A write-only request body with card number, pin and country code. Card number and country code
 * take snake_case keys from SerializedName, while pin keeps its field name.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.SerializedName;

public class ValidateCardRequest {
    @SerializedName("card_number")
    private String cardNumber;
    private String pin;
    @SerializedName("country_code")
    private String countryCode;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
