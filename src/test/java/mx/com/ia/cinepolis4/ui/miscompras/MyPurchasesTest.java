/*
 * Checks the purchases screen against records that the Booking helper sets up. An unpaid booking
 * is listed under the in-progress heading, and tapping its row opens a detail with a QR image, the
 * movie line and E5. A purchase imported from the old app is listed with its booking code.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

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

@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest extends ServerTest {

    @Test
    public void aBookingIsAPurchaseInProgressAndOpensItsDetail() {
        Booking.unpaidBooking();
        Activity compras = Robolectric.buildActivity(MyPurchasesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPurchasesActivity.class)).setup().get();
        // The list fills in after setup, so the test waits for the title. It keeps the view so
        // that its row can be found and tapped.
        TextView title = (TextView) TicketFlow.waitForView(compras,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("El faro del norte"));
        assertTrue(Screens.shows(compras, compras.getString(R.string.my_purchases_in_progress)));
        // Both the in-progress heading and the no-records message must show at the same time for
        // this booking.
        assertTrue(Screens.shows(compras, compras.getString(R.string.no_purchases_record)));

        TicketFlow.click(Booking.row(title));
        // The QR image appearing marks that the detail is on screen before its texts are read.
        TicketFlow.waitForView(compras, v -> v.getId() == R.id.img_qr_boletos);
        assertTrue(Screens.texts(compras).toString(), Screens.shows(compras, "Película: El faro del norte"));
        assertTrue(Screens.texts(compras).toString(), Screens.texts(compras).contains("E5"));
    }

    @Test
    public void aPurchaseImportedFromTheOldAppIsListedAsTickets() {
        Booking.importOldAppPurchase();
        Activity compras = Robolectric.buildActivity(MyPurchasesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPurchasesActivity.class)).setup().get();
        TicketFlow.waitForView(compras, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("El faro del norte"));
        // The code is checked only after the title has appeared, so the list has loaded by then.
        assertTrue(Screens.texts(compras).toString(), Screens.shows(compras, "WBK4521"));
    }
}
