/*
 * Runs the first-launch intro with fine location granted and checks where its next button leads.
 * With no known location, the intro starts the city list. With a GPS fix near Madrid, it asks
 * whether to show that city's billboard, and a yes starts home. Home then shows a welcome dialog,
 * which is removed by its close image.
 */
package mx.com.ia.cinepolis4.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.IntroAppDialog;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest extends ServerTest {

    /**
     * Intro activity, built fresh in setup for each test from the intent the splash started.
     */
    private Activity intro;

    @Before
    public void firstRun() {
        // Granted before the splash is built, so the permission already holds for every screen
        // that setup builds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        intro = Robolectric.buildActivity(IntroActivity.class, Screens.nextStartedActivity()).setup().get();
    }

    @Test
    public void withNoLocationTheIntroOpensTheCityChoice() {
        intro.findViewById(R.id.next).performClick();
        // This test sets no last known location, which is the case that leads to the city list.
        assertEquals(CitiesActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearACityTheIntroOpensItsBillboardWithTheWelcome() {
        Location madrid = new Location(LocationManager.GPS_PROVIDER);
        madrid.setLatitude(40.42);
        madrid.setLongitude(-3.70);
        madrid.setTime(System.currentTimeMillis());
        // The shadow makes this fix the GPS provider's last known location for the intro's
        // location service.
        shadowOf((LocationManager) intro.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, madrid);

        intro.findViewById(R.id.next).performClick();
        // The question is shown some time after the click, so the test waits for a dialog before
        // reading its message.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("¿Quieres ver la cartelera de Madrid?",
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.nextStartedActivity();
        assertEquals(HomeActivityMVP.class.getName(), next.getComponent().getClassName());

        // Home is built from the intent the intro started, so it gets the same extras as it would
        // in the app.
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The welcome dialog is found by using its class name as the fragment tag; the idle just
        // before lets that transaction commit.
        DialogFragment welcome = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(IntroAppDialog.class.getName());
        assertTrue(welcome.getDialog().isShowing());
        assertTrue(HomeScreens.texts(welcome.getDialog().getWindow().getDecorView())
                .contains("Bienvenido: consulta la cartelera, compra tus boletos y pide tus alimentos"));
        welcome.getDialog().findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded being false after the close tap and idle means the fragment was removed, not
        // just hidden.
        assertFalse(welcome.isAdded());
    }
}
