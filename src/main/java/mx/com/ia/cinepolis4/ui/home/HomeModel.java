/*
 * Holds the data the home screen works with: the movie and cinema lists, the promotions and
 * schedules responses, and the app configuration, as plain fields with getters and setters.
 * Nothing is validated or copied, so lists are stored and returned as the same references, and
 * every field is null until its setter runs.
 */
package mx.com.ia.cinepolis4.ui.home;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public class HomeModel extends BaseBean {

    private List<Movie> moviesList;
    /**
     * Cinema is imported from a different package than the app's own models, unlike Movie.
     */
    private List<Cinema> cinemasList;
    private GetPromotionsResponse promotionsResponse;
    private GetSchedulesResponse scheduleResponse;
    private ConfigurationResponse configuration;

    public List<Movie> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(List<Movie> moviesList) {
        this.moviesList = moviesList;
    }

    public List<Cinema> getCinemasList() {
        return cinemasList;
    }

    public void setCinemasList(List<Cinema> cinemasList) {
        this.cinemasList = cinemasList;
    }

    public GetPromotionsResponse getPromotionsResponse() {
        return promotionsResponse;
    }

    public void setPromotionsResponse(GetPromotionsResponse promotionsResponse) {
        this.promotionsResponse = promotionsResponse;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    public ConfigurationResponse getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConfigurationResponse configuration) {
        this.configuration = configuration;
    }
}
