package com.ia.alimentoscinepolis.models;

/**
 * Screen that is warned when the user stays inactive during a payment.
 */
public interface UserInactivityListener {

    void showInactivityAlert();

    void cancelSessionEndAlertDialog();

    void endSession();
}
