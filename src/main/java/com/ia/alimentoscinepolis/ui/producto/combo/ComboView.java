/*
 * Contract that ComboPresenter drives. showCombo and showProductosCategoriasCombo display loaded
 * data, and onProductoAgregado confirms a cart save. showLoading and hideLoading bracket an order
 * request, which ends in onOrdenGeneradaCombo or showError.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.List;

interface ComboView extends BaseMvpView {
    void showCombo(Producto producto, List<CategoriaCombo> listaCategoriasCombo);
    void showProductosCategoriasCombo(CategoriaCombo categoriaCombo, List<Producto> listaProductos, List<CategoriaCombo> listaCategoriasCombo);

    void onProductoAgregado();

    void showLoading();

    void showError(String message);

    /**
     * Called after hideLoading once an order succeeds, with the check-in flag passed through
     * unchanged.
     */
    void onOrdenGeneradaCombo(OrderResponse orderResponse, boolean isCheckIn);

    void hideLoading();
}
