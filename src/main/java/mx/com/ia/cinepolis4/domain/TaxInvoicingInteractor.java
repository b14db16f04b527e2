/*
 * Submits a tax invoicing request through TaxInvoicingEntity and reports the TaxInvoicingResponse
 * or a mapped exception to a TaxInvoicingInteractorCallback. Unlike the seat and payment
 * interactors, it subscribes on the RxJava io scheduler as well as observing on the Android main
 * thread, so the subscription starts off the UI thread while the callback runs on it. Set the
 * listener before calling taxInvoicing, and call stop to cancel the latest request.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaxInvoicingInteractor {

    private Subscription subscription;
    /**
     * Set through setTaxInvoicingInteractorListener and read when the result arrives; while it is
     * null, results and errors are dropped.
     */
    private TaxInvoicingInteractorCallback mListener;
    private TaxInvoicingEntity taxInvoicingEntity;

    public TaxInvoicingInteractor(TaxInvoicingEntity taxInvoicingEntity) {
        this.taxInvoicingEntity = taxInvoicingEntity;
    }

    public void setTaxInvoicingInteractorListener(TaxInvoicingInteractorCallback listener) {
        this.mListener = listener;
    }

    public void taxInvoicing(TaxInvoicingRequest request) {
        // subscribeOn and observeOn act on different ends of the chain. The first decides where
        // the subscription starts, and the second moves each result and error to the main thread
        // before the lambdas below run.
        subscription = taxInvoicingEntity.taxInvoicing(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mListener != null) {
                        mListener.onTaxInvoicing(response);
                    }
                }, throwable -> {
                    if (mListener != null) {
                        // An IOException becomes a CinepolisNetworkException, this app's
                        // CinepolisException is passed on unchanged, and any other throwable is
                        // wrapped with the message "Unknown exception".
                        if (throwable instanceof IOException) {
                            mListener.onTaxInvoicingError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            mListener.onTaxInvoicingError((CinepolisException) throwable);
                        } else {
                            mListener.onTaxInvoicingError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Cancels the request held in subscription; it does nothing if taxInvoicing was never called.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface TaxInvoicingInteractorCallback {
        void onTaxInvoicing(TaxInvoicingResponse taxInvoicingResponse);
        void onTaxInvoicingError(Exception throwable);
    }
}
