/*
 * Mutable holder for the three identifiers of a completed payment (booking number, booking id and
 * transaction number) that Gson fills from the matching snake_case keys. The fields are public as
 * well as having setters, so code may write them either way, and keys missing from the JSON leave
 * them null.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class PaymentVisaCheckoutResponse extends BaseBean{

    @SerializedName("booking_number")
    public String bookingNumber;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("transaction_number")
    public String transactionNumber;

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
