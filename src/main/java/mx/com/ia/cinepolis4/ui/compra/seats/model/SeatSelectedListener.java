/*
 * Callback fired when a seat is toggled on the map, giving its area, category, row, column and new
 * state.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

public interface SeatSelectedListener {

    void onSelected(int area, String category, int row, int column, boolean selected);
}
