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

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Booking;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;

@RunWith(RobolectricTestRunner.class)
public class MisBoletosTest extends ServerTest {

    private static final String OLD_APP_PURCHASE = "[{\"tipoCompra\":\"TarjetaCredito\",\"idPelicula\":\"1\",\"idPeliculaVista\":\"MAD01\","
            + "\"nombrePelicula\":\"El faro del norte\",\"fechaOriginal\":\"2027-01-15\",\"horaFuncion\":\"21:00\",\"sala\":\"3\","
            + "\"idConjunto\":\"1\",\"nombreConjunto\":\"Cines Madrid Centro\",\"idShowtime\":\"77\",\"totalBoletos\":2,"
            + "\"totalCompra\":1900,\"VistaBookingNumber\":\"4521\",\"VistaBookingId\":\"WBK4521\",\"VistaTransNumber\":\"88004521\","
            + "\"boletos\":[{\"TicketTypeCode\":\"0001\",\"ticketTypeDescription\":\"Adulto\",\"PriceInCents\":950,\"Qty\":2}],"
            + "\"boletosArea\":{\"1\":{\"asientosSeleccionados\":[{\"IdFisico\":\"F:12\"},{\"IdFisico\":\"F:13\"}]}}}]";

    @Test
    public void aPurchaseKeptByTheOldAppIsListedAndItsDetailShowsTheQrCode() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE).edit().putString("misCompras", OLD_APP_PURCHASE).commit();
        new BoletosV3Presenter(CinepolisApplication.getInstance()).getboletosv3();

        Activity boletos = Robolectric.buildActivity(MisBoletosActivity.class, new Intent(app, MisBoletosActivity.class)).setup().get();
        TextView title = (TextView) TicketFlow.waitForView(boletos,
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals("El faro del norte"));
        TicketFlow.click(Booking.row(title));

        ImageView qr = (ImageView) TicketFlow.waitForView(boletos, v -> v.getId() == R.id.img_qr_boletos);
        assertTrue(Screens.texts(boletos).toString(), Screens.shows(boletos, "Película: El faro del norte"));
        assertTrue(Screens.shows(boletos, "F12, F13"));
        assertTrue(Screens.shows(boletos, "88004521"));
        assertNotNull(qr.getDrawable());
    }
}
