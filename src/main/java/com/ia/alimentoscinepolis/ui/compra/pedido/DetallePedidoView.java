/*
 * Order detail screen; each getPedido call makes one of these three calls, chosen by purchase
 * type.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

/**
 * Order detail screen: a food order, a ticket purchase, or both.
 */
public interface DetallePedidoView extends BaseMvpView {

    void showPedido(PedidoAlimentos pedido);

    /**
     * extraCompras is null when the bookingId is empty or no receipt is stored under it.
     */
    void showBoletos(Boletos boletos, String bookingId, String transactionNumber, ExtraCompras extraCompras);

    /**
     * bookingId and transactionNumber come from the tickets confirmation, not from the model.
     */
    void showPedidoConBoletos(PedidoAlimentos pedido, Boletos boletos, CompraResponse compraResponse,
                              ExtraCompras extraCompras, String bookingId, String transactionNumber);
}
