/*
 * Request body for a purchase, with each field mapped to a snake_case JSON key. Every field is set
 * in the constructor and is final except firebaseToken, which setFirebaseToken can replace before
 * the object is serialized. Billing details sit in the nested BillTo, and the seats go as a single
 * string.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;

public class ClearOnePurchaseRequest {

    @SerializedName("country_code")
    private final String countryCode;

    @SerializedName("cinema_vista_id")
    private final String cinemaVistaId;

    @SerializedName("showtime_vista_id")
    private final String showtimeVistaId;

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("order_type")
    private final String orderType;

    @SerializedName("loyalty_card")
    private final String loyaltyCard;

    @SerializedName("merchant_order_id")
    private final String merchantOrderId;

    /**
     * The only field that is not final, so it can still be set after construction; it holds null
     * if null was passed in.
     */
    @SerializedName("firebase_token")
    private String firebaseToken;

    @SerializedName("bill_to")
    private final BillTo billTo;

    /**
     * All seats are sent together as one string rather than a list, stored exactly as the
     * constructor received it.
     */
    @SerializedName("seats")
    private final String seats;

    /**
     * Stores each argument as given, with no checks. Whether a null value reaches the JSON as null
     * or is left out depends on the serializer settings.
     */
    public ClearOnePurchaseRequest(String countryCode,
                                   String cinemaVistaId,
                                   String showtimeVistaId,
                                   String sessionId,
                                   String orderType,
                                   String loyaltyCard,
                                   String merchantOrderId,
                                   String firebaseToken,
                                   BillTo billTo,
                                   String seats) {
        this.countryCode = countryCode;
        this.cinemaVistaId = cinemaVistaId;
        this.showtimeVistaId = showtimeVistaId;
        this.sessionId = sessionId;
        this.orderType = orderType;
        this.loyaltyCard = loyaltyCard;
        this.merchantOrderId = merchantOrderId;
        this.firebaseToken = firebaseToken;
        this.billTo = billTo;
        this.seats = seats;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public String getShowtimeVistaId() {
        return showtimeVistaId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getLoyaltyCard() {
        return loyaltyCard;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public BillTo getBillTo() {
        return billTo;
    }

    public String getSeats() {
        return seats;
    }

    /**
     * Static nested class, so it can be built without a purchase request. Its immutable name,
     * phone and email are sent under full_name, phone and email.
     */
    public static class BillTo {

        @SerializedName("full_name")
        private final String fullName;

        @SerializedName("phone")
        private final String phone;

        @SerializedName("email")
        private final String email;

        public BillTo(String fullName, String phone, String email) {
            this.fullName = fullName;
            this.phone = phone;
            this.email = email;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
