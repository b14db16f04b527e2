/*
 * Callbacks through which Visa checkout setup hands its screen a transaction token or reports an
 * error.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Context;

public interface ConfigureVisaPaymentView {
    void onStartPaymentVisaCheckout(String transactionToken);
    void onTrustDefenderVisaError();
    Context getContext();
}
