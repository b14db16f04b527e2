/*
 * Declares the callbacks a confirm-purchase screen must implement: showing the order summary,
 * toggling a loading state, reporting errors in several forms and receiving the CompraResponse
 * once the purchase is finalized.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.util.List;

interface ConfirmarCompraView extends BaseMvpView {

    /**
     * Hands over everything the summary needs in one call: the chosen products, the card purchase
     * request, the cinema and ticket data, and the delivery data.
     */
    void showDetalle(List<Producto> products, CompraConTarjetaRequest compraRequest, Boletos datosCine, Delivery datosEntrega);

    void showLoading();

    void showError(String msg, boolean finishing);

    void showErrorBack(String message);

    void hideLoading();

    void showErrorQuestion(String message);

    void onCompraFinalizada(CompraResponse compraResponse);

}
