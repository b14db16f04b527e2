/*
 * Requests the seat data for a SeatsRequest from a SeatsEntity and reports the response, or a
 * normalised error, to a listener on the Android main thread. call() saves the subscription that
 * stop() cancels. A new call() overwrites that field without cancelling the earlier request, so
 * both requests can still reach the listener, and stop() then reaches only the newest one.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetSeatsInteractor {

    private SeatsEntity seatsEntity;
    private OnGetSeats listener;
    /**
     * Null until the first call(). After that, it refers to the most recent request only.
     */
    private Subscription subscription;

    /**
     *
     * GetSeatsInteractor
     * Listener to return seats list
     *
     */
    public interface OnGetSeats {
        void onGetSeats(SeatsResponse seatsResponse);
        void onGetSeatsException(Exception e);
    }

    /**
     * Constructor
     * @param seatsEntity seats entity
     */
    public GetSeatsInteractor(SeatsEntity seatsEntity) {
        this.seatsEntity = seatsEntity;
    }

    /***
     * Set listener
     * @param listener to return seats
     */
    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    /**
     * Call use case
     * @param seatsRequest request info
     */
    public void call(SeatsRequest seatsRequest) {
        // observeOn moves only the delivery of results to the main thread. Which thread does the
        // actual work is decided by the observable that the entity returns.
        subscription = seatsEntity.getSeats(seatsRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(seatsResponse -> {
                    if (listener != null) {
                        listener.onGetSeats(seatsResponse);
                    }
                }, e -> {
                    if (listener != null) {
                        // An IOException becomes CinepolisNetworkException, a CinepolisException
                        // passes through, and any other Throwable is wrapped as "Unknown
                        // exception". Nothing is reported when the listener is null.
                        if (e instanceof IOException) {
                            listener.onGetSeatsException(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetSeatsException((CinepolisException) e);
                        } else {
                            listener.onGetSeatsException(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // Unsubscribing means that any pending response or error is no longer delivered to the
        // listener.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
