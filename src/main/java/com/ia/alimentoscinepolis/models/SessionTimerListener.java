package com.ia.alimentoscinepolis.models;

/**
 * Screen that follows the purchase session timer.
 */
public interface SessionTimerListener {

    void refreshSession();

    void cancelSession();

    void onSessionEnd();
}
