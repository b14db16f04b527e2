/*
 * Holds the state of one food or ticket purchase while the screens and CompraAlimentosPresenter
 * work on it; the presenter reads and writes it through getPresentationModel(). Payment choice,
 * card, delivery, tickets, the generated order and the total in hundredths are kept here, and the
 * presenter builds its order, card and PayPal requests from them. Values must be stored in order:
 * the delivery before an order is requested, the order response before a card request is built,
 * and the total before a PayPal request is sent.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.List;

public class CompraAlimentosModel extends BaseBean {

    private MetodoPago medioPago;
    /**
     * Delivery data sent as the order's delivery; the presenter sets the check-in flag on the
     * request's delivery each time it builds an order or cancel request, so this must be set
     * first.
     */
    private Delivery datosEntrega;
    /**
     * Card data placed as the card of the card purchase request.
     */
    private TarjetaCredito datosPago;
    /**
     * Tickets of the purchase; null means a food-only purchase, in which case the total skips
     * tickets and the booking fee is 0.
     */
    private Boletos boletos;
    /**
     * Chooses the order type string: ALIMENTOS gives foods, BOLETOS_ALIMENTOS gives mix, and any
     * other value, null included, gives tickets.
     */
    private TipoCompra tipoCompra;
    private List<Delivery> boletosComprados;
    /**
     * Set by both the order-generated and the cancel-success callbacks; its session ID is read
     * when a card purchase request is built, so it must be set before then.
     */
    private OrderResponse orderResponse;
    private CompraPayPalRequest compraPayPalRequest;
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    /**
     * Copied as is into the card purchase request.
     */
    private String cyberSourceFingerprint;
    private DatosUsuarioNew datosUsuario;
    private boolean isBuyWithAnnualPass;
    /**
     * Order total in hundredths, written by calcularTotalOrden (12.5 becomes 1250) and sent as the
     * PayPal amount.
     */
    private int totalOrden;
    private boolean isCheckIn;

    private ConcessionDataResponse concessions;
    /**
     * @return método de pago
     */
    @SuppressWarnings("unchecked")
    public MetodoPago getMedioPago() {
        return medioPago;
    }

    /**
     * @param medioPago, medio de pago de la compra
     */
    @SuppressWarnings("unchecked")
    public void setMedioPago(MetodoPago medioPago) {
        this.medioPago = medioPago;
    }
    /**
     * @return datos del metodo de entrega
     */
    @SuppressWarnings("unchecked")
    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    /**
     * Guarda una copia del objeto delivery recibido.
     * @param delivery, objeto delivery de la peticion
     */
    @SuppressWarnings("unchecked")
    public void setDatosEntrega(Delivery delivery) {
        this.datosEntrega = new Delivery(delivery);
    }

    /**
     * @return datos de la tarjeta para realizar el pago
     */
    @SuppressWarnings("unchecked")
    public TarjetaCredito getDatosPago() {
        return datosPago;
    }

    /**
     * @param datosPago, objeto de datos de la tarjeta de credito
     */
    @SuppressWarnings("unchecked")
    public void setDatosPago(TarjetaCredito datosPago) {
        this.datosPago = datosPago;
    }

    /**
     * @return objeto boletos
     */
    @SuppressWarnings("unchecked")
    public Boletos getBoletos() {
        return this.boletos;
    }

    /**
     * @param boletos, objeto boleto
     */
    @SuppressWarnings("unchecked")
    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    /**
     * @return tipo de compra
     */
    @SuppressWarnings("unchecked")
    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    @SuppressWarnings("unchecked")
    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    @SuppressWarnings("unchecked")
    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    @SuppressWarnings("unchecked")
    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    @SuppressWarnings("unchecked")
    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    @SuppressWarnings("unchecked")
    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }

    @SuppressWarnings("unchecked")
    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    @SuppressWarnings("unchecked")
    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    @SuppressWarnings("unchecked")
    public PaymentVisaCheckoutRequest getPaymentVisaCheckoutRequest() {
        return paymentVisaCheckoutRequest;
    }

    @SuppressWarnings("unchecked")
    public void setPaymentVisaCheckoutRequest(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        this.paymentVisaCheckoutRequest = paymentVisaCheckoutRequest;
    }

    public String getCyberSourceFingerprint() {
        return this.cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }

    public DatosUsuarioNew getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        this.datosUsuario = datosUsuario;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }

    public int getTotalOrden() {
        return totalOrden;
    }

    public void setTotalOrden(int totalOrden) {
        this.totalOrden = totalOrden;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public ConcessionDataResponse getConcessions() {
        return concessions;
    }

    public void setConcessions(ConcessionDataResponse concessions) {
        this.concessions = concessions;
    }
}
