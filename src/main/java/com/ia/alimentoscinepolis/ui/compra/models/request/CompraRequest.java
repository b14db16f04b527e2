/*
 * Holds a purchase request that identifies the cinema and showtime by Vista ids and carries
 * billing as BillToNew rather than BillTo. All fields start null, since the constructor sets
 * nothing, and each is sent under its SerializedName key.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillToNew;

public class CompraRequest extends BaseBean{
    /**
     * Only the first three fields carry Expose. A Gson built with
     * excludeFieldsWithoutExposeAnnotation would write just these three and drop loyalty_card,
     * order_type and the Vista and club fields, while a default Gson writes them all.
     */
    @Expose
    @SerializedName("country_code")
    protected String countryCode;
    @Expose
    @SerializedName("session_id")
    protected String sessionID;
    @Expose
    @SerializedName("bill_to")
    protected BillToNew billTo;
    @SerializedName("loyalty_card") private String loyaltyCard;
    @SerializedName("order_type") private String orderType;
    @SerializedName("cinema_vista_id") private String cinemaVistaId;
    @SerializedName("showtime_vista_id") private String showTimeVistaId;
    /**
     * Sent under the club_carrefour key; like the other String fields, Gson's default settings
     * leave it out of the output while it is null.
     */
    @SerializedName("club_carrefour") private String clubCarrefour;

    /**
     * Empty no-argument constructor; Gson can build the object through it when reading JSON.
     */
    public CompraRequest(){

    }

    public String getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCountryCode() {
        return countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSessionID() {
        return sessionID;
    }
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public BillToNew getBillTo() {
        return billTo;
    }
    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public void setShowTimeVistaId(String showTimeVistaId) {
        this.showTimeVistaId = showTimeVistaId;
    }

    public String getShowTimeVistaId() {
        return showTimeVistaId;
    }

    public String getClubCarrefour() {
        return clubCarrefour;
    }

    public void setClubCarrefour(String clubCarrefour) {
        this.clubCarrefour = clubCarrefour;
    }
}
