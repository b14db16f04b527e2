package com.ia.alimentoscinepolis.models;

/**
 * Told the result of cancelling the pending order.
 */
public interface CancelOrdenListener {

    void onDelete();

    void onDeleteError(Throwable e);
}
