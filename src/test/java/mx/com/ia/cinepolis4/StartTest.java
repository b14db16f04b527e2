package mx.com.ia.cinepolis4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    /**
     * The splash is set up and then left; only the intent it starts next is used.
     */
    private static Intent start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    @Test
    public void firstRunOpensTheIntro() {
        // With no preferences written, the first run goes to the intro.
        assertEquals("mx.com.ia.cinepolis4.ui.intro.IntroActivity", start().getComponent().getClassName());
    }

    @Test
    public void aChosenCityOpensTheHomeWithItsBillboard() {
        // The same preferences FoodScreens.home writes: tutorial seen, location not granted, city
        // 1 in ES; commit writes them before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", 1).putString("current.country", "ES").commit();

        Intent home = start();
        assertEquals(HomeActivityMVP.class.getName(), home.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(HomeActivityMVP.class, home).setup().get();
        // The billboard may load after setup, so its title is waited for.
        assertTrue(Screens.waitFor(() -> HomeScreens.billboard(activity).contains("El faro del norte")));
    }

    @Test
    public void theOldAppsCinecashUserFillsTheBuyersDataAfterTheUpgrade() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cinecash", Context.MODE_PRIVATE).edit()
                .putString("cinecash_correo", "laura.gomez@correo.example").putString("cinecash_nombre", "Laura Gómez Pardo").commit();
        // Only the old app's Cinecash file holds data; the upgrade moves it as the app does on its start.
        new BoletosV3Presenter(CinepolisApplication.getInstance()).getDatosUsuario();

        // The ticket flow runs after the move, so the purchase form finds the moved data.
        TicketFlow.startApp();
        CompraActivity compra = TicketFlow.open(TicketFlow.oneAdultTicket());
        TicketFlow.chooseSeat(compra, "E5");
        TextView email = (TextView) TicketFlow.waitForView(compra, v -> v.getId() == R.id.et_email);
        assertEquals("laura.gomez@correo.example", email.getText().toString());
        // From the stored full name "Laura Gómez Pardo", the last-name field shows "Gómez Pardo",
        // the words after the first.
        assertEquals("Gómez Pardo", ((TextView) compra.findViewById(R.id.et_last_name)).getText().toString());
    }

    @Test
    public void aServerErrorOnTheFirstRunIsShown() throws Exception {
        // A backend that answers every request, the splash's first one included, with an internal error.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so the splash's first request and any later one get
        // status 500 with a JSON body.
        failing.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"message\":\"Error interno\"}".getBytes(StandardCharsets.UTF_8);
            // The body length is sent with the headers, so the response has a fixed length before
            // the body is written.
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        // Port 0 let the system pick a free port, read back here; the property is set before the
        // splash is built, so its requests go to this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            String error = splash.getString(R.string.error_network_first_settings);
            // The expected message comes from the app's own resources, so the check follows its
            // wording in the current configuration.
            assertTrue(String.valueOf(TicketFlow.dialogText()), TicketFlow.waitFor(() -> error.equals(TicketFlow.dialogText())));
        } finally {
            // Restores the shared server's address before stopping the failing one, so later tests
            // are not left pointing at it; a delay of 0 stops it at once.
            System.setProperty("backend.url", server.url());
            failing.stop(0);
        }
    }
}
