/*
 * Immutable request holding country, cinema, showtime and session ids plus a total. It is
 * serialized to JSON under its annotated keys and can be passed between Android components as a
 * Parcelable.
 */
package com.ia.alimentoscinepolis.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClearOneOrderRequest implements Parcelable {

    @SerializedName("country_code")
    private final String countryCode;

    @SerializedName("cinema_vista_id")
    private final String cinemaVistaId;

    @SerializedName("showtime_vista_id")
    private final String showTimeVistaId;

    @SerializedName("session_id")
    private final String sessionId;

    /**
     * Sent under total_in_cents, so the int is an amount in cents; for example, 12550 stands for
     * 125.50.
     */
    @SerializedName("total_in_cents")
    private final int total;

    public ClearOneOrderRequest(String countryCode, String cinemaVistaId, String showTimeVistaId,
                                String sessionId, int total) {
        this.countryCode = countryCode;
        this.cinemaVistaId = cinemaVistaId;
        this.showTimeVistaId = showTimeVistaId;
        this.sessionId = sessionId;
        this.total = total;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and changing the order on
     * either side would put values into the wrong fields.
     */
    public ClearOneOrderRequest(Parcel source) {
        countryCode = source.readString();
        cinemaVistaId = source.readString();
        showTimeVistaId = source.readString();
        sessionId = source.readString();
        total = source.readInt();
    }

    /**
     * The flags argument is ignored; each field is written as a plain string or int.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(countryCode);
        dest.writeString(cinemaVistaId);
        dest.writeString(showTimeVistaId);
        dest.writeString(sessionId);
        dest.writeInt(total);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the Parcel constructor.
     */
    public static final Creator<ClearOneOrderRequest> CREATOR = new Creator<ClearOneOrderRequest>() {
        @Override
        public ClearOneOrderRequest createFromParcel(Parcel source) {
            return new ClearOneOrderRequest(source);
        }

        @Override
        public ClearOneOrderRequest[] newArray(int size) {
            return new ClearOneOrderRequest[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public String getShowTimeVistaId() {
        return showTimeVistaId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getTotal() {
        return total;
    }
}
