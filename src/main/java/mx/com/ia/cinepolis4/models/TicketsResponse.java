/*
 * Gson-mapped tickets response that adds a session id and a list of ticket areas to the fields of
 * RecuperarPinResponse.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;

public class TicketsResponse extends RecuperarPinResponse {
    @Expose
    @SerializedName("session_id")
    private String sessionId;

    @Expose
    @SerializedName("areas")
    private List<TicketsArea> ticketAreas;

    /**
     * Read-only here; the list comes from the areas key and is null when that key is absent from
     * the JSON.
     */
    public List<TicketsArea> getTicketAreas() {
        return ticketAreas;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
