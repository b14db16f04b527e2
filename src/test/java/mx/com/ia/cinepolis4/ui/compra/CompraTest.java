/*
 * Robolectric tests of the CompraActivity purchase flow, one per payment outcome, run on a fixed
 * screen size. Each test builds a purchase for one adult ticket and takes a different seat,
 * because the shared server keeps the seats taken by earlier tests. toUserData and toPayment bring
 * the flow to the user data or the payment step, and confirm accepts the terms and pays.
 * passTheBankPage and passTheZenroRenScreen run the external payment screens and hand their
 * results back to the purchase. After each test the server gateway and both SDK approval flags are
 * reset.
 */
package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.pelvinex.checkout.VisaCheckoutSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;

import pe.com.zenroren.lib.ZenroRenPaymentActivity;

/** The tests of this class share one server, so each one takes its own seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompraTest extends ServerTest {

    /**
     * The controller is kept next to the activity so passTheBankPage can pause and resume the
     * purchase around the bank page.
     */
    private ActivityController<CompraActivity> flow;
    private CompraActivity compra;

    @Before
    public void start() {
        TicketFlow.startApp();
    }

    /**
     * The approval flags are static and the server is shared by the class, so a value left here
     * would carry into the next test.
     */
    @After
    public void payNoMore() {
        server.setPaymentGateway(null);
        VisaCheckoutSdk.testPaymentApproved = false;
        ZenroRenPaymentActivity.testPaymentApproved = false;
    }

    @Test
    public void anUnpaidBookingIsConfirmedAndTheServerKeepsItsSeat() {
        toPayment("E5");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_unpaid_booking);
        confirm();
        // The QR code view appearing means the booking was confirmed.
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);

        // A second purchase for the same seat must be refused with seat_selection_unselected_seat,
        // which shows that the server kept the seat of the unpaid booking.
        CompraActivity next = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(next, "E5");
        assertEquals(next.getString(R.string.seat_selection_unselected_seat), TicketFlow.dialogText());
    }

    @Test
    public void aDeclinedPaymentIsToldToTheBuyer() {
        toPayment("E6");
        // No gateway is set in this test, and a payment with a known card number and PIN is
        // expected to be declined.
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_loyalty_points);
        ((TextView) TicketFlow.waitForView(compra, v -> v.getId() == R.id.num_tarjeta)).setText("3080000000000017");
        ((TextView) compra.findViewById(R.id.pin)).setText("1234");
        TicketFlow.click(compra.findViewById(R.id.btn_siguiente));
        confirm();
        assertDeclined();
    }

    @Test
    public void theBankCardIsDeclinedAfterTheBankPageAndBizumPays() {
        toPayment("E7");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_bank_card);
        confirm();
        passTheBankPage();
        assertDeclined();
        // The decline is dismissed and the flow goes back, so the payment method list is shown
        // again before the second method is chosen.
        TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        compra.onBackPressed();

        // From here the gateway approves every charge, whatever the method, amount or request.
        server.setPaymentGateway((method, amountInCents, request) -> true);
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_bizum);
        confirm();
        passTheBankPage();
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);
    }

    @Test
    public void visaCheckoutPaysWithTheWalletsCardOnceTheGatewayTakesIt() {
        // With this flag set, the wallet returns a card whose masked number the summary shows,
        // while the gateway still declines the first attempt.
        VisaCheckoutSdk.testPaymentApproved = true;
        toPayment("E8");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_visa_checkout);
        confirm();
        assertEquals("**** **** **** 4242", ((TextView) compra.findViewById(R.id.tv_detalle_pago)).getText().toString());
        assertDeclined();
        TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // Paying again with the same wallet card once the gateway approves must reach the
        // confirmation.
        server.setPaymentGateway((method, amountInCents, request) -> true);
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);
    }

    @Test
    public void zenroRenPaysOnceItsScreenApproves() {
        // The gateway approves from the start, so the first failure comes from the ZenroRen screen
        // while its flag is still false. The buyer is then shown
        // servicio_no_disponible_intenta_nuevamente instead of a decline.
        server.setPaymentGateway((method, amountInCents, request) -> true);
        toUserData("E9");
        // The save-data checkbox is ticked before the user data is filled in, a path none of the
        // other tests takes.
        TicketFlow.click(TicketFlow.waitForView(compra, v -> v.getId() == R.id.cb_guardarDatos));
        TicketFlow.fillUserData(compra);
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_visa_peru);
        confirm();
        passTheZenroRenScreen();
        assertEquals(compra.getString(R.string.servicio_no_disponible_intenta_nuevamente), TicketFlow.dialogText());
        TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_POSITIVE));

        ZenroRenPaymentActivity.testPaymentApproved = true;
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));
        passTheZenroRenScreen();
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);
    }

    @Test
    public void leavingTheConfirmationAtOnceDoesNotCrash() {
        toPayment("E10");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_unpaid_booking);
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.btn_realizar_compra);
        // Going back as soon as the confirmation button exists, with work possibly still pending,
        // must leave the payment method screen working.
        compra.onBackPressed();
        // idleFor advances the main looper's clock by one second and runs whatever was posted with
        // a delay up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.tv_payment_method);
    }

    private void toUserData(String seat) {
        flow = Robolectric.buildActivity(CompraActivity.class, TicketFlow.oneAdultTicket()).setup();
        compra = flow.get();
        TicketFlow.chooseSeat(compra, seat);
    }

    private void toPayment(String seat) {
        toUserData(seat);
        TicketFlow.fillUserData(compra);
    }

    /**
     * The current dialog text is the failure message, and startsWith accepts any reason that
     * follows the fixed prefix.
     */
    private void assertDeclined() {
        assertTrue(String.valueOf(TicketFlow.dialogText()), TicketFlow.waitFor(() -> TicketFlow.dialogText() != null
                && TicketFlow.dialogText().startsWith("El pago ha sido rechazado")));
    }

    /** The bank's page answers that it took the payment; the buyer comes back to the purchase. */
    private void passTheBankPage() {
        // The bank page is built from the intent the purchase started, not opened by the system.
        Intent opened = Screens.nextStartedActivity();
        ClearOnePayActivity bank = Robolectric.buildActivity(ClearOnePayActivity.class, opened).setup().get();
        WebView page = bank.findViewById(R.id.clear_one_web_view);
        // The test waits until the MobileFunctions interface is registered on the page before it
        // calls it.
        TicketFlow.waitFor(() -> shadowOf(page).getJavascriptInterface("MobileFunctions") != null);
        ((ClearOnePayActivity.ClearOneWebInterface<?>) shadowOf(page).getJavascriptInterface("MobileFunctions"))
                .resultPayTpv("{\"message\": \"OK\"}");
        // The result the page set is delivered between pause and resume, the same order in which a
        // real return reaches the purchase.
        TicketFlow.waitFor(bank::isFinishing);
        flow.pause();
        shadowOf(compra).receiveResult(opened, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        flow.resume();
    }

    private void passTheZenroRenScreen() {
        Intent opened = Screens.nextStartedActivity();
        Activity screen = Robolectric.buildActivity(ZenroRenPaymentActivity.class, opened).setup().get();
        // The result is read straight after setup with no wait, so the screen must have set it by
        // then.
        shadowOf(compra).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TicketFlow.waitFor(() -> true);
    }

    /** Reads the summary, ticks the terms and pays. */
    private void confirm() {
        // A non-empty payment method on the summary means the confirmation step is displayed.
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.tv_metodo_pago && ((TextView) v).getText().length() > 0);
        CheckBox terms = (CheckBox) TicketFlow.waitForView(compra, v -> v.getId() == R.id.checkbox);
        // Clicking a checked box would clear it, so the box is clicked only when unchecked, for
        // example on a retry after a decline.
        if (!terms.isChecked()) TicketFlow.click(terms);
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));
    }
}
