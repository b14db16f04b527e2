/*
 * Robolectric tests of the account session around purchases and the CineCash screen, run against
 * the server that ServerTest provides. The first test takes a one-adult-ticket purchase to the
 * CineCash payment method and signs in on the screen that opens. It then checks that the purchase
 * shows the profile's full name rather than the name typed on the form. The second test signs in
 * and calls expireAccessTokens on the server. It then checks that the balance still loads and that
 * the stored token has changed. Both tests call TicketFlow.startApp before building any screen.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashActivity;
import mx.com.ia.cinepolis4.ui.compra.CineCashPurchaseActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;

@RunWith(RobolectricTestRunner.class)
public class CinepolisIdSessionTest extends ServerTest {

    /**
     * Waits until a view with the given id exists in the activity, then sets its text. The cast
     * throws ClassCastException if that view is not a TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) TicketFlow.waitForView(activity, v -> v.getId() == id)).setText(text);
    }

    /**
     * Returns an empty string when no token is saved, so a comparison before and after renewal
     * still works when sign-in stored nothing.
     */
    private static String token() {
        return CinepolisApplication.getInstance().getPreferences().getString("clubcinepolisid.token", "");
    }

    @Test
    public void signingInToPayWithCinecashPutsHerProfileOnThePurchase() {
        TicketFlow.startApp();
        ActivityController<CompraActivity> compra = Robolectric.buildActivity(CompraActivity.class, TicketFlow.oneAdultTicket()).setup();
        TicketFlow.chooseSeat(compra.get(), "E6");
        type(compra.get(), R.id.et_name, "Laura");
        type(compra.get(), R.id.et_last_name, "G.");
        type(compra.get(), R.id.et_phone, "600111222");
        type(compra.get(), R.id.et_email, "laura.gomez@correo.example");
        TicketFlow.click(compra.get().findViewById(R.id.btn_next));
        RecyclerView methods = (RecyclerView) TicketFlow.waitForView(compra.get(), v -> v.getId() == R.id.rv_medios_pago);
        // RecyclerView only binds the rows it lays out, so the list is scrolled to its last entry
        // before choosePaymentMethod searches it.
        methods.scrollToPosition(methods.getAdapter().getItemCount() - 1);
        TicketFlow.choosePaymentMethod(compra.get(), R.string.payment_method_label_cinecash);

        // The test reads the started intent and builds the login activity from it by hand. It
        // pauses the purchase first, as the system would when another screen comes on top.
        Intent next = Screens.nextStartedActivity();
        assertEquals(CineCashPurchaseActivity.class.getName(), next.getComponent().getClassName());
        compra.pause();
        Activity login = Robolectric.buildActivity(CineCashPurchaseActivity.class, next).setup().get();
        TextView email = (TextView) TicketFlow.waitForView(login, v -> v.getId() == R.id.email);
        // The login screen must arrive prefilled with the email typed in the user data step.
        assertEquals("laura.gomez@correo.example", email.getText().toString());
        type(login, R.id.password, "Cine2026!");
        TicketFlow.click(login.findViewById(R.id.sing_in));
        // The result of waitFor is asserted, so a login that never finishes fails here rather than
        // at the later name check.
        assertTrue(TicketFlow.waitFor(login::isFinishing));

        // The purchase is resumed only after the login finishes, and then the test waits until the
        // name field holds text.
        compra.resume();
        TextView name = (TextView) TicketFlow.waitForView(compra.get(), v -> v.getId() == R.id.tv_name);
        TicketFlow.waitFor(() -> name.getText().length() > 0);
        // The expected name differs from the name and last name typed on the form, so it can only
        // come from the signed-in profile. The screen's texts form the failure message.
        assertEquals(Screens.texts(compra.get()).toString(), "Laura Gómez Pardo", name.getText().toString());
    }

    @Test
    public void anExpiredSessionIsRenewedAndHerBalanceStillShows() {
        TicketFlow.startApp();
        Activity login = Robolectric.buildActivity(CineCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CineCashActivity.class)).setup().get();
        type(login, R.id.email, "laura.gomez@correo.example");
        type(login, R.id.password, "Cine2026!");
        TicketFlow.click(login.findViewById(R.id.sing_in));
        Intent next = Screens.nextStartedActivity();
        // Token stored by this sign-in, kept so the test can show later that a new one replaced
        // it.
        String signedIn = token();

        // After this call the CineCash screen must still show the balance, and the final assertion
        // requires the stored token to differ from the one saved above.
        server.expireAccessTokens();
        Activity cinecash = Robolectric.buildActivity(CineCashActivity.class, next).setup().get();
        // Passing the screen's texts as the message shows what was displayed if the balance never
        // appears.
        assertTrue(Screens.texts(cinecash).toString(), Screens.waitFor(() -> Screens.shows(cinecash, "$ 25.0")));
        assertNotEquals(signedIn, token());
    }
}
