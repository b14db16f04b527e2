/*
 * Holds the state of the purchase-confirmation screen between the presenter's steps.
 * getDetalleCompra fills the payment requests, tickets, products and annual-pass flag. The pay
 * methods then read them back to call the interactor. Afterwards the outcome, either a
 * CompraResponse or an ErrorCompra, is stored along with inPause when no view was attached.
 * showResult can then replay that outcome later.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorCompra;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraBoletosResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.util.List;

/**
 * Modelo de página de validar compra
 */
public class ConfirmarCompraModel extends BaseBean{
    /**
     * Card-payment request taken from the activity. Its BillTo is copied into the Visa Checkout
     * request. It also supplies the email and tcc attributes when there is no PayPal request.
     */
    private CompraConTarjetaRequest request;
    /**
     * When non-null, buildAttributes takes email and loyalty card from this request instead of the
     * card request.
     */
    private CompraPayPalRequest compraPayPalRequest;
    private PaymentVisaCheckoutRequest visaCheckoutRequest;
    private Boletos boletos;
    private CompraBoletosResponse compraBoletosResponse;
    private TipoCompra tipoCompra;
    /**
     * Products read from Realm by getDetalleCompra and passed to the view for display.
     */
    private List<Producto> productos;
    /**
     * Error saved while no view was attached. showResult treats a non-null value as taking
     * priority over a stored response.
     */
    private ErrorCompra error;
    /**
     * True when a result or error arrived while the view was detached. showResult resets it to
     * false before replaying, so the stored outcome is shown only once.
     */
    private boolean inPause;
    /**
     * Last payment response, kept so it can be shown after the view reattaches.
     */
    private CompraResponse response;
    /**
     * Passed as the second argument to every interactor payment call.
     */
    private boolean isBuyWithAnnualPass;

    public ConfirmarCompraModel() {
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public CompraConTarjetaRequest getRequest() {
        return request;
    }

    public void setRequest(CompraConTarjetaRequest request) {
        this.request = request;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public void setCompraBoletosResponse(CompraBoletosResponse compraBoletosResponse) {
        this.compraBoletosResponse = compraBoletosResponse;
    }

    public CompraBoletosResponse getCompraBoletosResponse() {
        return compraBoletosResponse;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    public PaymentVisaCheckoutRequest getVisaCheckoutRequest() {
        return visaCheckoutRequest;
    }

    public void setVisaCheckoutRequest(PaymentVisaCheckoutRequest visaCheckoutRequest) {
        this.visaCheckoutRequest = visaCheckoutRequest;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        this.isBuyWithAnnualPass = buyWithAnnualPass;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public CompraResponse getResponse() {
        return response;
    }

    public void setResponse(CompraResponse response) {
        this.response = response;
    }

    public void setInPause(boolean inPause) {
        this.inPause = inPause;
    }

    public boolean isInPause() {
        return inPause;
    }

    public ErrorCompra getError() {
        return error;
    }

    public void setError(ErrorCompra error) {
        this.error = error;
    }
}
