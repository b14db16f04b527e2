/*
 * Wraps BuzonEntity. sendInoBuzon subscribes to the send request, delivers on the Android main
 * thread, and reports success or a mapped error to the listener. IOException becomes a network
 * exception, CinepolisException passes through unchanged, and anything else is wrapped as unknown.
 * stop cancels the stored subscription.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Sends the comments of the mailbox screen.
 */
public class BuzonInteractor {

    private BuzonEntity buzonEntity;
    private Subscription subscription;
    /**
     * Checked when each result arrives, not when the request starts, so a listener set later still
     * receives the result. Results that arrive with no listener are dropped.
     */
    private onBuzonListener listener;

    public interface onBuzonListener {
        void onSendInfo(BuzonResponse buzonResponse);

        void onSendInfoError(Exception e);
    }

    public BuzonInteractor(BuzonEntity buzonEntity) {
        this.buzonEntity = buzonEntity;
    }

    public void setListener(onBuzonListener listener) {
        this.listener = listener;
    }

    public void sendInoBuzon(BuzonRequest request) {
        // observeOn only moves delivery to the main thread. The thread the request itself runs on
        // depends on the entity's Observable.
        subscription = buzonEntity.sendInfoBuzon(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onSendInfo(response);
                    }
                }, e -> {
                    if (listener != null) {
                        if (e instanceof IOException) {
                            listener.onSendInfoError(new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onSendInfoError((CinepolisException) e);
                        } else {
                            listener.onSendInfoError(new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    public void stop() {
        // Does nothing if no request has been started. Unsubscribing a finished RxJava
        // subscription has no effect.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
