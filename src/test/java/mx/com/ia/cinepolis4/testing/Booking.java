package mx.com.ia.cinepolis4.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;

/** A person who books seat E5 of "El faro del norte" without paying, then finds it in the profile's lists. */
public final class Booking {

    private Booking() {
    }

    public static CompraActivity unpaidBooking() {
        TicketFlow.startApp();
        CompraActivity compra = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(compra, "E5");
        TicketFlow.fillUserData(compra);
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_unpaid_booking);
        CheckBox terms = (CheckBox) TicketFlow.waitForView(compra, v -> v.getId() == R.id.checkbox);
        // The buyer reads the confirmation before tapping; the screen fills its details 500 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        if (!terms.isChecked()) TicketFlow.click(terms);
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.code_qr);
        return compra;
    }

    /** The list row that holds this view. */
    public static View row(View child) {
        View v = child;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
