/*
 * Checks that a purchase stored through Booking.importOldAppPurchase appears in the tickets list,
 * and that tapping it opens a detail showing the movie, the seats, a number and a QR image.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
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

@RunWith(RobolectricTestRunner.class)
public class MisBoletosTest extends ServerTest {

    @Test
    public void aPurchaseKeptByTheOldAppIsListedAndItsDetailShowsTheQrCode() {
        Context app = RuntimeEnvironment.getApplication();
        Booking.importOldAppPurchase();

        Activity boletos = Robolectric.buildActivity(MisBoletosActivity.class, new Intent(app, MisBoletosActivity.class)).setup().get();
        // Waits for the movie title, taps the list row that Booking.row finds around it, and then
        // waits for the detail's QR view before checking any texts.
        TextView title = (TextView) TicketFlow.waitForView(boletos,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("El faro del norte"));
        TicketFlow.click(Booking.row(title));

        ImageView qr = (ImageView) TicketFlow.waitForView(boletos, v -> v.getId() == R.id.img_qr_boletos);
        assertTrue(Screens.texts(boletos).toString(), Screens.shows(boletos, "Película: El faro del norte"));
        assertTrue(Screens.shows(boletos, "F12, F13"));
        assertTrue(Screens.shows(boletos, "88004521"));
        // A non-null drawable shows the QR image was actually set, not only that its view was laid
        // out.
        assertNotNull(qr.getDrawable());
    }
}
