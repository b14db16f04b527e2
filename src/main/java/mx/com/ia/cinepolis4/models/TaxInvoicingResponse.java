/*
 * Result of a tax invoice request, read from the capitalized JSON keys Response, ErrorResponse and
 * EdicomId. Response is an int status, errorResponse holds error details, and edicomID holds a
 * returned id string. A no-argument constructor exists next to the full one, so an empty instance
 * can be created and filled through the setters.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class TaxInvoicingResponse extends BaseBean {
    /**
     * A primitive int, so a missing Response key reads as 0.
     */
    @SerializedName("Response")
    private int response;
    @SerializedName("ErrorResponse")
    private ErrorResponse errorResponse;
    @SerializedName("EdicomId")
    private String edicomID;

    public TaxInvoicingResponse(int response, ErrorResponse errorResponse, String edicomID) {
        this.response = response;
        this.errorResponse = errorResponse;
        this.edicomID = edicomID;
    }

    public TaxInvoicingResponse(){

    }

    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public String getEdicomID() {
        return edicomID;
    }

    public void setEdicomID(String edicomID) {
        this.edicomID = edicomID;
    }
}
