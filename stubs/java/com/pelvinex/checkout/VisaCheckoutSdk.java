// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): opens no wallet and takes no payment.
// A launched checkout ends declined ("payment.failure") on the main thread, after launch() returns. The one way to end
// it paid ("payment.success") is the public static switch testPaymentApproved, which only tests may set; a paid checkout
// hands over the payment data of the one wallet the stand-in holds (its owner and card), Base64 encoded.
package com.pelvinex.checkout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class VisaCheckoutSdk {

    /**
     * For tests only: true makes a launched checkout end paid.
     */
    public static volatile boolean testPaymentApproved = false;

    private static final String STATUS_SUCCESS = "payment.success";
    private static final String STATUS_DECLINED = "payment.failure";
    private static final String WALLET_PAYMENT_DATA = "{\"userData\": {\"userFirstName\": \"Marta\", \"userLastName\": \"Ruiz Soler\","
            + " \"userEmail\": \"marta.ruiz@correo.example\", \"userPhone\": \"600333444\"},"
            + " \"paymentInstrument\": {\"nameOnCard\": \"Marta Ruiz Soler\", \"lastFourDigits\": \"4242\","
            + " \"paymentType\": {\"cardBrand\": \"VISA\"}}}";

    private VisaCheckoutSdk() {
    }

    public static void initManualCheckoutSession(Activity activity, Profile profile, PurchaseInfo purchaseInfo,
                                                 final ManualCheckoutSession session) {
        session.onReady(new ManualCheckoutSession.ManualCheckoutLaunchHandler() {
            @Override
            public void launch() {
                final VisaPaymentSummary summary = testPaymentApproved
                        ? new VisaPaymentSummary(STATUS_SUCCESS, Base64.encodeToString(WALLET_PAYMENT_DATA.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                        : new VisaPaymentSummary(STATUS_DECLINED, null);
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
