/*
 * Fetches seat data for one SeatsSelectRequest through SeatsSelectEntity and delivers the
 * SeatsSelectResponse or a mapped exception to an OnGetSeats listener on the Android main thread.
 * The expected order is setListener, then call, then stop when results are no longer wanted. The
 * single Subscription field holds only the latest request, so stop cancels just that one.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SelectSeatsInteractor {

    private Subscription subscription;

    /**
     * Read when the result arrives; while it is null, both results and errors are dropped.
     */
    private OnGetSeats listener;

    private SeatsSelectEntity seatsSelectEntity;

    public SelectSeatsInteractor(SeatsSelectEntity seatsSelectEntity) {
        this.seatsSelectEntity = seatsSelectEntity;
    }

    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    public void call(SeatsSelectRequest request) {
        subscription = seatsSelectEntity.getSeats(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetSeats(response);
                    }

                }, throwable -> {
                    // An IOException becomes a CinepolisNetworkException, this app's
                    // CinepolisException is passed on unchanged, and anything else is wrapped with
                    // the message "Unknown exception". No error code is carried.
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onGetSeatsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetSeatsException((CinepolisException) throwable);
                        } else {
                            listener.onGetSeatsException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Unsubscribes only the latest request; before any call it does nothing.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface OnGetSeats {
        void onGetSeats(SeatsSelectResponse response);

        void onGetSeatsException(Exception exception);
    }

}
