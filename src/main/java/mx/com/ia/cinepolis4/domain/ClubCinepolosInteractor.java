/*
 * Wraps ClubCinepolisEntity with four request methods. Each subscribes when called, delivers on
 * the Android main thread, and reports to its own optional listener. All four map errors through
 * mapException and share one subscription field, which each call overwrites, so stop cancels only
 * the request started last. A listener that is null when a result arrives misses that result.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loyalty club requests: card details, card and annual pass validation and PIN recovery. Each kind
 * of request reports to its own listener on the main thread.
 */
public class ClubCinepolosInteractor {

    /**
     * Receives the outcome of validaTarjeta; the Void argument carries no data.
     */
    public interface ClubcinepolisListener {
        void onValidaTarjeta(Void result);

        void onClubCinepolisException(Exception exception);
    }

    /**
     * Receives the response of getLoyaltyDetails or its mapped error.
     */
    public interface ClubCinepolisLoyaltiListener {
        void onGetLoyaltyDetails(LoyaltyDetailsResponse response);

        void onGetLoyaltyException(Exception e);
    }

    /**
     * Receives the response of sendRecuperarPin or its mapped error.
     */
    public interface RecuperarPinListener {
        void onSendPinRecuperar(RecuperarPinResponse recuperarPinResponse);

        void onSendPinRecuperarError(Exception e);
    }

    /**
     * validaCard calls the success callback without a value because the emitted item is discarded.
     */
    public interface validateCardListener {
        void onValidateCardSuccess();

        void onValidateCardError(Exception error);
    }

    private ClubCinepolisEntity clubCinepolisEntity;
    private Subscription subscription;
    /**
     * Each request reads only its own listener field, so setting one listener does not affect the
     * others.
     */
    private ClubcinepolisListener listener;
    private ClubCinepolisLoyaltiListener loyaltiListener;
    private RecuperarPinListener recuperarPinListener;
    private validateCardListener validateCardListener;

    public ClubCinepolosInteractor(ClubCinepolisEntity clubCinepolisEntity) {
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    public void setListener(ClubcinepolisListener listener) {
        this.listener = listener;
    }

    public void setLoyaltiListener(ClubCinepolisLoyaltiListener loyaltiListener) {
        this.loyaltiListener = loyaltiListener;
    }

    public void setRecuperarPinListener(RecuperarPinListener recuperarPinListener) {
        this.recuperarPinListener = recuperarPinListener;
    }

    public void setValidateCardListener(validateCardListener validateCardListener) {
        this.validateCardListener = validateCardListener;
    }

    /**
     * Success passes the response on unchanged; a failure reaches onGetLoyaltyException already
     * mapped.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request) {
        subscription = clubCinepolisEntity.getLoyaltyDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (loyaltiListener != null) {
                        loyaltiListener.onGetLoyaltyDetails(response);
                    }
                }, e -> {
                    if (loyaltiListener != null) {
                        loyaltiListener.onGetLoyaltyException(mapException(e));
                    }
                });
    }

    /**
     * The entity emits a single null item on success, so the emission itself is the result.
     */
    public void validaTarjeta(LoyaltyDetailsRequest request) {
        subscription = clubCinepolisEntity.validaTarjeta(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (listener != null) {
                        listener.onValidaTarjeta(result);
                    }
                }, e -> {
                    if (listener != null) {
                        listener.onClubCinepolisException(mapException(e));
                    }
                });
    }

    public void validaCard(ValidateCardRequest request) {
        // Unlike validaTarjeta, which forwards the emitted item, this ignores it and calls the
        // no-argument success callback.
        subscription = clubCinepolisEntity.validaCard(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (validateCardListener != null) {
                        validateCardListener.onValidateCardSuccess();
                    }
                }, e -> {
                    if (validateCardListener != null) {
                        validateCardListener.onValidateCardError(mapException(e));
                    }
                });
    }

    public void sendRecuperarPin(RecuperarPinRequest request) {
        // Same flow as the other requests, reported to recuperarPinListener.
        subscription = clubCinepolisEntity.sendRecuperarPin(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (recuperarPinListener != null) {
                        recuperarPinListener.onSendPinRecuperar(response);
                    }
                }, e -> {
                    if (recuperarPinListener != null) {
                        recuperarPinListener.onSendPinRecuperarError(mapException(e));
                    }
                });
    }

    /**
     * IOException becomes a CinepolisNetworkException, CinepolisException passes through, and
     * anything else is wrapped as unknown.
     */
    private Exception mapException(Throwable e) {
        // For example, a SocketTimeoutException is an IOException and becomes a network error,
        // while a NullPointerException becomes an unknown exception with itself as the cause.
        if (e instanceof IOException) {
            return new CinepolisNetworkException("Network error", e);
        } else if (e instanceof CinepolisException) {
            return (CinepolisException) e;
        }
        return new CinepolisException("Unknown exception", e);
    }

    public void stop() {
        // Does nothing if no request has been made through this instance.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
