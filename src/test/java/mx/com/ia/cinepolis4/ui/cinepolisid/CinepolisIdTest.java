/*
 * Robolectric tests of signing in on CinepolisIdActivity. signIn builds the screen from a given
 * intent, fills a fixed member email and the given password, and taps the button. Each caller then
 * waits for the outcome itself. One test reaches the screen from the home profile tab, after
 * seeding preferences that mark the tutorial done and location refused. It checks that home shows
 * the profile name once the login screen finishes. The other test uses a wrong password and
 * expects an error alert while the screen stays open.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class CinepolisIdTest extends ServerTest {

    /**
     * The activity is returned straight after the click, before any reply is handled, so callers
     * must wait for the result they check.
     */
    private static Activity signIn(Intent intent, String password) {
        Activity login = Robolectric.buildActivity(CinepolisIdActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("laura.gomez@correo.example");
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sing_in).performClick();
        return login;
    }

    @Test
    public void theMembersPasswordSignsInAndTheProfileShowsHer() {
        // commit writes synchronously, so the tutorial, location, city and country values are
        // stored before SplashActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", 1).putString("current.country", "ES").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The home screen is built from the intent the splash started, taken from the shadow
        // application.
        ActivityController<HomeActivityMVP> home = Robolectric.buildActivity(HomeActivityMVP.class, Screens.nextStartedActivity()).setup();
        home.get().findViewById(R.id.action_perfil).performClick();
        assertTrue(Screens.waitFor(() -> Screens.shows(home.get(), "Ya tengo cuenta")));

        home.get().findViewById(R.id.ya_tengo_cuenta).performClick();
        Intent next = Screens.nextStartedActivity();
        assertEquals(CinepolisIdActivity.class.getName(), next.getComponent().getClassName());
        // Home is paused while the login runs and resumed afterwards, following the lifecycle a
        // real return would trigger.
        home.pause();
        Activity login = signIn(next, "Cine2026!");
        assertTrue(Screens.waitFor(login::isFinishing));

        home.resume();
        assertTrue(Screens.texts(home.get()).toString(), Screens.waitFor(() -> Screens.shows(home.get(), "Laura Gómez Pardo")));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheUserIsTold() {
        // This password differs from the accepted one in letter case and in its missing final
        // character.
        Activity login = signIn(new Intent(RuntimeEnvironment.getApplication(), CinepolisIdActivity.class), "cine2026");
        // ProgressDialog extends AlertDialog, so the loading indicator is excluded and only the
        // message dialog shown after it counts.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        assertEquals("El correo o la contraseña no son correctos.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(login.isFinishing());
    }
}
