/*
 * Root of the showtime lookup for one movie. containsShowtime walks its dates, then their formats,
 * then their showtimes, and stops at the first id match.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class ScheduleCinemaMovie extends BaseBean {

    @SerializedName("movie_id")
    private int movieID;

    private List<SchedulesDate> dates;

    public int getMovieID() {
        return movieID;
    }

    public List<SchedulesDate> getDates() {
        return dates;
    }

    /**
     * Returns false when there are no dates. A null dates list throws NullPointerException.
     */
    public boolean containsShowtime(String showtimeId) {
        for (SchedulesDate date : dates) {
            if (date.containsShowtime(showtimeId)) {
                return true;
            }
        }
        return false;
    }


}
