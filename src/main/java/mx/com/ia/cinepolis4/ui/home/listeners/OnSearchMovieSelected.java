/*
 * Callback that hands over the Movie picked from the search results.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnSearchMovieSelected {

    void onSearchMovieSelected(Movie movie);
}
