package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;

/** The tests of this class share one server, so each one takes its own seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompraTest extends ServerTest {

    private CompraActivity compra;

    @Before
    public void start() {
        TicketFlow.startApp();
    }

    @Test
    public void anUnpaidBookingIsConfirmedAndTheServerKeepsItsSeat() {
        toPayment("E5");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_unpaid_booking);
        confirm();
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);

        CompraActivity next = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(next, "E5");
        assertEquals(next.getString(R.string.seat_selection_unselected_seat), TicketFlow.dialogText());
    }

    @Test
    public void aDeclinedPaymentIsToldToTheBuyer() {
        toPayment("E6");
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_loyalty_points);
        ((TextView) TicketFlow.waitForView(compra, v -> v.getId() == R.id.num_tarjeta)).setText("3080000000000017");
        ((TextView) compra.findViewById(R.id.pin)).setText("1234");
        TicketFlow.click(compra.findViewById(R.id.btn_siguiente));
        confirm();
        assertTrue(String.valueOf(TicketFlow.dialogText()), TicketFlow.waitFor(() -> TicketFlow.dialogText() != null
                && TicketFlow.dialogText().startsWith("El pago ha sido rechazado")));
    }

    private void toPayment(String seat) {
        compra = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(compra, seat);
        TicketFlow.fillUserData(compra);
    }

    /** Reads the summary, ticks the terms and pays. */
    private void confirm() {
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.tv_metodo_pago && ((TextView) v).getText().length() > 0);
        CheckBox terms = (CheckBox) TicketFlow.waitForView(compra, v -> v.getId() == R.id.checkbox);
        if (!terms.isChecked()) TicketFlow.click(terms);
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));
    }
}
