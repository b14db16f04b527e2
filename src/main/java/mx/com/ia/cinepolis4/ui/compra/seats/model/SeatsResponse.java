/*
 * Gson-mapped reply with the seat map, a flag for whether seating is allocated, and concession
 * data, all read-only.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatsResponse extends BaseBean {

    @SerializedName("allocate_seating")
    @Expose
    private boolean allocateSeating;

    /**
     * When this is null, or its areas are null or empty, or its categories are null, the presenter
     * shows an unknown error instead of the map.
     */
    @SerializedName("seats_layout")
    @Expose
    private SeatsLayout seatsLayout;

    @SerializedName("concession_data")
    @Expose
    private ConcessionDataResponse concessionData;

    public boolean isAllocateSeating() {
        return allocateSeating;
    }

    public SeatsLayout getSeatsLayout() {
        return seatsLayout;
    }

    public ConcessionDataResponse getConcessionData() {
        return concessionData;
    }
}
