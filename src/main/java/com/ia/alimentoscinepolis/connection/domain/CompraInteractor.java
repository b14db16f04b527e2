/*
 * Runs purchase-flow requests through a CompraEntity, such as card validation, schedules, session
 * refresh and cancel, orders, several payment routes and user attributes, and observes each result
 * on the Android main thread. Each outcome goes to the listener registered for that group of
 * calls. A call whose listener is unset still runs, but its result is dropped. Errors are mapped
 * the same way in every method: an IOException becomes a CinepolisNetworkException, a
 * CinepolisException is forwarded, and anything else is wrapped in a CinepolisException. Every
 * call stores its subscription in one shared field, which stop unsubscribes.
 */
package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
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
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompraInteractor {

    /**
     * Holds only the most recently started request. Each method overwrites it, so after two calls
     * stop can cancel only the second one.
     */
    private Subscription subscription;
    /**
     * Listener fields start as null and are read only when a response or error arrives. Setting a
     * listener after the call but before the callback still delivers the outcome to it.
     */
    private ClubcinepolisListener clubcinepolisListener;
    private HorariosListener horariosListener;
    private RefreshSessionListener refreshSessionListener;
    private OrdenListener ordenListener;
    private PaymentListener paymentListener;
    private PagoConTarjetaListener pagoConTarjetaListener;
    private UserAttributesListener userAttributesListener;
    /**
     * The single data source behind every request. It is supplied once in the constructor and
     * never replaced.
     */
    private CompraEntity compraEntity;
    private CancelFoodsOrderListener cancelFoodsOrderListener;

    /**
     * Receives the outcome of validaTarjeta. Errors arrive already mapped to a CinepolisException
     * or CinepolisNetworkException.
     */
    public interface ClubcinepolisListener {

        void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse validaTarjeta);

        void onClubCinepolisException(Exception e);

    }

    /**
     * Receives schedule results from getFunciones. It is the only listener for that call.
     */
    public interface HorariosListener {

        void onGetHorarios(GetSchedulesResponse getSchedulesResponse);

        void onGetHorariosError(Throwable e);
    }

    /**
     * Shared by two calls: refrescaSesion reports through onRefresh and onRefreshError, and
     * cancelarOrden reports through onDelete and onDeleteError. An implementer must handle both
     * pairs if both calls are used.
     */
    public interface RefreshSessionListener {

        void onDelete();

        void onRefresh();

        void onRefreshError(Throwable e);

        void onDeleteError(Throwable e);
    }

    /**
     * Receives generarOrden results together with the check-in flag read from the request.
     */
    public interface OrdenListener {

        void onOrdenGenerada(OrderResponse order, boolean isCheckIn);

        void onOrdenError(Throwable e);
    }


    /**
     * Same shape as OrdenListener, but it is fed only by cancelFoodsOrders.
     */
    public interface CancelFoodsOrderListener {

        void onCancelFoodsOrderSuccess(OrderResponse order, boolean isCheckIn);

        void onCancelFoodsOrderError(Throwable e);
    }

    /**
     * Shared by getUrlPayPal and startDecryptVisaCheckout. In both calls onPaymentError always
     * receives -1 as the response code, because neither method inspects HTTP status.
     */
    public interface PaymentListener {

        void onUrlPayPal(PayPalResponse payPalResponse);

        void onPaymentError(Exception e, int responseCode);

        void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

    }

    /**
     * Shared by six payment calls, from pagoConTarjeta through startPaymentVisaCheckout. A
     * response code other than -1 can only come from a CinepolisHttpException in the calls that
     * check for it.
     */
    public interface PagoConTarjetaListener {

        void onPagoExitoso(CompraResponse compraResponse);

        void onPagoError(Throwable e, int responseCode);

    }

    /**
     * Shared by sendUserAttributes and deleteUserAttributes. Both report success through
     * onAttributeSended, so the listener cannot tell which call finished.
     */
    public interface UserAttributesListener {

        void onAttributeSended(com.ia.alimentoscinepolis.models.Error createAttribute);

        void onAttributeError(Throwable e);
    }

    /**
     * No request starts here. Listeners must be set and methods called afterwards.
     */
    public CompraInteractor(CompraEntity compraEntity) {
        this.compraEntity = compraEntity;
    }

    /**
     * Each setter replaces any earlier listener of its type. Passing null turns off delivery for
     * the calls that use it.
     */
    public void setClubcinepolisListener(ClubcinepolisListener clubcinepolisListener) {
        this.clubcinepolisListener = clubcinepolisListener;
    }

    public void setHorariosListener(HorariosListener horariosListener) {
        this.horariosListener = horariosListener;
    }

    public void setPagoConTarjetaListener(PagoConTarjetaListener pagoConTarjetaListener) {
        this.pagoConTarjetaListener = pagoConTarjetaListener;
    }

    public void setRefreshSessionListener(RefreshSessionListener refreshSessionListener) {
        this.refreshSessionListener = refreshSessionListener;
    }

    public void setUserAttributesListener(UserAttributesListener userAttributesListener) {
        this.userAttributesListener = userAttributesListener;
    }

    public void setOrdenListener(OrdenListener ordenListener) {
        this.ordenListener = ordenListener;
    }

    public void setCancelFoodsOrderListener(CancelFoodsOrderListener cancelFoodsOrderListener) {
        this.cancelFoodsOrderListener = cancelFoodsOrderListener;
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    /**
     * On success the response value is ignored, and onValidaTarjeta is handed null rather than the
     * emitted object.
     */
    public void validaTarjeta(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {

        subscription = compraEntity.validaTarjeta(validaTarjetaClubCinepolisRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (clubcinepolisListener != null) {
                        clubcinepolisListener.onValidaTarjeta(null);
                    }
                },
                throwable -> {
                    if (clubcinepolisListener != null) {
                        // IOException is checked first, so transport failures become a
                        // CinepolisNetworkException with "Network error" and the original
                        // throwable as its cause.
                        if (throwable instanceof IOException) {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            clubcinepolisListener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            // Any other throwable, for example a runtime exception from parsing,
                            // is wrapped so the listener only ever sees Cinepolis exception types.
                            clubcinepolisListener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void getFunciones(String countryCode, List<Integer> cinemaIds, boolean offset) {
        // cinemaIds and offset are passed through unchanged to getSchedules. The response goes to
        // horariosListener only.
        subscription = compraEntity.getSchedules(countryCode, cinemaIds, offset).observeOn(AndroidSchedulers.mainThread()).subscribe(getSchedulesResponse -> {
            if (horariosListener != null) {
                horariosListener.onGetHorarios(getSchedulesResponse);
            }
        }, throwable -> {
            // Same three-way mapping as validaTarjeta, but delivered through onGetHorariosError.
            if (horariosListener != null) {
                if (throwable instanceof IOException) {
                    horariosListener.onGetHorariosError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    horariosListener.onGetHorariosError((CinepolisException) throwable);
                } else {
                    horariosListener.onGetHorariosError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * A successful refresh emits a value that is not forwarded, so onRefresh carries no data.
     * sessionId, countryCode and orderType go to the entity unchanged.
     */
    public void refrescaSesion(String sessionId, String countryCode, String orderType) {
        subscription = compraEntity.refrescarSesion(sessionId, countryCode, orderType).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (refreshSessionListener != null) {
                refreshSessionListener.onRefresh();
            }
        }, throwable -> {
            if (refreshSessionListener != null) {
                if (throwable instanceof IOException) {
                    refreshSessionListener.onRefreshError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    refreshSessionListener.onRefreshError((CinepolisException) throwable);
                } else {
                    refreshSessionListener.onRefreshError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Reuses refreshSessionListener but reports through the delete callbacks. Running
     * refrescaSesion and cancelarOrden together mixes both outcomes on one listener.
     */
    public void cancelarOrden(String sessionId, String countryCode) {
        subscription = compraEntity.cancelarOrden(sessionId, countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (refreshSessionListener != null) {
                refreshSessionListener.onDelete();
            }
        }, throwable -> {
            if (refreshSessionListener != null) {
                if (throwable instanceof IOException) {
                    refreshSessionListener.onDeleteError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    // The throwable is passed without a cast, because onDeleteError accepts any
                    // Throwable.
                    refreshSessionListener.onDeleteError(throwable);
                } else {
                    refreshSessionListener.onDeleteError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * The isCheckIn flag given to onOrdenGenerada is read from order.getDelivery().getChekIn() only
     * when the response arrives. Changes to the request after this call affect it, and a null
     * delivery throws inside the success callback.
     */
    public void generarOrden(OrderRequest order) {
        subscription = compraEntity.generarOrden(order).observeOn(AndroidSchedulers.mainThread()).subscribe(orderResponse -> {
            // Without braces the null check guards only the next statement, so the callback is
            // skipped entirely when no listener is set.
            if (ordenListener != null)
                ordenListener.onOrdenGenerada(orderResponse, order.getDelivery().getChekIn());
        }, throwable -> {
            if (ordenListener != null) {
                if (throwable instanceof IOException) {
                    ordenListener.onOrdenError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    ordenListener.onOrdenError((CinepolisException) throwable);
                } else {
                    ordenListener.onOrdenError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Uses the same isCheckIn flag rule as generarOrden, taken from the request's delivery check-in
     * when the response arrives.
     */
    public void cancelFoodsOrders(OrderRequest order) {
        subscription = compraEntity.cancelFoodsOrders(order).observeOn(AndroidSchedulers.mainThread()).subscribe(orderResponse -> {
            // Same guard as in generarOrden. The request's delivery is read only if a listener is
            // present.
            if (cancelFoodsOrderListener != null)
                cancelFoodsOrderListener.onCancelFoodsOrderSuccess(orderResponse, order.getDelivery().getChekIn());
        }, throwable -> {
            if (cancelFoodsOrderListener != null) {
                if (throwable instanceof IOException) {
                    cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    cancelFoodsOrderListener.onCancelFoodsOrderError((CinepolisException) throwable);
                } else {
                    cancelFoodsOrderListener.onCancelFoodsOrderError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * isAnnualPass is forwarded to the entity as is. The error handler below adds an HTTP branch,
     * so card payment failures can report a real status code.
     */
    public void pagoConTarjeta(CompraConTarjetaRequest compraConTarjetaRequest, boolean isAnnualPass) {
        subscription = compraEntity.pagoTarjetaBancaria(compraConTarjetaRequest, isAnnualPass).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    // Network failures report -1 because no HTTP response was received.
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisHttpException) {
                    pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
                } else if (throwable instanceof CinepolisException) {
                    // A CinepolisException without HTTP data is forwarded with -1, so -1 here
                    // means the code is unknown.
                    pagoConTarjetaListener.onPagoError(throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Reports through the same success and error callbacks as card payment. A listener sees no
     * difference between this and the other payment routes.
     */
    public void clearOnePurchase(ClearOnePurchaseRequest clearOnePurchaseRequest) {
        subscription = compraEntity.clearOnePurchase(clearOnePurchaseRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisHttpException) {
                    pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
                } else if (throwable instanceof CinepolisException) {
                    pagoConTarjetaListener.onPagoError(throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Takes a RedsysPurchaseRequest like redsysPurchase but calls the entity's bizum endpoint. The
     * result goes through the same card-payment callbacks and the same four-way error mapping.
     */
    public void bizumPurchase(RedsysPurchaseRequest redsysPurchaseRequest) {
        subscription = compraEntity.bizumPurchase(redsysPurchaseRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisHttpException) {
                    pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
                } else if (throwable instanceof CinepolisException) {
                    pagoConTarjetaListener.onPagoError(throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Same flow as bizumPurchase, using the entity's redsys endpoint.
     */
    public void redsysPurchase(RedsysPurchaseRequest redsysPurchaseRequest) {
        subscription = compraEntity.redsysPurchase(redsysPurchaseRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisHttpException) {
                    pagoConTarjetaListener.onPagoError(throwable, ((CinepolisHttpException) throwable).getResponseCode());
                } else if (throwable instanceof CinepolisException) {
                    pagoConTarjetaListener.onPagoError(throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Completes a PayPal purchase, as opposed to getUrlPayPal, which only fetches the URL. The
     * outcome goes to pagoConTarjetaListener, not paymentListener.
     */
    public void pagoPayPal(CompraPayPalRequest compraPayPalRequest, boolean isAnnualPass) {
        subscription = compraEntity.compraPayPal(compraPayPalRequest, isAnnualPass).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisHttpException) {
                    // The explicit casts do not change what is passed. The same object reaches
                    // onPagoError, with the status from the HTTP exception.
                    pagoConTarjetaListener.onPagoError((CinepolisException) throwable, ((CinepolisHttpException) throwable).getResponseCode());
                } else if (throwable instanceof CinepolisException) {
                    pagoConTarjetaListener.onPagoError((CinepolisException) throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Only the PayPal URL response is delivered here. The purchase itself is made through
     * pagoPayPal.
     */
    public void getUrlPayPal(PayPalRequest payPalRequest) {
        subscription = compraEntity.getUrLPayPal(payPalRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(urlPayPal -> {
            if (paymentListener != null) {
                paymentListener.onUrlPayPal(urlPayPal);
            }
        }, throwable -> {
            if (paymentListener != null) {
                if (throwable instanceof IOException) {
                    paymentListener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisException) {
                    // A CinepolisHttpException falls into this branch too, so its status is not
                    // forwarded and the code is always -1.
                    paymentListener.onPaymentError((CinepolisException) throwable, -1);
                } else {
                    paymentListener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Returns the decrypted Visa Checkout data through paymentListener. A payment with that data
     * is then made through startPaymentVisaCheckout, which reports elsewhere.
     */
    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        subscription = compraEntity.startDecryptVisaCheckout(decryptVisaCheckoutRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(decryptVisaCheckoutResponse -> {
            if (paymentListener != null) {
                paymentListener.onDecryptVisaCheckout(decryptVisaCheckoutResponse);
            }
        }, throwable -> {
            if (paymentListener != null) {
                if (throwable instanceof IOException) {
                    paymentListener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisException) {
                    paymentListener.onPaymentError((CinepolisException) throwable, -1);
                } else {
                    paymentListener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * Unlike the other pagoConTarjetaListener calls, this error handler has no HTTP branch. Every
     * failure here reports -1, even one that carries a status.
     */
    public void startPaymentVisaCheckout(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest, boolean isAnnualPass) {
        subscription = compraEntity.startPaymentVisaCheckout(paymentVisaCheckoutRequest, isAnnualPass).observeOn(AndroidSchedulers.mainThread()).subscribe(compraResponse -> {
            if (pagoConTarjetaListener != null) {
                pagoConTarjetaListener.onPagoExitoso(compraResponse);
            }
        }, throwable -> {
            if (pagoConTarjetaListener != null) {
                if (throwable instanceof IOException) {
                    pagoConTarjetaListener.onPagoError(new CinepolisNetworkException("Network error", throwable), -1);
                } else if (throwable instanceof CinepolisException) {
                    pagoConTarjetaListener.onPagoError((CinepolisException) throwable, -1);
                } else {
                    pagoConTarjetaListener.onPagoError(new CinepolisException("Unknown exception", throwable), -1);
                }
            }
        });
    }

    /**
     * onAttributeSended receives the entity's Error model as the success value.
     */
    public void sendUserAttributes(UserAttributesRequest userAttributesRequest) {
        subscription = compraEntity.sendUserAttributes(userAttributesRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(userAttributes -> {
            if (userAttributesListener != null) {
                userAttributesListener.onAttributeSended(userAttributes);
            }
        }, throwable -> {
            if (userAttributesListener != null) {
                if (throwable instanceof IOException) {
                    userAttributesListener.onAttributeError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    userAttributesListener.onAttributeError((CinepolisException) throwable);
                } else {
                    userAttributesListener.onAttributeError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Mirrors sendUserAttributes exactly except for the entity method. Success and failure reach
     * the same callbacks as a send.
     */
    public void deleteUserAttributes(UserAttributesRequest userAttributesRequest) {
        subscription = compraEntity.deleteUserAttributes(userAttributesRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(userAttributes -> {
            if (userAttributesListener != null) {
                userAttributesListener.onAttributeSended(userAttributes);
            }
        }, throwable -> {
            if (userAttributesListener != null) {
                if (throwable instanceof IOException) {
                    userAttributesListener.onAttributeError(new CinepolisNetworkException("Network error", throwable));
                } else if (throwable instanceof CinepolisException) {
                    userAttributesListener.onAttributeError((CinepolisException) throwable);
                } else {
                    userAttributesListener.onAttributeError(new CinepolisException("Unknown exception", throwable));
                }
            }
        });
    }

    /**
     * Cancels only the last request started. Results of earlier, still-running requests keep
     * arriving at their listeners.
     */
    public void stop() {
        // The null check covers stop being called before any request has been made.
        if (subscription != null) subscription.unsubscribe();
    }
}
