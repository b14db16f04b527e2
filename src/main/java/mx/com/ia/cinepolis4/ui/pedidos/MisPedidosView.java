/*
 * Callbacks the presenter uses to drive the orders screen: loading on and off, the loaded orders,
 * and a load error.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface MisPedidosView extends BaseMvpView {

    /**
     * The presenter passes the interactor's list through unchanged, so implementers must handle
     * null and empty lists.
     */
    void onGetPedidos(List<PedidoAlimentos> list);

    void onGetPedidosError(String error);

    void showLoading();

    void hideLoading();
}
