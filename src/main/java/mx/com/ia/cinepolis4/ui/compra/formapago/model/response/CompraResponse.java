/*
 * Holds the outcome of a purchase call: booking number, booking id, transaction number, status
 * code and message, read by Gson from the snake_case keys or built by hand. One constructor copies
 * all five from the ticket confirmation of the other module's purchase response. The three-string
 * constructor sets only the identifiers, leaving statusCode at 0 and message null.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class CompraResponse extends BaseBean {

    @SerializedName("booking_number")
    private String bookingNumber;

    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CompraResponse(){

    }

    /**
     * Each field is read through compraResponse.getTicketsConfirmation(), so both the argument and
     * its confirmation must be non-null or this constructor throws NullPointerException.
     */
    public CompraResponse(com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse compraResponse){
        bookingNumber = compraResponse.getTicketsConfirmation().getBooking_number();
        bookingId = compraResponse.getTicketsConfirmation().getBooking_id();
        transactionNumber = compraResponse.getTicketsConfirmation().getTransaction_number();
        statusCode = compraResponse.getTicketsConfirmation().getStatus();
        message = compraResponse.getTicketsConfirmation().getMessage();
    }

    public CompraResponse(String bookingNumber, String bookingId, String transactionNumber){
        this.bookingNumber = bookingNumber;
        this.bookingId = bookingId;
        this.transactionNumber = transactionNumber;

    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    /**
     * A null id is stored as "0", so after setBookingId(null) getBookingId() returns "0"; any
     * other value is kept as given.
     */
    public void setBookingId(String idBooking) {
        this.bookingId = idBooking != null ? idBooking : "0";
    }
}
