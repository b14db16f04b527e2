/*
 * Callbacks a view exposes: its Context, checkout start with a purchase id, and profiling error.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Context;

public interface ConfigureVisaPaymentView {

    Context getContext();

    void onStartPaymentVisaCheckout(String purchaseUUID);

    void onTrustDefenderVisaError();


}
