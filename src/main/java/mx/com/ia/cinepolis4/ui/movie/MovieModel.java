/*
 * Serializable state for the movie screen: the requested id or code and country, then the loaded
 * Movie and schedules. Setting the schedules, even to null, switches schedulesLoaded to true. That
 * flag lets a caller tell "not fetched yet" apart from "fetched but empty"; for example, a null
 * response from the billboard still counts as loaded.
 */
package mx.com.ia.cinepolis4.ui.movie;

import java.io.Serializable;

import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

/**
 * The movie asked for (id or code), its country, and what has loaded for it. Schedules may come
 * already made from the billboard.
 */
public class MovieModel implements Serializable {

    private String movieId;
    private String countryCode;
    private Movie movie;
    private GetSchedulesResponse scheduleResponse;
    /**
     * False until setScheduleResponse runs, and nothing here ever sets it back to false.
     */
    private boolean schedulesLoaded;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
        this.schedulesLoaded = true;
    }

    public boolean isSchedulesLoaded() {
        return schedulesLoaded;
    }
}
