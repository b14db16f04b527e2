package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Ticket;

/**
 * The ticket types sold in one area of the room.
 */
public class TicketsArea extends BaseBean {

    @Expose
    @SerializedName("area_name")
    public String areaName;

    @Expose
    @SerializedName("tickets")
    public List<Ticket> tickets;
}
