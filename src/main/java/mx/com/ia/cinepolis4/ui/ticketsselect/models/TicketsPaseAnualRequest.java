package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

/**
 * Tickets request of a showtime paid with an annual pass.
 */
public class TicketsPaseAnualRequest extends TicketsRequest {

    @Expose
    @SerializedName("pass")
    private PaseAnual pass;

    public void setPass(PaseAnual pass) {
        this.pass = pass;
    }
}
