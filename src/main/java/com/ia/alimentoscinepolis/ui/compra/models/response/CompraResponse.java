package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Result of a payment: one confirmation for the food order and one for the tickets. A status of
 * 0 means confirmed; either part is null when the purchase did not include it.
 */
public class CompraResponse extends BaseBean {

    @SerializedName("foods_confirmation")
    private Confirmation foodsConfirmation;

    @SerializedName("tickets_confirmation")
    private Confirmation ticketsConfirmation;

    public Confirmation getFoodsConfirmation() {
        return foodsConfirmation;
    }

    public Confirmation getTicketsConfirmation() {
        return ticketsConfirmation;
    }

    public static class Confirmation extends BaseBean {

        @SerializedName("status")
        private int status;

        @SerializedName("message")
        private String message;

        @SerializedName("booking_id")
        private String booking_id;

        @SerializedName("booking_number")
        private String booking_number;

        @SerializedName("transaction_number")
        private String transaction_number;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getBooking_id() {
            return booking_id;
        }

        public String getBooking_number() {
            return booking_number;
        }

        public String getTransaction_number() {
            return transaction_number;
        }
    }
}
