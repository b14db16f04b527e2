package mx.com.ia.cinepolis4.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;

/** A person who books seat E5 of "El faro del norte" without paying, then finds it in the profile's lists. */
public final class Booking {

    private static final String OLD_APP_PURCHASE = "[{\"tipoCompra\":\"TarjetaCredito\",\"idPelicula\":\"1\",\"idPeliculaVista\":\"MAD01\","
            + "\"nombrePelicula\":\"El faro del norte\",\"fechaOriginal\":\"2027-01-15\",\"horaFuncion\":\"21:00\",\"sala\":\"3\","
            + "\"idConjunto\":\"1\",\"nombreConjunto\":\"Cines Madrid Centro\",\"idShowtime\":\"77\",\"totalBoletos\":2,"
            + "\"totalCompra\":1900,\"VistaBookingNumber\":\"4521\",\"VistaBookingId\":\"WBK4521\",\"VistaTransNumber\":\"88004521\","
            + "\"boletos\":[{\"TicketTypeCode\":\"0001\",\"ticketTypeDescription\":\"Adulto\",\"PriceInCents\":950,\"Qty\":2}],"
            + "\"boletosArea\":{\"1\":{\"asientosSeleccionados\":[{\"IdFisico\":\"F:12\"},{\"IdFisico\":\"F:13\"}]}}}]";

    private Booking() {
    }

    /** A purchase of two seats, F12 and F13, that the app's older version kept, imported as the app does on its start. */
    public static void importOldAppPurchase() {
        RuntimeEnvironment.getApplication().getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE).edit()
                .putString("misCompras", OLD_APP_PURCHASE).commit();
        new BoletosV3Presenter(CinepolisApplication.getInstance()).getboletosv3();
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
