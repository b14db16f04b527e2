// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): opens no wallet and takes no payment.
// A launched checkout ends declined ("payment.failure") on the main thread, after launch() returns. The one way to end
// it paid ("payment.success") is the public static switch testPaymentApproved, which only tests may set.
package com.pelvinex.checkout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class VisaCheckoutSdk {

    /**
     * For tests only: true makes a launched checkout end paid.
     */
    public static volatile boolean testPaymentApproved = false;

    private static final String STATUS_SUCCESS = "payment.success";
    private static final String STATUS_DECLINED = "payment.failure";

    private VisaCheckoutSdk() {
    }

    public static void initManualCheckoutSession(Activity activity, Profile profile, PurchaseInfo purchaseInfo,
                                                 final ManualCheckoutSession session) {
        session.onReady(new ManualCheckoutSession.ManualCheckoutLaunchHandler() {
            @Override
            public void launch() {
                final VisaPaymentSummary summary = new VisaPaymentSummary(testPaymentApproved ? STATUS_SUCCESS : STATUS_DECLINED);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        session.onResult(summary);
                    }
                });
            }
        });
    }

    /**
     * There is no wallet button to redraw.
     */
    public static void notifyCustomButtonUpdated() {
    }
}
