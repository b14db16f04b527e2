/*
 * Stand-in for the payment processor behind the app's backend, which cannot be had. Payment is
 * billing: the stand-in server declines every charge unless a test sets another gateway with
 * StandInServer.setPaymentGateway.
 */
package standin.server;

import com.google.gson.JsonObject;

public interface PaymentGateway {

    /**
     * Asked once per payment. method is the purchase path's last part ("bank_card", "paypal",
     * "cinecash", ...), amountInCents the order total the server computed, request the body the
     * app sent. Returns true to approve the charge.
     */
    boolean charge(String method, long amountInCents, JsonObject request);

    PaymentGateway DECLINING = (method, amountInCents, request) -> false;
}
