/*
 * Places a combo order through ComboEntity and reports the outcome to a single registered listener
 * on the Android main thread. The listener is read when each callback fires, so it can be set
 * after the call starts. With no listener set, the outcome is dropped.
 */
package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ComboInteractor {

    private ComboEntity comboEntity;

    private OrdenComboListener ordenListener;

    private Subscription subscription;


    public interface OrdenComboListener {
        void onOrdenComboError(Throwable error);

        void onOrdenGeneradaCombo(OrderResponse orderResponse, boolean checkin);

    }

    public ComboInteractor(ComboEntity comboEntity) {
        this.comboEntity = comboEntity;
    }

    public void setOrdenComboListener(OrdenComboListener ordenListener) {
        this.ordenListener = ordenListener;
    }

    public void generarOrdenCombo(OrderRequest request) {
        // Each call replaces the stored subscription, so this field keeps only the latest order's
        // subscription.
        subscription = comboEntity.generarOrden(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderResponse -> {
                    if (ordenListener != null)
                        ordenListener.onOrdenGeneradaCombo(orderResponse, request.getDelivery().getChekIn());
                }, e -> {
                    if (ordenListener != null) {
                        // Errors reach the listener in normalized form. I/O failures become a
                        // CinepolisNetworkException wrapping the cause, a CinepolisException
                        // passes through unchanged, and any other error is wrapped as an unknown
                        // CinepolisException.
                        if (e instanceof IOException) {
                            ordenListener.onOrdenComboError(new CinepolisNetworkException("Network error", e));
                        }else{
                            if (e instanceof CinepolisException) {
                                ordenListener.onOrdenComboError(((CinepolisException) e));
                            }else{
                                ordenListener.onOrdenComboError(new CinepolisException("Unknown exception",e));
                            }
                        }
                    }
                });
    }

}
