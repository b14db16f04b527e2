/*
 * Drives the food checkout end to end against the fake server from ServerTest, once per payment
 * method. Tests that expect success install a gateway lambda that approves only the method, amount
 * or card they expect, and clear it in finally; with no gateway set the server declines, which the
 * decline tests rely on. Amounts are in cents, and 200 is the 2.00 € of one water. Results are
 * read from screen texts, the latest alert dialog or the latest toast, polled with
 * FoodScreens.await.
 */
package com.ia.alimentoscinepolis.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.metododepago.PayPalFragment;
import com.pelvinex.checkout.VisaCheckoutSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class CompraAlimentosTest extends ServerTest {

    @Test
    public void aPaidOrderEndsWithItsConfirmation() {
        // Only a 2.00 € charge is approved, so a wrong amount ends in the decline dialog instead
        // of the confirmation.
        server.setPaymentGateway((method, amountInCents, request) -> amountInCents == 200);
        try {
            CompraAlimentosActivity purchase = FoodScreens.checkout().get();

            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra")
                    && Screens.shows(purchase, "Recoge tu pedido en la barra hasta 15 minutos antes de la función."));
            List<String> shown = Screens.texts(purchase);
            // The cinema name is expected as the text shown right after that label.
            assertEquals(shown.toString(), "Cines Madrid Centro", shown.get(shown.indexOf("Tus alimentos estarán listos en") + 1));
        } finally {
            server.setPaymentGateway(null);
        }
    }

    @Test
    public void aDeclinedCardPaymentIsToldToThePerson() {
        CompraAlimentosActivity purchase = FoodScreens.checkout().get();

        // No gateway is set, so the charge is declined and the message must show in a visible
        // alert dialog.
        FoodScreens.await(purchase, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && "El pago ha sido rechazado. No se ha hecho ningún cargo."
                    .equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }

    @Test
    public void bizumPaysThroughTheBanksPage() {
        // Approves any method whose name starts with bizum, whatever the amount.
        server.setPaymentGateway((method, amountInCents, request) -> method.startsWith("bizum"));
        try {
            CompraAlimentosActivity purchase = FoodScreens.checkout(FoodScreens.cart(1, "Agua", 1), R.string.payment_method_label_bizum).get();

            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra"));
        } finally {
            server.setPaymentGateway(null);
        }
    }

    @Test
    public void payPalPaysWhatThePersonApprovedOnItsPage() {
        // Approves only a PayPal charge of 2.00 €, the one water in the cart.
        server.setPaymentGateway((method, amountInCents, request) -> method.equals("paypal") && amountInCents == 200);
        try {
            CompraAlimentosActivity purchase = payWithPayPal();

            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra"));
        } finally {
            server.setPaymentGateway(null);
        }
    }

    @Test
    public void aDeclinedPayPalPaymentIsToldToThePerson() {
        CompraAlimentosActivity purchase = payWithPayPal();

        // No gateway is set here, so the PayPal payment is declined.
        FoodScreens.await(purchase, () -> told("El pago ha sido rechazado. No se ha hecho ningún cargo."));
    }

    /** Picks PayPal, approves on its page and pays on the confirmation. */
    private static CompraAlimentosActivity payWithPayPal() {
        CompraAlimentosActivity purchase = FoodScreens.paymentMethods(FoodScreens.cart(1, "Agua", 1)).get();
        FoodScreens.click(purchase, "PayPal");
        // Waits for the PayPal page in its WebView and for the MobileFunctions bridge, because the
        // steps below use both.
        FoodScreens.await(purchase, () -> purchase.findViewById(R.id.webview) != null
                && shadowOf((WebView) purchase.findViewById(R.id.webview)).getJavascriptInterface("MobileFunctions") != null);
        // Plays the page's part: the load is reported finished with the last requested URL, then
        // the bridge is called with the token and payer id of an approval.
        WebView page = purchase.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        ((PayPalFragment.webViewJavaScriptInterface) shadowOf(page).getJavascriptInterface("MobileFunctions"))
                .resultPayPal("{\"token\": \"EC-1\", \"payer_id\": \"P1\"}");
        // The outcome of this payment depends on the gateway the calling test set.
        FoodScreens.pay(purchase);
        return purchase;
    }

    /**
     * True only when the latest alert dialog is showing with exactly this message; the tests poll
     * it through await.
     */
    private static boolean told(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
    }

    @Test
    public void aVisaCheckoutDeclinedInItsWalletLeavesThePersonOnThePaymentMethods() {
        CompraAlimentosActivity purchase = FoodScreens.paymentMethods(FoodScreens.cart(1, "Agua", 1)).get();
        FoodScreens.click(purchase, "Visa Checkout");

        // Without the approval switch the wallet fails, and the app shows the SDK's failure text
        // with its result code as a toast.
        FoodScreens.await(purchase, () -> "Sdk not initialized  failed, Result Code : 1".equals(ShadowToast.getTextOfLatestToast()));
        // The payment method list is still on screen after the failure.
        assertTrue(Screens.shows(purchase, "PayPal"));
    }

    @Test
    public void visaCheckoutPaysWithTheWalletsCardWhenTheGatewayTakesIt() {
        // Static switch that makes the wallet approve; reset in finally because it outlives the
        // test.
        VisaCheckoutSdk.testPaymentApproved = true;
        server.setPaymentGateway((method, amountInCents, request) -> amountInCents == 200);
        try {
            CompraAlimentosActivity purchase = FoodScreens.paymentMethods(FoodScreens.cart(1, "Agua", 1)).get();
            FoodScreens.click(purchase, "Visa Checkout");
            FoodScreens.pay(purchase);

            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra"));
        } finally {
            VisaCheckoutSdk.testPaymentApproved = false;
            server.setPaymentGateway(null);
        }
    }

    @Test
    public void theCardFormRefusesAnEmptyCardNumberAndPaysWithTheTypedCardWhenTheGatewayTakesIt() {
        CompraAlimentosActivity purchase = FoodScreens.paymentMethods(FoodScreens.cart(1, "Agua", 1)).get();
        FoodScreens.click(purchase, "American Express");
        FoodScreens.await(purchase, () -> purchase.findViewById(R.id.et_cardnumber) != null);
        // Next with an empty card number must show an error and keep the form open.
        purchase.findViewById(R.id.btn_next).performClick();
        FoodScreens.await(purchase, () -> told("Escribe el número de tarjeta"));
        assertTrue(purchase.findViewById(R.id.et_cardnumber).isShown());
        // Dismissed so that the next told check can only pass on a new dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) purchase.findViewById(R.id.et_cardnumber)).setText("378282246310005");
        ((EditText) purchase.findViewById(R.id.et_expiry_date)).setText("12/2030");
        ((EditText) purchase.findViewById(R.id.et_cvv)).setText("1234");
        // With the card filled in, the form moves on; no gateway is set yet, so this first payment
        // is declined.
        purchase.findViewById(R.id.btn_next).performClick();
        FoodScreens.pay(purchase);
        FoodScreens.await(purchase, () -> told("El pago ha sido rechazado. No se ha hecho ningún cargo."));

        // Now approves only 2.00 € for a request holding the typed number, which proves the form's
        // card reaches the server.
        server.setPaymentGateway((method, amountInCents, request) -> amountInCents == 200 && request.toString().contains("378282246310005"));
        try {
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            // Retries from the same confirmation screen after the decline.
            purchase.findViewById(R.id.btn_realizar_compra).performClick();
            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra"));
        } finally {
            server.setPaymentGateway(null);
        }
    }
}
