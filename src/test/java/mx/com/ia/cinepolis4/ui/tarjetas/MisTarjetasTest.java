/*
 * Signs a member in on the login screen, then opens the cards list and checks that the member's
 * club card appears, masked to its last four digits, next to the option to add an annual pass.
 * Tapping the card's row must start the club screen with the flag marking that it came from the
 * cards list, and that screen must show the member's points.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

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
import mx.com.ia.cinepolis4.testing.Booking;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;

@RunWith(RobolectricTestRunner.class)
public class MisTarjetasTest extends ServerTest {

    @Test
    public void theSignedInMembersClubCardIsListedAndOpensTheClub() {
        TicketFlow.startApp();
        Activity login = Robolectric.buildActivity(CinepolisIdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CinepolisIdActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText("laura.gomez@correo.example");
        ((TextView) login.findViewById(R.id.password)).setText("Cine2026!");
        TicketFlow.click(login.findViewById(R.id.sing_in));
        // The cards screen is built only after the login screen finishes, so it starts with the
        // member already signed in.
        assertTrue(Screens.waitFor(login::isFinishing));

        Activity tarjetas = Robolectric.buildActivity(MisTarjetasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MisTarjetasActivity.class)).setup().get();
        TextView card = (TextView) TicketFlow.waitForView(tarjetas,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("**** **** **** 0017"));
        assertTrue(Screens.texts(tarjetas).toString(), Screens.shows(tarjetas, "Agregar pase anual"));

        // The tap goes to the row that holds the card text, not to the text view itself.
        TicketFlow.click(Booking.row(card));
        Intent next = Screens.nextStartedActivity();
        assertEquals(ClubCinepolisActivity.class.getName(), next.getComponent().getClassName());
        // The default of false makes a missing flag fail the assertion.
        assertTrue(next.getBooleanExtra(ClubCinepolisActivity.EXTRA_IS_FROM_MISTARJETAS, false));
        Activity club = Robolectric.buildActivity(ClubCinepolisActivity.class, next).setup().get();
        // The points are waited for rather than checked once, and the club screen's texts become
        // the failure message.
        assertTrue(Screens.texts(club).toString(), Screens.waitFor(() -> Screens.shows(club, "70.0 puntos")));
    }
}
