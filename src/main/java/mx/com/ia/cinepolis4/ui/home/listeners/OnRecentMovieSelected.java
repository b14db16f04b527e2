/*
 * Callback for a recent pick, which arrives as a movie name rather than a Movie object.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

public interface OnRecentMovieSelected {

    void onRecentMovieSelected(String movieName);
}
