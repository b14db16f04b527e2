// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): a checkout session the app launches
// itself once it is ready.
package com.pelvinex.checkout;

public abstract class ManualCheckoutSession {

    public abstract void onReady(ManualCheckoutLaunchHandler manualCheckoutLaunchHandler);

    public abstract void onResult(VisaPaymentSummary visaPaymentSummary);

    public interface ManualCheckoutLaunchHandler {

        void launch();
    }
}
