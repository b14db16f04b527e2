/*
 * Callback that receives the list of Movie results a search produced.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnSearchListener {

    void onSearch(List<Movie> movies);
}
