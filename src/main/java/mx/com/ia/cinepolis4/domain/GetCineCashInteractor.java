/*
 * Requests the member's Cinecash balance for a country, with or without its transaction list, and
 * delivers the response or a mapped exception to one listener on the Android main thread. call
 * stores the subscription so that stop can unsubscribe it. The listener is read only when a result
 * arrives, so it may be set before or after call, and a null listener drops the result.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.CineCashEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fetches the Cinecash balance and movements of the signed-in member.
 */
public class GetCineCashInteractor {

    private CineCashEntity cineCashEntity;
    private Subscription subscription;
    private OnGetCineCashInteractor listener;

    public interface OnGetCineCashInteractor {
        void OnGetCineCashResponse(CineCashResponse cineCashResponse);

        void OnGetCineCashResponseException(Exception exception);
    }

    public GetCineCashInteractor(CineCashEntity cineCashEntity) {
        this.cineCashEntity = cineCashEntity;
    }

    public void setListener(OnGetCineCashInteractor listener) {
        this.listener = listener;
    }

    /**
     * includeTransactions goes to the entity unchanged. A second call replaces the stored
     * subscription, so stop then reaches only the latest request.
     */
    public void call(String countryCode, boolean includeTransactions) {
        subscription = cineCashEntity.getTransactions(countryCode, includeTransactions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.OnGetCineCashResponse(response);
                    }
                }, e -> {
                    if (listener != null) {
                        // An IOException is reported as a network error and a CinepolisException
                        // as is; any other throwable is wrapped as unknown, with the cause kept.
                        if (e instanceof IOException) {
                            listener.OnGetCineCashResponseException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.OnGetCineCashResponseException((CinepolisException) e);
                        } else {
                            listener.OnGetCineCashResponseException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * The field is not cleared, so calling stop again unsubscribes the same subscription again.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
