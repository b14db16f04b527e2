package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.Showtime;

import java.util.List;

/**
 * The lists passed to setMovies, showDates and setHorarios are already filtered and sorted by the
 * presenter. showDates receives display labels, not raw dates.
 */
public interface DatosEntregaView extends BaseMvpView {

    /**
     * Muestra un puntero de progreso en la vista
     */
    void showLoading();

    /**
     * Oculta el puntero de progreso
     */
    void hideLoading();

    /**
     * Muestra un mensaje de error al usuario
     *
     * @param message Mensaje a mostrar
     */
    void showError(String message);
    void setAsiento(int posicion);


    void setMovies(List<Movie> result);
    void showDates(List<String> result);
    void setHorarios(List<Showtime> horariosList);
}
