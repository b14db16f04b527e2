/*
 * Implements CompraEntity on top of CompraService, turning each Retrofit Response observable into
 * one that emits the body on a 2xx status and errors through ResponseUtils.processErrorResponse
 * otherwise. Every method follows that same flatMap pattern. The only extra logic is joining
 * cinema ids for getSchedules, and choosing the annual-pass endpoint in the three payment methods
 * that take an isAnnualPass flag. The class holds no state beyond the injected service, so calls
 * are independent of each other.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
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

import retrofit2.Response;

import rx.Observable;

public class NetCompraEntity implements CompraEntity {

    /**
     * Injected once through the constructor; every method delegates to it.
     */
    private CompraService compraService;

    public NetCompraEntity(CompraService compraService) {
        this.compraService = compraService;
    }

    @Override
    public Observable<Void> validaTarjeta(ValidaTarjetaClubCinepolisRequest request) {
        return compraService.validaTarjeta(request).flatMap(response -> {
            // For Void endpoints body() is null, so a success emits one null item and then
            // completes. Subscribers should react to the emission, not to its value.
            if(response.isSuccessful()){
                return Observable.just(response.body());
            }
            // Non-2xx responses become errors here rather than values, and every method below
            // keeps the same rule.
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }


    @Override
    public Observable<GetSchedulesResponse> getSchedules(String countryCode, List<Integer> cinemaId, boolean offset) {

        // Stays null when the list is null or empty, and Retrofit leaves a null query parameter
        // out of the URL, so such a call sends no cinemas parameter at all.
        String cines = null;
        if(cinemaId!=null && !cinemaId.isEmpty()){
            // ResponseUtils.implode turns the id list into the single string value of the cinemas
            // query.
            cines = ResponseUtils.implode(cinemaId);
        }


        // include_movies is always sent as true; offset is passed through unchanged.
        return compraService.getSchedules(countryCode, cines,  true, offset).flatMap(response -> {
            if(response.isSuccessful()){
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<Void> refrescarSesion(String sessionId, String countryCode, String orderType) {
        // Emits a single null on success, because the endpoint's body type is Void.
        return compraService.refreshSession(sessionId, countryCode, orderType).flatMap(response -> {
            if(response.isSuccessful()){
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<Void> cancelarOrden(String sessionId, String countryCode) {
        // Uses the same session path as refrescarSesion, but with DELETE; a success likewise emits
        // a single null.
        return compraService.cancelarOrden(sessionId, countryCode).flatMap(response -> {
            if(response.isSuccessful()){
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<OrderResponse> generarOrden(OrderRequest request) {
        // Posts to the same endpoint as NetComboEntity.generarOrden and unwraps the response the
        // same way.
        return compraService.generarOrden(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });

    }

    @Override
    public Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest request, boolean isAnnualPass) {
        // The regular call is built first and replaced when isAnnualPass is true. Because Retrofit
        // observables send nothing until subscribed, the discarded call never reaches the server.
        // For example, isAnnualPass true posts the same request to the annual_pass/bank_card path.
        Observable<Response<CompraResponse>> pago = compraService.pagoTarjetaBancaria(request);
        if (isAnnualPass) {
            pago = compraService.pagoPaseAnualTarjetaBancaria(request);
        }

        // Whichever endpoint was chosen, the result is unwrapped the same way, so callers see one
        // CompraResponse type for both.
        return pago.flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> clearOnePurchase(ClearOnePurchaseRequest request) {
        // Posts to the base paytpv path; a 2xx body is a CompraResponse, as with the other payment
        // calls.
        return compraService.clearOnePurchase(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> redsysPurchase(RedsysPurchaseRequest request) {
        // Posts a RedsysPurchaseRequest to validate_data; bizumPurchase below reuses the same
        // request type on its own path.
        return compraService.redsysPurchase(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> bizumPurchase(RedsysPurchaseRequest request) {
        return compraService.bizumPurchase(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest request) {
        // Emits the PayPalResponse body unchanged for the caller to use.
        return compraService.getUrLPayPal(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest request, boolean isAnnualPass) {
        // Same annual-pass swap as pagoTarjetaBancaria: false keeps pagoPayPal, and true switches
        // to the annual_pass/paypal path.
        Observable<Response<CompraResponse>> pago = compraService.pagoPayPal(request);
        if (isAnnualPass) {
            pago = compraService.pagoPaseAnualPayPal(request);
        }

        return pago.flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        // Posts to the decrypt sub-path and emits its DecryptVisaCheckoutResponse; payment goes to
        // a separate endpoint through startPaymentVisaCheckout.
        return compraService.decryptVisaCheckout(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(PaymentVisaCheckoutRequest request, boolean isAnnualPass) {
        // Same swap again: true routes the request to the annual_pass/visa_checkout path.
        Observable<Response<CompraResponse>> pago = compraService.pagoVisaCheckout(request);
        if (isAnnualPass) {
            pago = compraService.pagoPaseAnualVisaCheckout(request);
        }

        return pago.flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());

            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<com.ia.alimentoscinepolis.models.Error> sendUserAttributes(UserAttributesRequest request) {
        // The success body is the app's Error model and is emitted as a normal value; only non-2xx
        // statuses become stream errors.
        return compraService.sendUserAttributes(request).flatMap(response -> {
            if (response.isSuccessful()) {

                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<com.ia.alimentoscinepolis.models.Error> deleteUserAttributes(UserAttributesRequest request) {
        // Mirrors sendUserAttributes on the unregister path, with the same request and body types.
        return compraService.deleteUserAttributes(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<OrderResponse> cancelFoodsOrders(OrderRequest request) {
        // Cancels with a POST of an OrderRequest to the cancel sub-path, not the DELETE used by
        // cancelarOrden.
        return compraService.cancelFoodsOrders(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));

        });
    }
}
