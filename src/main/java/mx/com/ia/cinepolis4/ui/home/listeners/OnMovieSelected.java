/*
 * Callback that hands the Movie a user chose to whoever listens for the selection.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnMovieSelected {

    void onMovieSelected(Movie movie);
}
