package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.DecryptVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;

import java.util.List;

import rx.Observable;

/**
 * Esta interfaz define los metodos para obtener las transacciones
 * de compra de la aplicacion de aliemntos en cinepolis
 *
 */
public interface CompraEntity {
    /**
     * The result type is Void, so callers should react to completion or error, not to an emitted
     * value.
     */
    Observable<Void> validaTarjeta(final ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest);

    Observable<PayPalResponse> getUrLPayPal(final PayPalRequest request);

    /**
     * isAnnualPass travels beside the request, not inside it; the same flag appears on the card
     * and Visa Checkout payments.
     */
    Observable<CompraResponse> compraPayPal(final CompraPayPalRequest compraPayPalRequest, final  boolean isAnnualPass);

    Observable<OrderResponse> generarOrden(final OrderRequest orderRequest);

    Observable<OrderResponse> cancelFoodsOrders(final OrderRequest orderRequest);

    Observable<CompraResponse> pagoTarjetaBancaria(final CompraConTarjetaRequest compraConTarjetaRequest, boolean isAnnualPass);

    /**
     * The order is identified by its session id together with the country code.
     */
    Observable<Void> cancelarOrden(final String sessionId, final String countryCode);

    Observable<CompraResponse> clearOnePurchase(final ClearOnePurchaseRequest clearOnePurchaseRequest);

    Observable<CompraResponse> redsysPurchase(final RedsysPurchaseRequest redsysPurchaseRequest);

    /**
     * Bizum uses the same request type as the Redsys purchase.
     */
    Observable<CompraResponse> bizumPurchase(final RedsysPurchaseRequest redsysPurchaseRequest);

    /**
     * Qualified with the package so it is not confused with java.lang.Error.
     */
    Observable<com.ia.alimentoscinepolis.models.Error> sendUserAttributes(UserAttributesRequest userAttributesRequest);

    Observable<com.ia.alimentoscinepolis.models.Error> deleteUserAttributes(UserAttributesRequest userAttributesRequest);

    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean isAnnualPass);

    /**
     * cinemaIds may list several cinemas for a single country code; offset is passed through as
     * given.
     */
    Observable<GetSchedulesResponse> getSchedules(final String countryCode, final List<Integer> cinemaIds, final boolean offset);

    /**
     * Like validaTarjeta, this signals success only by completing.
     */
    Observable<Void> refrescarSesion(String sessionId, String countryCode, String orderType);
}
