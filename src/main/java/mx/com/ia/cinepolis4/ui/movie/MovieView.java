package mx.com.ia.cinepolis4.ui.movie;

import io.appflate.droidmvp.DroidMVPView;

import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public interface MovieView extends DroidMVPView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    /**
     * schedules is null when the movie has no showtimes in the city or they could not be loaded.
     */
    void showMovie(Movie movie, GetSchedulesResponse schedules);
}
