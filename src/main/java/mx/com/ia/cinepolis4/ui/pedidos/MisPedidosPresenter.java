/*
 * Connects MisPedidosView to GetMiPedidosInteractor. getMisPedidos shows loading and starts the
 * interactor, which reports back through onGetPedidos because the constructor registers this
 * presenter as its listener. Deletions skip the interactor and go straight to the application
 * instance.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;

public class MisPedidosPresenter extends SimpleDroidMVPPresenter<MisPedidosView, PedidoAlimentos> implements GetMiPedidosInteractor.OnGetPedidosListener {

    private GetMiPedidosInteractor interactor;

    @Inject
    public MisPedidosPresenter(GetMiPedidosInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
    }

    public void getMisPedidos() {
        // With no view attached, nothing is shown and no request is started.
        if ( getMvpView() != null ) {
            getMvpView().showLoading();
            interactor.call();
        }
    }

    @Override
    public void onGetPedidos(List<PedidoAlimentos> pedidos) {
        // A result that arrives after the view is detached is dropped. Otherwise the list is
        // delivered first and then loading is hidden.
        if ( getMvpView() != null ) {
            getMvpView().onGetPedidos(pedidos);
            getMvpView().hideLoading();
        }
    }

    public void borrarPedido(String codigoConfirmacion) {
        CinepolisApplication.getInstance().borrarPedido(codigoConfirmacion);
    }
}
