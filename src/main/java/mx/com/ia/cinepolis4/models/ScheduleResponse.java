/*
 * Container for one schedule response: routes, movies, schedules, cinemas and a list of date
 * strings. The cinema type is the Cinema class from com.ia.alimentoscinepolis.models, named in
 * full wherever it appears. Schedules, cinemas and dates have setters. Routes and movies have only
 * getters, so code here cannot replace them after construction.
 */
package mx.com.ia.cinepolis4.models;

import java.util.List;

public class ScheduleResponse extends BaseBean {
    private Routes routes;
    private List<Movie> movies;
    private List<Schedule> schedules;
    private List<com.ia.alimentoscinepolis.models.Cinema> cinemas;
    /**
     * Dates are held as raw strings; no parsing or ordering is applied.
     */
    private List<String> dates;

    public List<com.ia.alimentoscinepolis.models.Cinema> getCinemas() {
        return cinemas;
    }

    public void setCinemas(List<com.ia.alimentoscinepolis.models.Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public Routes getRoutes() {
        return routes;
    }

    public void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
    }
}
