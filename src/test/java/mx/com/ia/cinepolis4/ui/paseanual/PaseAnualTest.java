/*
 * Enters a card number and PIN on the annual pass screen and checks both outcomes. Setup starts
 * the app through TicketFlow before building the pass screen. The accepted pair starts the club
 * screen flagged as an annual pass and finishes the pass screen. A wrong PIN leaves a dialog with
 * the error message.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;

@RunWith(RobolectricTestRunner.class)
public class PaseAnualTest extends ServerTest {

    private Activity pase;

    @Before
    public void openTheAnnualPassFromTheProfile() {
        TicketFlow.startApp();
        pase = Robolectric.buildActivity(PaseAnualActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaseAnualActivity.class)).setup().get();
    }

    /**
     * Waits for the number field first, since the form may appear after setup. The PIN field is
     * then read directly, so it must already be present by then.
     */
    private void enter(String number, String pin) {
        ((TextView) TicketFlow.waitForView(pase, v -> v.getId() == R.id.et_numero_tarjeta)).setText(number);
        ((TextView) pase.findViewById(R.id.et_pin)).setText(pin);
        TicketFlow.click(pase.findViewById(R.id.btn_save));
    }

    @Test
    public void theMembersPassIsAcceptedAndOpensInTheClubScreen() {
        enter("9000000000000001", "4321");
        Intent next = Screens.nextStartedActivity();
        assertEquals(ClubCinepolisActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_annual_pass", false));
        // The pass screen must be finishing once it has handed off to the club screen.
        assertTrue(pase.isFinishing());
    }

    @Test
    public void aWrongPinIsRefusedAndTheUserIsTold() {
        // Same card number as the accepted case, so only the PIN differs.
        enter("9000000000000001", "1111");
        assertTrue(Screens.waitFor(() -> TicketFlow.dialog() != null));
        assertEquals("El número de tarjeta o el NIP no son correctos.", TicketFlow.dialogText());
    }
}
