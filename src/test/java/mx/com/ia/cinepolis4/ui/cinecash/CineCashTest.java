/*
 * Signs a member in on CineCashActivity and checks the screen opened next. With the server running
 * it shows the balance, the name and the movements; with the server stopped it shows the network
 * error alert. signIn requires the login screen to finish and returns the intent it started, so
 * each test builds the following screen from that intent.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;

@RunWith(RobolectricTestRunner.class)
public class CineCashTest extends ServerTest {

    /** Signs the member in on the Cinecash screen and opens the screen it asks for next. */
    private static Intent signIn() {
        // startApp seeds the preferences and takes the home intent off the queue, so the next
        // intent read is the one started by signing in.
        TicketFlow.startApp();
        Activity login = Robolectric.buildActivity(CineCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CineCashActivity.class)).setup().get();
        ((TextView) TicketFlow.waitForView(login, v -> v.getId() == R.id.email)).setText("laura.gomez@correo.example");
        ((TextView) login.findViewById(R.id.password)).setText("Cine2026!");
        TicketFlow.click(login.findViewById(R.id.sing_in));

        Intent next = Screens.nextStartedActivity();
        assertEquals(CineCashActivity.class.getName(), next.getComponent().getClassName());
        // After signing in, the login screen must finish itself once it has started the next one.
        assertTrue(login.isFinishing());
        return next;
    }

    @Test
    public void signingInShowsTheMembersBalanceAndMovements() {
        Activity cinecash = Robolectric.buildActivity(CineCashActivity.class, signIn()).setup().get();
        // The balance text is awaited, while the name and the movements are checked right after it
        // without another wait.
        assertTrue(Screens.texts(cinecash).toString(), Screens.waitFor(() -> Screens.shows(cinecash, "$ 25.0")));
        assertTrue(Screens.shows(cinecash, "Laura Gómez Pardo"));
        assertTrue(Screens.shows(cinecash, "Recarga de Cinecash"));
        assertTrue(Screens.shows(cinecash, "Pago de entradas"));
    }

    @Test
    public void aBalanceThatCannotBeReachedShowsTheNetworkError() throws Exception {
        Intent next = signIn();
        // The server is stopped only after signing in, so the sign-in succeeds and the requests of
        // the next screen fail.
        server.stop();
        try {
            Activity cinecash = Robolectric.buildActivity(CineCashActivity.class, next).setup().get();
            String error = cinecash.getString(R.string.network_error);
            assertTrue(String.valueOf(TicketFlow.dialogText()), TicketFlow.waitFor(() -> error.equals(TicketFlow.dialogText())));
        } finally {
            // Restarted in finally, so later tests in the class get a running server and
            // backend.url again even when the assertion fails.
            startServer();
        }
    }
}
