/*
 * Carries a schedules payload as plain lists with getters and setters: dates, cinemas, movies,
 * per-cinema schedules, formats and multimedia routes. Only getMovies substitutes an empty list
 * for a null field; the other getters return null when their field was never set. The three
 * getRoute methods share one lookup. Each collects every routes entry whose code equals the given
 * value and reads the small, medium or large size from the first match. Each returns an empty
 * string when routes is null or nothing matches.
 */
package mx.com.ia.cinepolis4.ui.home.models.responses;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class GetSchedulesResponse extends BaseBean {
    private List<String> dates;
    private List<Cinema> cinemas;
    private List<Movie> movies;
    private List<ScheduleCinemaMovie> schedules;
    private List<FormatShowTimeDetails> formats;
    private List<Multimedia> routes;

    public List<String> getDates() {
        return dates;
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public List<Movie> getMovies() {

        // A fresh ArrayList is returned on each call while movies is null, so adding to it stores
        // nothing in this response; call setMovies to keep a list.
        if (movies == null)
            return new ArrayList<>();
        return movies;

    }

    public List<ScheduleCinemaMovie> getSchedules() {
        return schedules;
    }

    public List<FormatShowTimeDetails> getFormats() {
        return formats;
    }

    public List<Multimedia> getRoutes() {
        return routes;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public void setSchedules(List<ScheduleCinemaMovie> schedules) {
        this.schedules = schedules;
    }

    public void setFormats(List<FormatShowTimeDetails> formats) {
        this.formats = formats;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    public String getRouteSmall(String route) {
        String smallUrl = "";
        List<Multimedia> multimedias = new ArrayList<>();
        if (routes == null)
            return smallUrl;
        // Observable.from over an in-memory list emits synchronously, so multimedias is already
        // filled when the size check below runs; a null route matches nothing because equals(null)
        // is false.
        Observable.from(routes).filter(multimedia -> multimedia.code.equals(route)).subscribe(multimedias::add);
        if (multimedias.size() > 0) {
            // Only the first match counts: with two entries whose code is "poster", the first
            // entry's small value is returned, and that value may itself be null.
            smallUrl = multimedias.get(0).sizes.small;
        }

        return smallUrl;
    }

    /**
     * Same lookup as getRouteSmall but reads sizes.medium; here the null check on routes runs
     * before the result list is allocated.
     */
    public String getRouteMedium(String route) {
        String smallUrl = "";
        if (routes == null)
            return smallUrl;
        List<Multimedia> multimedias = new ArrayList<>();
        Observable.from(routes).filter(multimedia -> multimedia.code.equals(route)).subscribe(multimedias::add);

        if (multimedias.size() > 0) {
            smallUrl = multimedias.get(0).sizes.medium;
        }

        return smallUrl;
    }

    /**
     * Same lookup, reading sizes.large; for example, routes with no entry whose code equals route
     * leave the result at the empty string.
     */
    public String getRouteLarge(String route) {
        String smallUrl = "";
        if (routes == null)
            return smallUrl;
        List<Multimedia> multimedias = new ArrayList<>();
        Observable.from(routes).filter(multimedia -> multimedia.code.equals(route)).subscribe(multimedias::add);

        if (multimedias.size() > 0) {
            smallUrl = multimedias.get(0).sizes.large;
        }

        return smallUrl;
    }
}
