/*
 * Checks the ticket screen of a showtime at a fixed 360 by 640 dp, xhdpi screen. A fresh tickets
 * screen is opened before each test. One test prices ticket counts, sums them with tax and carries
 * them to the purchase screen. The other enters promotion folios: one folio number is answered
 * with an error dialog, and a card number with its NIP is accepted and shown back on the tickets
 * screen.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TicketsSelectTest extends ServerTest {

    /**
     * Set anew by openTheShowtime before every test; sheet() looks dialogs up in this screen's
     * fragment manager.
     */
    private TicketsSelectActivity tickets;

    @Before
    public void openTheShowtime() {
        TicketFlow.startApp();
        tickets = TicketFlow.openTickets();
    }

    @Test
    public void theTicketsArePricedAddedUpAndTakenToTheSeats() {
        TicketFlow.addTicket(tickets, "Adulto");
        TicketFlow.addTicket(tickets, "Adulto");
        TicketFlow.addTicket(tickets, "Niño");
        // Two adults and one child must come to 23.50 €. Both strings must be present as whole
        // texts, since containsAll compares them exactly.
        assertTrue(Screens.texts(tickets).toString(), Screens.texts(tickets).containsAll(Arrays.asList("Total con IVA", "23.50 €")));

        CompraActivity compra = TicketFlow.open(TicketFlow.toSeats(tickets));
        // The purchase screen lists each ticket type with its count in brackets.
        assertTrue(Screens.texts(compra).toString(),
                TicketFlow.waitFor(() -> Screens.shows(compra, "Adulto (2)") && Screens.shows(compra, "Niño (1)")));
    }

    @Test
    public void aFolioIsCheckedByTheServerBeforeItsFreeTicketIsOffered() {
        TicketFlow.click(TicketFlow.waitForView(tickets, v -> v.getId() == R.id.iv_have_card_promotion));
        // The first sheet is found by its fragment tag, and tapping its option opens the folio
        // sheet.
        TicketFlow.click(TicketFlow.waitForView(sheet("SelectCardPromotionDialog"), v -> v.getId() == R.id.ll_league_select));
        // A supplier rather than a view, so each lookup searches for the sheet again.
        Supplier<View> sheet = sheet("InsertFolioPromotionDialog");
        TextView folio = (TextView) TicketFlow.waitForView(sheet, v -> v.getId() == R.id.et_enter_folio);

        // This twelve-digit folio must produce an error dialog that quotes the number back.
        folio.setText("500001234567");
        TicketFlow.click(TicketFlow.waitForView(sheet, v -> v.getId() == R.id.ll_add_card_folio));
        assertTrue(TicketFlow.waitFor(() -> TicketFlow.dialog() != null));
        assertEquals("El folio 500001234567 no es válido.", TicketFlow.dialogText());
        TicketFlow.click(TicketFlow.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // The field is emptied before the new number is typed with spaces. The tickets screen must
        // then show "Folio" followed by the digits without the spaces.
        folio.setText("");
        folio.setText("4000 0123 4567");
        ((TextView) TicketFlow.waitForView(sheet, v -> v.getId() == R.id.et_nip)).setText("1234");
        TicketFlow.click(TicketFlow.waitForView(sheet, v -> v.getId() == R.id.ll_add_card_folio));
        assertTrue(Screens.texts(tickets).toString(), TicketFlow.waitFor(() -> Screens.shows(tickets, "Folio 400001234567")));
    }

    private Supplier<View> sheet(String tag) {
        return () -> {
            DialogFragment dialog = (DialogFragment) tickets.getSupportFragmentManager().findFragmentByTag(tag);
            // Gives null until both the fragment and its dialog exist. Otherwise it gives the
            // dialog window's decor view, the root searched for ids.
            return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
        };
    }
}
