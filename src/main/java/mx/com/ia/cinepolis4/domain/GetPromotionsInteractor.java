/*
 * Fetches the promotions for a country from a PromotionsEntity and gives the response, or a
 * normalised error, to a listener on the Android main thread. The listener field is read only when
 * a result arrives, not when call() starts, so it can be set or swapped after a request has begun.
 * Setting it to null makes both callbacks be dropped.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetPromotionsInteractor
 * FetchPromotions
 *
 */
public class GetPromotionsInteractor {

    private PromotionsEntity promotionsEntity;
    /**
     * While this is null, responses and errors are silently discarded.
     */
    private OnGetPromotionsListener listener;
    private Subscription subscription;

    public interface OnGetPromotionsListener {
        void onGetPromotions(GetPromotionsResponse response);
        void onGetPromotionsException(Exception e);
    }

    public GetPromotionsInteractor(PromotionsEntity promotionsEntity) {
        this.promotionsEntity = promotionsEntity;
    }

    public void setListener(OnGetPromotionsListener listener) {
        this.listener = listener;
    }

    /**
     * Execute use case to fetch promotions list
     */
    public void call(String countryCode) {
        // countryCode is passed unchanged and results arrive on the main thread. Each call replaces
        // the stored subscription, so stop() cancels only the latest request.
        subscription = promotionsEntity.getPromotions(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promotion -> {
                    // Each emitted GetPromotionsResponse is forwarded as it arrives, so if the
                    // entity emits more than once, the listener is called more than once.
                    if (listener != null) {
                        listener.onGetPromotions(promotion);
                    }
                },
                e -> {
                    if (listener != null) {
                        // An IOException becomes CinepolisNetworkException, a CinepolisException
                        // is passed as is, and any other Throwable is wrapped as "Unknown
                        // exception" with the original kept as the cause.
                        if (e instanceof IOException) {
                            listener.onGetPromotionsException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetPromotionsException((CinepolisException) e);
                        } else {
                            listener.onGetPromotionsException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // This does nothing if call() was never made. Calling it twice only unsubscribes an
        // already cancelled subscription again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
