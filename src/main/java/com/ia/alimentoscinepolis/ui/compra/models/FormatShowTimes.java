/*
 * One projection format inside a schedule date, with the showtimes offered in it. It is the third
 * level of the lookup that ScheduleCinemaMovie.containsShowtime walks down to Showtime.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class FormatShowTimes extends BaseBean {

    @SerializedName("format_id")
    private int formatID;
    @SerializedName("vista_id")
    private String vistaID;

    private List<Showtime> showtimes;

    public int getFormatID() {
        return formatID;
    }

    public String getVistaID() {
        return vistaID;
    }

    public List<Showtime> getShowtimes() {
        return showtimes;
    }

    /**
     * Linear scan comparing each showtime's vistaID with equals, exact and case-sensitive. It
     * returns false for an empty list, and throws NullPointerException if the list is null or an
     * entry's id is null.
     */
    public boolean containsShowtime(String showtimeId) {
        for (Showtime showtime : showtimes) {
            if (showtime.getVistaId().equals(showtimeId)) {
                return true;
            }
        }
        return false;
    }


}
