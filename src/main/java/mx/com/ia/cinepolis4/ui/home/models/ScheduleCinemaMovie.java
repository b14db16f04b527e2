/*
 * Schedule data for one movie, cinema and city as it is received: Gson's @SerializedName maps the
 * snake_case keys to the three ids, and dates nests the per-date format schedules.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * The showtimes of one movie in one cinema, by date.
 */
public class ScheduleCinemaMovie extends BaseBean {

    @SerializedName("movie_id")
    private int movieID;
    @SerializedName("cinema_id")
    private int cinemaID;
    @SerializedName("city_id")
    private int cityID;
    /**
     * There are no setters, so every value here comes from deserialization.
     */
    private List<SchedulesDate> dates;

    public int getMovieID() {
        return movieID;
    }

    public int getCinemaID() {
        return cinemaID;
    }

    public int getCityID() {
        return cityID;
    }

    public List<SchedulesDate> getDates() {
        return dates;
    }
}
