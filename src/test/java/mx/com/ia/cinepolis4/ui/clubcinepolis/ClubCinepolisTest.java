/*
 * Robolectric tests of ClubCinepolisActivity for someone who already holds a loyalty card. Before
 * each test the app is started, the screen is built and the ya_tengo_tarjeta option is tapped.
 * saveCard then types a number and taps save. One test expects a known card to show the member's
 * name, level, points and a movement. The other expects an unknown card to be refused by a dialog,
 * then asks for the PIN of a known card and expects a masked email in the reply.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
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
public class ClubCinepolisTest extends ServerTest {

    private Activity club;

    @Before
    public void openTheClubWithoutACard() {
        TicketFlow.startApp();
        club = Robolectric.buildActivity(ClubCinepolisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubCinepolisActivity.class)).setup().get();
        TicketFlow.click(club.findViewById(R.id.ya_tengo_tarjeta));
    }

    private void saveCard(String number) {
        ((TextView) TicketFlow.waitForView(club, v -> v.getId() == R.id.num_tarjeta)).setText(number);
        TicketFlow.click(club.findViewById(R.id.guardar_tarjeta));
    }

    @Test
    public void theMembersCardShowsHerLevelPointsAndMovements() {
        saveCard("3080000000000017");
        // Only the movement is waited for; the name, level and points checks do not wait, so they
        // must already be on screen when it appears.
        assertTrue(Screens.texts(club).toString(), Screens.waitFor(() -> Screens.shows(club, "Compra de entradas")));
        assertTrue(Screens.shows(club, "Laura Gómez Pardo"));
        assertTrue(Screens.shows(club, "Fan"));
        assertTrue(Screens.shows(club, "70.0 puntos"));
    }

    @Test
    public void anUnknownCardIsRefusedAndAKnownOneGetsItsPinSentByEmail() {
        saveCard("3080000000000099");
        assertTrue(Screens.waitFor(() -> TicketFlow.dialog() != null));
        assertEquals("El número de tarjeta o el NIP no son correctos.", TicketFlow.dialogText());
        // The error dialog is dismissed before the next number is typed.
        TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_POSITIVE));

        ((TextView) TicketFlow.waitForView(club, v -> v.getId() == R.id.num_tarjeta)).setText("3080000000000017");
        TicketFlow.click(club.findViewById(R.id.btn_recover_nip));
        // The literal comes first in equals, so a null dialog text keeps the wait going instead of
        // throwing.
        assertTrue(Screens.waitFor(() -> "Hemos enviado tu NIP a l***@correo.example.".equals(TicketFlow.dialogText())));
    }
}
