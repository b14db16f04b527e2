/*
 * Callback that asks for a search to run with the given filter text.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

public interface SearchListener {

    void search(String filter);
}
