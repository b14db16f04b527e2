/*
 * Extends the loyalty details response with a message and a status code; statusCode is an Integer,
 * so it is null rather than 0 when "status_code" is missing.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;

public class ValidaTarjetaClubCinepolisResponse extends LoyaltyDetailsResponse {
    @Expose
    private String message;
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }
}
