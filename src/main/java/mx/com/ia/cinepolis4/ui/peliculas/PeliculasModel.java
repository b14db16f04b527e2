/*
 * Serializable holder for the city's billboard: movies, schedules and promotions, plus the movie,
 * showtime, cinema and country a deep link asks to open. Every field has a plain getter and setter
 * with no checks.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

/**
 * Billboard data of the city and the movie a deep link asks to open. An empty movie id means no
 * movie is pending.
 */
public class PeliculasModel implements Serializable {

    /**
     * Null until the movies load. PeliculasFragments.showError treats null as nothing loaded and
     * an empty list as loaded.
     */
    private List<Movie> moviesList;
    private GetSchedulesResponse scheduleResponse;
    private GetPromotionsResponse promotionsResponse;
    /**
     * Starts empty rather than null; createPresentationModel overwrites it only when a movieId
     * argument is present.
     */
    private String movieID = "";
    private String showtime;
    private String cinema;
    /**
     * Copied from the deep link arguments and passed on with the movie that is opened; null when
     * no link gave one.
     */
    private String countryCode;

    public List<Movie> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(List<Movie> moviesList) {
        this.moviesList = moviesList;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    public GetPromotionsResponse getPromotionsResponse() {
        return promotionsResponse;
    }

    public void setPromotionsResponse(GetPromotionsResponse promotionsResponse) {
        this.promotionsResponse = promotionsResponse;
    }

    public String getMovieID() {
        return movieID;
    }

    public void setMovieID(String movieID) {
        this.movieID = movieID;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
