/*
 * Starts payment-flow requests on a PaymentEntity and passes each result or error to one
 * PaymentListener. Every request method works the same way: it calls the entity, moves delivery to
 * the Android main thread, subscribes, stores the Subscription in the shared field, and on success
 * calls the matching listener method. Failures are turned into onPaymentError calls with an
 * integer code. That code is the HTTP response code for the card-style and PayPal payments where
 * one is available, and -1 otherwise. Callers set the listener, start a request, and call stop()
 * when results are no longer wanted.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PaymentInteractor {

    /**
     * Read when each result arrives, not when the request starts, so a listener set after a
     * request begins still receives that request's result. While it is null, results and errors
     * are dropped without any other signal.
     */
    private PaymentListener listener;

    /**
     * Source of every request Observable; this class only adds main-thread delivery and error
     * mapping on top of what it returns.
     */
    private PaymentEntity paymentEntity;

    /**
     * Holds only the most recently started request because each request method overwrites it.
     * stop() therefore cancels that one request, and an earlier request still in flight keeps
     * running and can still reach the listener.
     */
    private Subscription subscription;

    /**
     * Every request method dereferences the entity without a null check, so a usable instance must
     * be supplied here.
     */
    public PaymentInteractor(PaymentEntity paymentEntity) {
        this.paymentEntity = paymentEntity;
    }

    /**
     * Can be replaced or set to null at any time; the change applies to every result not yet
     * delivered.
     */
    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the entity to refresh the given session and country. A successful response produces no
     * callback; only failures reach the listener, through onPaymentError with code -1.
     */
    public void refrescaSesion(String sessionId, String countryCode) {
        subscription = paymentEntity.refrescarSesion(sessionId, countryCode).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response value is discarded because PaymentListener has no callback for
                    // a refreshed session.
                    return;
                }, throwable -> {
                    // Errors are mapped in three tiers. An IOException becomes a
                    // CinepolisNetworkException wrapping it. An exception already of this app's
                    // CinepolisException type is passed on unchanged. Anything else is wrapped in
                    // a CinepolisException with the message "Unknown exception". The code is -1 in
                    // every tier because no HTTP status is read.
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Sends the reservation request and hands the resulting CompraResponse to onReserva; errors
     * use the three-tier mapping with code -1.
     */
    public void reserva(ReservaRequest request) {
        subscription = paymentEntity.reserva(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onReserva(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Card payment. Unlike the reservation-style methods, its error handler recognises the
     * exception types from the com.ia.alimentoscinepolis package, so an HTTP failure can report
     * its status code.
     */
    public void pagoConTarjeta(CompraConTarjetaRequestV2 request) {
        subscription = paymentEntity.compraTarjetaBancariav2(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoConTarjeta(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            // The HTTP exception is matched before the general one, and only this
                            // branch forwards a status code. For example, a server reply of 500
                            // arrives as errorCode 500, while every other branch sends -1.
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException ex =
                                    (CinepolisHttpException) throwable;
                            listener.onPaymentError(ex, ex.getResponseCode());
                        } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            // A non-HTTP exception from the com.ia.alimentoscinepolis package is
                            // passed on unchanged with code -1.
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Uses the same error mapping as pagoConTarjeta and reports success through onPagoConTarjeta,
     * the callback it shares with pagoConTarjeta, redsysPurchase and bizumPurchase.
     */
    public void clearOnePurchase(ClearOnePurchaseRequest request) {
        subscription = paymentEntity.clearOnePurchase(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoConTarjeta(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException ex =
                                    (CinepolisHttpException) throwable;
                            listener.onPaymentError(ex, ex.getResponseCode());
                        } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Calls the entity's redsysPurchase and handles results and errors exactly as pagoConTarjeta
     * does, including forwarding HTTP status codes.
     */
    public void redsysPurchase(RedsysPurchaseRequest request) {
        subscription = paymentEntity.redsysPurchase(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoConTarjeta(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException ex =
                                    (CinepolisHttpException) throwable;
                            listener.onPaymentError(ex, ex.getResponseCode());
                        } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Takes the same RedsysPurchaseRequest type as redsysPurchase but calls the entity's
     * bizumPurchase. Results and errors are handled the same way, through onPagoConTarjeta.
     */
    public void bizumPurchase(RedsysPurchaseRequest request) {
        subscription = paymentEntity.bizumPurchase(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoConTarjeta(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException ex =
                                    (CinepolisHttpException) throwable;
                            listener.onPaymentError(ex, ex.getResponseCode());
                        } else if (throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Reports success through onPaymentLoyalty. Only this app's exception types are recognised
     * here, so every error carries code -1.
     */
    public void pagoConClubCinepolis(CompraClubCinepolisRequest request) {
        subscription = paymentEntity.compraClubCinepolis(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPaymentLoyalty(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Sends the Cinecash purchase and passes the CompraResponse to onPagoCinecash; errors use the
     * three-tier mapping with code -1.
     */
    public void pagoConCinecash(CompraCinecashRequest request) {
        subscription = paymentEntity.compraCinecash(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoCinecash(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Takes a ReservaRequest like reserva, but calls the entity's compraPaseAnual and reports
     * through onPagoPaseAnual instead of onReserva.
     */
    public void pagoPaseAnual(ReservaRequest request) {
        subscription = paymentEntity.compraPaseAnual(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoPaseAnual(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Also takes a ReservaRequest; it calls the entity's folioZero and reports success through
     * onReserva, the same callback as reserva, so the listener receives both results the same way.
     */
    public void pagoPaseZeroTicket(ReservaRequest request) {
        subscription = paymentEntity.folioZero(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onReserva(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Reports success through onPagoPayPal. Its error handler reads a status code from this app's
     * exception types, not from the com.ia.alimentoscinepolis ones used by the card-style methods.
     */
    public void pagoPayPal(CompraPayPalRequest request) {
        subscription = paymentEntity.compraPayPal(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoPayPal(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            // Every CinepolisException reaching this branch is cast to the
                            // CinepolisHttpException from mx.com.ia.cinepolis4.exception so its
                            // response code can be sent; the listener receives the original
                            // exception object along with that code.
                            mx.com.ia.cinepolis4.exception.CinepolisHttpException ex =
                                    (mx.com.ia.cinepolis4.exception.CinepolisHttpException) throwable;
                            listener.onPaymentError((CinepolisException) throwable, ex.getResponseCode());
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Passes the PayPalResponse for the given request to onUrlPayPal; errors use the three-tier
     * mapping with code -1.
     */
    public void getUrlPayPal(PayPalRequest request) {
        subscription = paymentEntity.getUrLPayPal(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onUrlPayPal(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Sends a DecryptVisaCheckoutRequest and delivers the DecryptVisaCheckoutResponse to
     * onDecryptVisaCheckout. startPaymentVisaCheckout is a separate call that yields a
     * CompraResponse instead.
     */
    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        subscription = paymentEntity.startDecryptVisaCheckout(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onDecryptVisaCheckout(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Delivers the resulting CompraResponse through onPaymentVisaCheckout; errors carry code -1.
     */
    public void startPaymentVisaCheckout(PaymentVisaCheckoutRequest request) {
        subscription = paymentEntity.startPaymentVisaCheckout(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPaymentVisaCheckout(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Sends the LoyaltyDetailsRequest to the entity's validatePinLoyalty and delivers the
     * LoyaltyDetailsResponse to onValidateLoyalty; errors carry code -1.
     */
    public void validatePinLoyalty(LoyaltyDetailsRequest request) {
        subscription = paymentEntity.validatePinLoyalty(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onValidateLoyalty(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Takes no arguments: the entity is always called with the same fixed merchant id string, and
     * the String it emits goes to onNextCounterZenroren.
     */
    public void getNextCounterZenroRen() {
        subscription = paymentEntity.nextCounterZenroRen("YOUR_ZENROREN_MERCHANT_ID").observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onNextCounterZenroren(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Reports through onPagoZenroRen. Errors always carry code -1.
     */
    public void compraZenroRen(PaymentZenrorenRequest request) {
        subscription = paymentEntity.compraZenroRen(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onPagoZenroRen(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Uses the card-style mapping, including HTTP status codes, with one difference. A network
     * failure arrives as a plain CinepolisException with the message "NetWork error" instead of a
     * CinepolisNetworkException.
     */
    public void paymentWithSpreedly(PaymentSpreedlyRequest request) {
        this.subscription = paymentEntity.paymentSpreedly(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null){
                        listener.onPaymentSpreedly(response);
                    }
                }, exception -> {
                    if (listener != null){
                        if (exception instanceof IOException) {
                            listener.onPaymentError(new CinepolisException("NetWork error", exception), -1);
                        } else if (exception instanceof CinepolisHttpException){
                            CinepolisHttpException ex = (CinepolisHttpException) exception;
                            listener.onPaymentError(ex, ex.getResponseCode());
                        } else if (exception instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) exception, -1);
                        } else {
                            listener.onPaymentError(new CinepolisException("Unknow exception", exception), -1);
                        }
                    }
                });
    }

    /**
     * Does nothing if no request was ever started. The field is not cleared, so a second call
     * unsubscribes the same Subscription again, which RxJava treats as a no-op.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Callbacks run on the Android main thread because every request observes on it. Some
     * callbacks serve several requests: onPagoConTarjeta serves four card-style methods and
     * onReserva serves two.
     */
    public interface PaymentListener {
        void onReserva(CompraResponse compraResponse);

        void onPagoConTarjeta(CompraResponse compraResponse);

        void onPagoCinecash(CompraResponse compraResponse);

        void onPaymentLoyalty(CompraResponse compraResponse);

        void onPagoPaseAnual(CompraResponse compraResponse);

        void onPagoPayPal(CompraResponse compraResponse);

        void onPagoZenroRen(CompraResponse compraResponse);

        void onUrlPayPal(PayPalResponse response);

        void onNextCounterZenroren(String counter);

        void onValidateLoyalty(LoyaltyDetailsResponse response);

        void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

        void onPaymentVisaCheckout(CompraResponse response);

        void onPaymentSpreedly(CompraResponse response);

        /**
         * errorCode is an HTTP status only from the methods that forward one (the card-style
         * methods, Spreedly and PayPal); every other error path sends -1.
         */
        void onPaymentError(Exception error, int errorCode);
    }

}
