/*
 * Feeds a push carrying a title, a body and a web address to the app's FirebaseMessaginService and
 * checks what happens next. Both tests go through push(), which also asserts that exactly one
 * system notification was posted with the title. With no purchase open, tapping the notification
 * views the address directly, and the message is kept in the My Notifications list, whose row
 * opens the address again. With a food purchase screen open, the tap goes to NotificationActivity
 * instead, which asks first and opens the address only when confirmed.
 */
package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.notifications.NotificationActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationsActivity;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest extends ServerTest {

    /**
     * Sent under the pinpoint.url key and expected back as the data of every view intent in these
     * tests.
     */
    private static final String URL = "https://cinepolis.example/estrenos";

    private final Context app = RuntimeEnvironment.getApplication();

    /** Delivers a push with a web page, as Firebase does, and returns the system notification posted. */
    private Notification push() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Estrenos de la semana");
        data.put("body", "Ya puedes comprar tus entradas para El faro del norte.");
        data.put("pinpoint.url", URL);
        // The service is created through Robolectric and its handler is called directly with a
        // message built from the data map.
        Robolectric.setupService(FirebaseMessaginService.class).onMessageReceived(new RemoteMessage(data, null));

        // Reads what Robolectric's NotificationManager shadow recorded. Exactly one notification
        // must be there, so a second push in the same test would fail at this point.
        List<Notification> posted = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Estrenos de la semana", shadowOf(posted.get(0)).getContentTitle());
        return posted.get(0);
    }

    @Test
    public void aPushIsPostedKeptAndListedInMyNotifications() {
        // The shadow returns the Intent wrapped in the notification's PendingIntent without
        // sending it.
        Intent tap = shadowOf(push().contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(URL, tap.getDataString());

        Activity list = Robolectric.buildActivity(MyNotificationsActivity.class, new Intent(app, MyNotificationsActivity.class)).setup().get();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.shows(list, "Estrenos de la semana")
                && Screens.shows(list, "Ya puedes comprar tus entradas para El faro del norte.")));

        RecyclerView rows = list.findViewById(R.id.my_notifications);
        // Clicks the first row, which must open the same address as the notification did.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = Screens.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());
    }

    @Test
    public void aPushDuringAFoodPurchaseAsksBeforeLeavingIt() {
        // A selected cinema is stored in the app's prefs under CINEMA_SELECTED before the food
        // purchase screen is built.
        App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", new Cinema(101, "101", "cinepolis-madrid-centro", 1,
                "Cines Madrid Centro", "40.4200", "-3.7050", "910000101", "Calle Gran Vía 10, Madrid", 1,
                new Cinema.Settings(false, "regular", "cs101", "vco101", "iva"), 0));
        // Only setup() is called and the result is not kept. This screen is the open purchase
        // during which the push arrives.
        Robolectric.buildActivity(CompraAlimentosActivity.class, new Intent(app, CompraAlimentosActivity.class)
                .putExtra("isBuyWithAnnualPass", false).putExtra("TipoCompra", TipoCompra.ALIMENTOS)).setup();

        // Here the tap must target NotificationActivity rather than a view intent.
        Intent tap = shadowOf(push().contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        Activity question = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        assertTrue(Screens.texts(question).toString(), Screens.shows(question, "Visitar " + URL));

        // Started activities recorded earlier are cleared, so that nextStartedActivity below
        // returns the one opened by the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        question.findViewById(R.id.tv_open).performClick();
        // Confirming both finishes the question screen and starts the view of the address.
        assertTrue(question.isFinishing());
        assertEquals(URL, Screens.nextStartedActivity().getDataString());
    }
}
