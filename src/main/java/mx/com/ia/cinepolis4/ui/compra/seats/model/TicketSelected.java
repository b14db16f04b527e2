/*
 * A ticket type with its quantity, label, unit price, area name and format name. It is set once by
 * the constructor, read only through getters, and mapped by Gson under snake_case keys.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A ticket type chosen by the user with its quantity. price is the unit price in cents.
 */
public class TicketSelected extends BaseBean {

    @SerializedName("ticket_type_code")
    @Expose
    private String ticketTypeCode;

    /**
     * A quantity of zero or less leaves the type out of the presenter's ticket summary.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * The field is named differently from its key: it is sent as description. The presenter shows
     * it as the label, so 2 adult tickets read "Adulto (2)".
     */
    @SerializedName("description")
    @Expose
    private String typeTicket;

    /**
     * For example, 7500 stands for 75.00 per ticket.
     */
    @SerializedName("price")
    @Expose
    private int price;

    @SerializedName("area_name")
    @Expose
    private String areaName;

    @SerializedName("format_name")
    @Expose
    private String formatName;

    public TicketSelected(String ticketTypeCode, int quantity, String typeTicket, int price,
                          String areaName, String formatName) {
        this.ticketTypeCode = ticketTypeCode;
        this.quantity = quantity;
        this.typeTicket = typeTicket;
        this.price = price;
        this.areaName = areaName;
        this.formatName = formatName;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTypeTicket() {
        return typeTicket;
    }

    public int getPrice() {
        return price;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFormatName() {
        return formatName;
    }
}
