/*
 * Declares the purchase operations of the data layer as RxJava Observables, one per payment route,
 * plus calls that support payment setup. Each call takes a request model and emits a response.
 * Nothing here holds state or fixes an order of calls. Most purchase methods emit the
 * CompraResponse imported from com.ia.alimentoscinepolis, but compraTarjetaBancaria names a
 * different CompraResponse by its full path, so the two results are not interchangeable.
 */
package mx.com.ia.cinepolis4.data.entities;

import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;

import rx.Observable;

public interface PaymentEntity {

    Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 request);

    /**
     * bizumPurchase and redsysPurchase take the same RedsysPurchaseRequest type, so the method
     * chosen, not the request type, tells the two routes apart.
     */
    Observable<CompraResponse> bizumPurchase(RedsysPurchaseRequest request);

    Observable<PayPalResponse> getUrLPayPal(PayPalRequest payPalRequest);

    Observable<CompraResponse> redsysPurchase(RedsysPurchaseRequest request);

    Observable<CompraResponse> compraCinecash(CompraCinecashRequest request);

    Observable<CompraResponse> paymentSpreedly(PaymentSpreedlyRequest request);

    Observable<CompraResponse> compraZenroRen(PaymentZenrorenRequest request);

    Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraClubCinepolisRequest);

    /**
     * The same ReservaRequest type serves reserva, compraPaseAnual and folioZero, so only the
     * method called separates these purchases.
     */
    Observable<CompraResponse> reserva(ReservaRequest compraClubCinepolisRequest);

    Observable<CompraResponse> compraPaseAnual(ReservaRequest compraClubCinepolisRequest);

    Observable<CompraResponse> folioZero(ReservaRequest request);

    Observable<CompraResponse> clearOnePurchase(ClearOnePurchaseRequest request);

    Observable<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraClubCinepolisRequest);

    Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest);

    Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest);

    /**
     * Takes only a merchant id and emits a plain String rather than a response model.
     */
    Observable<String> nextCounterZenroRen(String merchantId);

    Observable<CompraResponse> compraPayPal(CompraPayPalRequest compraPayPalRequest);

    Observable<LoyaltyDetailsResponse> validatePinLoyalty(LoyaltyDetailsRequest loyaltyDetailsRequest);

    /**
     * Emits Void, so success or failure shows only as completion or an error signal.
     */
    Observable<Void> refrescarSesion(String sessionId, String countryCode);
}
