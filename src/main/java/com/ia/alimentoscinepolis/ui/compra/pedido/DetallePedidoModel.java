/*
 * Carries the purchase state that DetallePedidoPresenter reads in getPedido. No field is checked
 * here, so any may be null, and the presenter tests each one it uses.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

/**
 * What the order detail screen was opened with.
 */
public class DetallePedidoModel extends BaseBean {

    /**
     * BOLETOS with boletos set shows the tickets only. BOLETOS_ALIMENTOS also needs a tickets
     * confirmation in compraResponse, or else only the food order is shown.
     */
    private TipoCompra tipoCompra;
    private Boletos boletos;
    /**
     * When this is null, the food order is looked up by the transaction number of the food
     * confirmation in compraResponse.
     */
    private String codigoConfirmacion;
    private CompraResponse compraResponse;
    /**
     * This is read only on the tickets-only path, where it also keys the stored card receipt.
     */
    private String bockingID;
    private String transactionNumber;
    private String paymentMethod;

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public String getCodigoConfirmacion() {
        return codigoConfirmacion;
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public String getBockingID() {
        return bockingID;
    }

    public void setBockingID(String bockingID) {
        this.bockingID = bockingID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
