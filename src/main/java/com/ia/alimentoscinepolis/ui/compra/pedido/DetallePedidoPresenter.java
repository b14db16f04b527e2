package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

/**
 * Reads the stored food order and the card receipt of a purchase and picks the view method for
 * the purchase type: tickets only, tickets with food, or food only.
 */
public class DetallePedidoPresenter extends SimpleDroidMVPPresenter<DetallePedidoView, DetallePedidoModel> {

    private RealmHelper realmHelper = App.getInstance().getRealmHelper();

    @Inject
    public DetallePedidoPresenter() {
    }

    /**
     * Without "Codigo" the food order is looked up by the food transaction number of the purchase
     * response.
     */
    public void getPedido() {
        DetallePedidoModel model = getPresentationModel();
        CompraResponse compraResponse = model.getCompraResponse();

        if (model.getTipoCompra() == TipoCompra.BOLETOS && model.getBoletos() != null) {
            getMvpView().showBoletos(model.getBoletos(), model.getBockingID(), model.getTransactionNumber(),
                    getExtraCompras(model.getBockingID()));
            return;
        }

        String codigo = model.getCodigoConfirmacion();
        if (codigo == null && compraResponse != null && compraResponse.getFoodsConfirmation() != null) {
            codigo = compraResponse.getFoodsConfirmation().getTransaction_number();
        }
        PedidoAlimentos pedido = realmHelper.getPedido(codigo);

        if (model.getTipoCompra() == TipoCompra.BOLETOS_ALIMENTOS && model.getBoletos() != null
                && compraResponse != null && compraResponse.getTicketsConfirmation() != null) {
            String bookingId = compraResponse.getTicketsConfirmation().getBooking_id();
            getMvpView().showPedidoConBoletos(pedido, model.getBoletos(), compraResponse, getExtraCompras(bookingId),
                    bookingId, compraResponse.getTicketsConfirmation().getTransaction_number());
        } else {
            getMvpView().showPedido(pedido);
        }
    }

    /**
     * The receipt of a card payment is stored under the booking id; null when there is none.
     */
    private ExtraCompras getExtraCompras(String bookingId) {
        if (bookingId == null || bookingId.isEmpty()) {
            return null;
        }
        ExtrasComprasRealm extrasComprasRealm = realmHelper.getExtrasCompras(bookingId);
        return extrasComprasRealm != null ? new ExtraCompras(extrasComprasRealm) : null;
    }
}
