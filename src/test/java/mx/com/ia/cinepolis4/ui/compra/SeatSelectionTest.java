/*
 * Robolectric tests of seat selection in CompraActivity, run on a fixed screen size. Each test
 * starts the app and uses a seat of its own, because the server keeps seats across the class. One
 * test checks that a free seat leads on to the user data form. Another checks that a seat held by
 * one purchase is refused to a second purchase, with a dialog naming the seat. The last checks
 * that tapping a seat outside the chosen ticket's area shows the unselected-seat toast.
 */
package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/** The tests of this class share one server, so each one takes its own seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SeatSelectionTest extends ServerTest {

    @Before
    public void start() {
        TicketFlow.startApp();
    }

    @Test
    public void theSeatTappedOnTheMapIsTakenAndThePurchaseGoesOn() {
        CompraActivity compra = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(compra, "C5");
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.et_name);
    }

    @Test
    public void aSeatHeldByOneBuyerIsRefusedToTheNext() {
        // The late buyer's intent is made first, but it is only opened after the first buyer holds
        // the seat.
        Intent late = TicketFlow.oneAdultTicket();
        CompraActivity first = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(first, "D5");
        // The name field appearing shows that the first buyer holds D5 before the second one
        // tries.
        TicketFlow.waitForView(first, v -> v.getId() == R.id.et_name);

        TicketFlow.chooseSeat(TicketFlow.open(late), "D5");
        // The dialog text is the failure message, so an unexpected refusal text shows if the wait
        // times out.
        assertTrue(String.valueOf(TicketFlow.dialogText()),
                TicketFlow.waitFor(() -> "La butaca D5 ya está ocupada. Elige otra.".equals(TicketFlow.dialogText())));
    }

    @Test
    public void aSeatOfAnAreaWithoutTicketsAsksForTheSeatsOfTheTickets() {
        TicketsSelectActivity tickets = TicketFlow.openTickets("2", "20:15");
        TicketFlow.addTicket(tickets, "Adulto");
        CompraActivity compra = TicketFlow.open(TicketFlow.toSeats(tickets));
        // tapSeat is used instead of chooseSeat here, and the refusal is expected as a toast
        // rather than a dialog.
        TicketFlow.tapSeat(compra, "G5");
        assertEquals(compra.getString(R.string.seat_selection_unselected_seat), ShadowToast.getTextOfLatestToast());
    }
}
