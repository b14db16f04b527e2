/*
 * Reads the food orders held by the CinepolisApplication singleton and passes them at once to a
 * listener, doing nothing while no listener is set.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;

public class GetMiPedidosInteractor {

    private OnGetPedidosListener listener;

    @Inject
    public GetMiPedidosInteractor() {
    }

    public void call() {
        if (listener != null) {
            // There is no background work here, so the list is delivered on the caller's thread.
            listener.onGetPedidos(CinepolisApplication.getInstance().getPedidos());
        }
    }

    public void setListener(OnGetPedidosListener listener) {
        this.listener = listener;
    }

    public interface OnGetPedidosListener {
        void onGetPedidos(List<PedidoAlimentos> pedidos);
    }
}
