/*
 * Screen contract the presenter drives with movies, schedules, promotions, filters, errors and
 * deep link requests.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public interface PeliculasView extends DroidMVPView {

    void setMovies(List<Movie> movies);

    void setPromotions(GetPromotionsResponse promotionsResponse);

    void showError(String message);

    void setSchedulesV2(GetSchedulesResponse schedulesV2);

    void showMovie(String movieID, String showtime, String cinema, String countryCode);

    /**
     * Progress brackets schedule loading, while the loading indicator is hidden after movie,
     * schedule and promotions steps.
     */
    void showProgress();

    void hideProgress();

    void setFiltros(List<ItemFilter> filtros);

    void showLoading();

    void hideLoading();
}
