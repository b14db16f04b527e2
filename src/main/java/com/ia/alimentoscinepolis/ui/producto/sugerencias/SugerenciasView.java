package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.List;

/**
 * Screen that lists the products suggested for the one just added.
 */
public interface SugerenciasView extends BaseMvpView {

    void showSugerencias(List<Producto> sugerencias);
}
