/*
 * Loads a country's list of folio redemption responses from the entity and delivers it on the
 * Android main thread to one of two independent listeners. Each public fetch method starts its own
 * subscription to the same entity call and stores it in its own field, so the two flows can run
 * side by side and be stopped separately. Setting a listener to null unsubscribes only that flow,
 * while cancel unsubscribes both. Results that arrive while the matching listener is null are
 * dropped, and every error goes through mapException before reaching a listener.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fetches the folio benefits of a country. The start screens and the city choice each have their
 * own listener.
 */
public class FoliosBenefitsInteractor {

    private FoliosBenefitsEntity foliosBenefitsEntity;
    private OnGetFoliosBenefits onGetFoliosBenefitsListener;
    private OnGetFoliosBenefitsCinemas onGetFoliosBenefitsCinemasListener;
    /**
     * Kept so that a null listener or cancel can unsubscribe; each getFoliosBenefits call
     * overwrites it with the new subscription.
     */
    private Subscription foliosBenefitsSubscription;
    private Subscription foliosBenefitsCinemasSubscription;

    public interface OnGetFoliosBenefits {
        void onGetFoliosBenefits(List<FoliosRedemptionResponse> response);

        void onGetFoliosBenefitsException(Exception e);
    }

    public interface OnGetFoliosBenefitsCinemas {
        void onGetFoliosBenefitsCinemas(List<FoliosRedemptionResponse> responses);

        void onGetFoliosBenefistExceptionCinemaas(Exception e);
    }

    public FoliosBenefitsInteractor(FoliosBenefitsEntity foliosBenefitsEntity) {
        this.foliosBenefitsEntity = foliosBenefitsEntity;
    }

    public void setOnGetFoliosBenefitsListener(OnGetFoliosBenefits listener) {
        this.onGetFoliosBenefitsListener = listener;
        // Clearing the listener also stops the pending request of this flow only; the cinemas flow
        // keeps running.
        if (listener == null) {
            unsubscribe(foliosBenefitsSubscription);
            foliosBenefitsSubscription = null;
        }
    }

    public void setOnGetFoliosBenefitsCinemasListener(OnGetFoliosBenefitsCinemas listener) {
        this.onGetFoliosBenefitsCinemasListener = listener;
        if (listener == null) {
            unsubscribe(foliosBenefitsCinemasSubscription);
            foliosBenefitsCinemasSubscription = null;
        }
    }

    public void cancel() {
        unsubscribe(foliosBenefitsSubscription);
        foliosBenefitsSubscription = null;
        unsubscribe(foliosBenefitsCinemasSubscription);
        foliosBenefitsCinemasSubscription = null;
    }

    /**
     * Skips null or already finished subscriptions, so cancel can be called at any time, even
     * before any fetch.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void getFoliosBenefits(String countryCode) {
        // Both callbacks read the listener field when the result arrives, not when the call
        // starts, so whichever listener is set at delivery time receives it.
        foliosBenefitsSubscription = fetch(countryCode).subscribe(response -> {
            if (onGetFoliosBenefitsListener != null) {
                onGetFoliosBenefitsListener.onGetFoliosBenefits(response);
            }
        }, e -> {
            if (onGetFoliosBenefitsListener != null) {
                onGetFoliosBenefitsListener.onGetFoliosBenefitsException(mapException(e));
            }
        });
    }

    public void getFoliosBenefitsCinemas(String countryCode) {
        // Same entity call as getFoliosBenefits but with its own field and listener, so cancelling
        // one flow through its listener leaves the other running.
        foliosBenefitsCinemasSubscription = fetch(countryCode).subscribe(response -> {
            if (onGetFoliosBenefitsCinemasListener != null) {
                onGetFoliosBenefitsCinemasListener.onGetFoliosBenefitsCinemas(response);
            }
        }, e -> {
            if (onGetFoliosBenefitsCinemasListener != null) {
                onGetFoliosBenefitsCinemasListener.onGetFoliosBenefistExceptionCinemaas(mapException(e));
            }
        });
    }

    /**
     * Only the delivery thread is set here; the thread the entity's observable does its work on is
     * left to the entity.
     */
    private Observable<List<FoliosRedemptionResponse>> fetch(String countryCode) {
        return foliosBenefitsEntity.getFoliosBenefits(countryCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An IOException becomes a network exception and a CinepolisException passes through
     * unchanged. Anything else, for example an IllegalStateException, is wrapped as an unknown
     * exception with the original kept as cause.
     */
    private Exception mapException(Throwable e) {
        if (e instanceof IOException) {
            return new CinepolisNetworkException("Network error", e);
        } else if (e instanceof CinepolisException) {
            return (CinepolisException) e;
        }
        return new CinepolisException("Unknown exception", e);
    }
}
