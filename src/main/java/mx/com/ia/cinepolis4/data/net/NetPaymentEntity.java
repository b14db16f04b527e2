/*
 * Adapts each PaymentService call to the PaymentEntity contract by unwrapping Retrofit's HTTP
 * envelope. Each method passes its argument unchanged to the matching service method and flatMaps
 * the returned Response. A status in the 200–299 range becomes one emission of the body, and any
 * other status becomes an error Observable built from that response. The injected service is the
 * only shared state, and no method here calls another, so callers decide any order between them.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PaymentService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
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

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetPaymentEntity implements PaymentEntity {

    /**
     * The class's only state. Every method dereferences it as soon as it is called, so it must be
     * non-null before the first call; nothing here reassigns it after construction.
     */
    private PaymentService paymentService;

    /**
     * Stores the service reference as given, with no null check.
     */
    public NetPaymentEntity(PaymentService paymentService) {
        this.paymentService = paymentService;
    }

    /**
     * Sends sessionId and countryCode unchanged. The body type is Void, for which Retrofit yields
     * a null body, so a success emits a single null and then completes; callers should react to
     * completion, not to the value.
     */
    @Override
    public Observable<Void> refrescarSesion(String sessionId, String countryCode) {
        return paymentService.refreshSession(sessionId, countryCode).flatMap(new Func1<Response<Void>,
                Observable<Void>>() {
            @Override
            public Observable<Void> call(Response<Void> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Unwraps to the CompraResponse imported from com.ia.alimentoscinepolis. For example, a 201
     * emits the parsed body once, while a 409 emits no value and fails with whatever
     * processErrorResponse builds from that response.
     */
    @Override
    public Observable<CompraResponse> reserva(final ReservaRequest model) {

        return paymentService.reserva(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if(response.isSuccessful())
                    return Observable.just(response.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Takes the same ReservaRequest type as reserva and compraPaseAnual and returns the same
     * CompraResponse, but goes to its own service method; the request object is forwarded
     * untouched.
     */
    @Override
    public Observable<CompraResponse> folioZero(final ReservaRequest model) {
        return paymentService.folioZero(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Unlike the other purchase methods, this one emits the CompraResponse from the
     * formapago.model.response package rather than the imported one, so its callers receive a
     * different type than compraTarjetaBancariav2 callers do.
     */
    @Override
    public Observable<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse>
    compraTarjetaBancaria(final CompraConTarjetaRequest model) {
        return paymentService.compraTarjetaBancaria(model).flatMap(new Func1<Response<mx.com.ia.cinepolis4.ui
                .compra.formapago.model.response.CompraResponse>, Observable<mx.com.ia.cinepolis4.ui.compra
                .formapago.model.response.CompraResponse>>() {
            @Override
            public Observable<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse>
            call(Response<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Takes a request model from the alimentoscinepolis package, but unlike redsysPurchase it
     * builds its error with this module's ResponseUtils.
     */
    @Override
    public Observable<CompraResponse> clearOnePurchase(final ClearOnePurchaseRequest model) {
        return paymentService.clearOnePurchase(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }


    /**
     * Failures here are built by com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils
     * instead of the imported ResponseUtils, so the error a subscriber sees can differ from that
     * of reserva or compraCinecash. bizumPurchase, compraTarjetaBancariav2 and paymentSpreedly do
     * the same.
     */
    @Override
    public Observable<CompraResponse> redsysPurchase(final RedsysPurchaseRequest model) {
        return paymentService.redsysPurchase(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Takes the same RedsysPurchaseRequest type and uses the same error helper as redsysPurchase;
     * only the service method called differs.
     */
    @Override
    public Observable<CompraResponse> bizumPurchase(final RedsysPurchaseRequest model) {
        return paymentService.bizumPurchase(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Returns the imported CompraResponse, where compraTarjetaBancaria returns the formapago one,
     * and routes errors through the alimentoscinepolis ResponseUtils.
     */
    @Override
    public Observable<CompraResponse> compraTarjetaBancariav2(final CompraConTarjetaRequestV2 model) {
        return paymentService.compraTarjetaBancariav2(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> compraResponseResponse) {
                if (compraResponseResponse.isSuccessful()){
                    return Observable.just(compraResponseResponse.body());
                }
                else
                    return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(compraResponseResponse));
            }
        });
    }

    /**
     * Follows the common unwrap: a 200 emits the body once and completes, and a 500 emits onError
     * with the result of processErrorResponse and no value.
     */
    @Override
    public Observable<CompraResponse> compraClubCinepolis(final CompraClubCinepolisRequest model) {
        return paymentService.compraClubCinepolis(model).flatMap(new Func1<Response<CompraResponse>,
                Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Errors go through the local ResponseUtils. Nothing here retries or refreshes credentials on
     * a 401; that status becomes an ordinary error.
     */
    @Override
    public Observable<CompraResponse> compraCinecash(final CompraCinecashRequest model) {
        return paymentService.compraCinecash(model).flatMap(new Func1<Response<CompraResponse>,
                Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Emits the PayPalResponse body as parsed, and the PayPalRequest is sent as is. An empty 2xx
     * body reaches the subscriber as null.
     */
    @Override
    public Observable<PayPalResponse> getUrLPayPal(PayPalRequest body) {

        return paymentService.getUrLPayPal(body).flatMap(new Func1<Response<PayPalResponse>, Observable<PayPalResponse>>() {
            @Override
            public Observable<PayPalResponse> call(Response<PayPalResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Independent of getUrLPayPal at this layer: neither method reads the other's result, so any
     * sequencing between them is left to the caller.
     */
    @Override
    public Observable<CompraResponse> compraPayPal(CompraPayPalRequest body) {
        return paymentService.compraPayPal(body).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * Calls paymentService.decryptVisaCheckout, whose name differs from this method's, and emits
     * the DecryptVisaCheckoutResponse as parsed.
     */
    @Override
    public Observable<DecryptVisaCheckoutResponse> startDecryptVisaCheckout(final DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        return paymentService.decryptVisaCheckout(decryptVisaCheckoutRequest)
                .flatMap(new Func1<Response<DecryptVisaCheckoutResponse>, Observable<DecryptVisaCheckoutResponse>>() {
                    @Override
                    public Observable<DecryptVisaCheckoutResponse> call(Response<DecryptVisaCheckoutResponse> decryptVisaCheckoutResponseResponse) {
                        if (decryptVisaCheckoutResponseResponse.isSuccessful())
                            return Observable.just(decryptVisaCheckoutResponseResponse.body());
                        else
                            return Observable.error(ResponseUtils.processErrorResponse(decryptVisaCheckoutResponseResponse));
                    }
                });
    }

    /**
     * Maps to paymentService.paymentVisaCheckout and emits the imported CompraResponse. It neither
     * takes nor checks the result of startDecryptVisaCheckout.
     */
    @Override
    public Observable<CompraResponse> startPaymentVisaCheckout(final PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        return paymentService.paymentVisaCheckout(paymentVisaCheckoutRequest)
                .flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
                    @Override
                    public Observable<CompraResponse> call(Response<CompraResponse> compraResponseResponse) {
                        if (compraResponseResponse.isSuccessful()) {
                            return Observable.just(compraResponseResponse.body());
                        } else
                            return Observable.error(ResponseUtils.processErrorResponse(compraResponseResponse));
                    }
                });
    }

    /**
     * Any 2xx status emits the LoyaltyDetailsResponse as a normal value, whatever the body says;
     * only a non-2xx status reaches the subscriber as onError.
     */
    @Override
    public Observable<LoyaltyDetailsResponse> validatePinLoyalty(LoyaltyDetailsRequest request) {
        return paymentService.validatePinLoyalty(request).flatMap(new Func1<Response<LoyaltyDetailsResponse>, Observable<LoyaltyDetailsResponse>>() {
            @Override
            public Observable<LoyaltyDetailsResponse> call(Response<LoyaltyDetailsResponse> response) {
                if(response.isSuccessful())
                    return Observable.just(response.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * This is the third method that takes a ReservaRequest, and it has its own endpoint; the same
     * request type feeds reserva, folioZero and this method without conversion.
     */
    @Override
    public Observable<CompraResponse> compraPaseAnual(final ReservaRequest model) {
        return paymentService.compraPaseAnual(model).flatMap(new Func1<Response<CompraResponse>,
                Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    /**
     * The merchant string is forwarded unchanged and the body is emitted as a String; a 2xx with
     * no body arrives as null.
     */
    @Override
    public Observable<String> nextCounterZenroRen(String merchant) {
        return paymentService.nextCounterZenroRen(merchant).flatMap(new Func1<Response<String>, Observable<String>>() {
            @Override
            public Observable<String> call(Response<String> stringResponse) {
                if(stringResponse.isSuccessful())
                    return Observable.just(stringResponse.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(stringResponse));
            }
        });
    }

    /**
     * Does not call nextCounterZenroRen or add anything to the request; the PaymentZenrorenRequest
     * is sent exactly as the caller built it.
     */
    @Override
    public Observable<CompraResponse> compraZenroRen(final PaymentZenrorenRequest model) {
        return paymentService.compraZenroRen(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

	/**
	 * The last of the four methods that build errors with the alimentoscinepolis ResponseUtils; a
	 * success emits the imported CompraResponse.
	 */
	@Override
	public Observable<CompraResponse> paymentSpreedly(final PaymentSpreedlyRequest model) {
        return paymentService.paymentSpreedly(model).flatMap(new Func1<Response<CompraResponse>, Observable<CompraResponse>>() {
            @Override
            public Observable<CompraResponse> call(Response<CompraResponse> response) {
                if (response.isSuccessful()) {
                    return Observable.just(response.body());
                } else
                    return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response));
            }
        });
	}
}
