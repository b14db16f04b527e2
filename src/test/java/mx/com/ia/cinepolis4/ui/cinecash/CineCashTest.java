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

    @Test
    public void signingInShowsTheMembersBalanceAndMovements() {
        TicketFlow.startApp();
        Activity login = Robolectric.buildActivity(CineCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CineCashActivity.class)).setup().get();
        ((TextView) TicketFlow.waitForView(login, v -> v.getId() == R.id.email)).setText("laura.gomez@correo.example");
        ((TextView) login.findViewById(R.id.password)).setText("Cine2026!");
        TicketFlow.click(login.findViewById(R.id.sing_in));

        Intent next = Screens.nextStartedActivity();
        assertEquals(CineCashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Activity cinecash = Robolectric.buildActivity(CineCashActivity.class, next).setup().get();
        assertTrue(Screens.texts(cinecash).toString(), Screens.waitFor(() -> Screens.shows(cinecash, "$ 25.0")));
        assertTrue(Screens.shows(cinecash, "Laura Gómez Pardo"));
        assertTrue(Screens.shows(cinecash, "Recarga de Cinecash"));
        assertTrue(Screens.shows(cinecash, "Pago de entradas"));
    }
}
