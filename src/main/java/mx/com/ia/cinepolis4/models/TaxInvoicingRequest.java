/*
 * Request body for a tax invoice, built in one call through the eight-argument constructor and
 * serialized by Gson. Each @SerializedName fixes the JSON key, so emailTaxInvoicing goes out as
 * email. idForeigner goes out as is_foreigner, and countryCode as country_code. The setters allow
 * edits after construction and before serialization. The class does not extend BaseBean, unlike
 * most models here.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class TaxInvoicingRequest {
    @SerializedName("tax_number")
    private String taxNumber;

    @SerializedName("tax_name")
    private String taxName;

    @SerializedName("email")
    private String emailTaxInvoicing;

    /**
     * A primitive int, so it is always sent, as 0 if the caller passes 0.
     */
    @SerializedName("transaction_number")
    private int transactionNumber;

    @SerializedName("cinema_vista_id")
    private String cinemaVistaId;

    @SerializedName("document_type")
    private  String document_type;

    /**
     * Boxed, so it may hold null; by default Gson leaves null fields out of the output instead of
     * writing null.
     */
    @SerializedName("is_foreigner")
    private Boolean idForeigner;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * Arguments map by position. The sixth is document_type, the seventh idforeigner goes into
     * idForeigner, and the eighth country_code goes into countryCode. Swapping the positions of
     * any two String arguments compiles but sends the values under the wrong keys.
     */
    public TaxInvoicingRequest(String taxNumber, String taxName, String emailTaxInvoicing, int transactionNumber, String cinemaVistaId,String document_type,Boolean idforeigner,String country_code) {
        this.taxNumber = taxNumber;
        this.taxName = taxName;
        this.emailTaxInvoicing = emailTaxInvoicing;
        this.transactionNumber = transactionNumber;
        this.cinemaVistaId = cinemaVistaId;
        this.document_type = document_type;
        this.idForeigner = idforeigner;
        this.countryCode = country_code;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getEmailTaxInvoicing() {
        return emailTaxInvoicing;
    }

    public void setEmailTaxInvoicing(String emailTaxInvoicing) {
        this.emailTaxInvoicing = emailTaxInvoicing;
    }

    public int getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(int transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public Boolean getIdForeigner() {
        return idForeigner;
    }

    public void setIdForeigner(Boolean idForeigner) {
        this.idForeigner = idForeigner;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
