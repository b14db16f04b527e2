/*
 * Contract the presenter uses to hand the built card list to the screen.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;

public interface MisTarjetasView extends BaseMvpView {
    void onGetTarjetas(List<Tarjeta> tarjetas);
}
