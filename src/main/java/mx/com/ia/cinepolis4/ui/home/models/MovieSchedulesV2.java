/*
 * Plain holder that groups a movie, its cinema, a city id and the movie's format schedules so one
 * list row can show them together. Its fields are public and also have getters and setters, so
 * they can be set either way.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Movie;

/**
 * A movie with its formats and showtimes in one cinema, as the billboard lists show it.
 */
public class MovieSchedulesV2 extends BaseBean {

    public Movie movie;
    public Cinema cinema;
    /**
     * A plain int, so it reads 0 until setCityId is called.
     */
    public int cityId;
    /**
     * Each entry holds one format's showtimes; the list is kept as the caller passed it and is
     * null until setSchedule runs.
     */
    public List<FormatShowTimesV2> schedule;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<FormatShowTimesV2> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<FormatShowTimesV2> schedule) {
        this.schedule = schedule;
    }
}
