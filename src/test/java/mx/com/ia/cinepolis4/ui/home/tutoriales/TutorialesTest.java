/*
 * Checks the first-run tutorial dialogs on the billboard, cinemas and food tabs. Setup seeds the
 * app preferences, runs the splash screen, and builds home from the intent the splash started. The
 * helpers tap a view and then drain the main looper. A tutorial counts as shown only while a
 * fragment tagged with its class name has a showing dialog.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class TutorialesTest extends ServerTest {

    /**
     * Home activity built in setup; every test and helper reads views and fragments from it.
     */
    private HomeActivityMVP home;

    @Before
    public void secondRunWithACity() {
        // commit writes synchronously, unlike apply, so the seeded values are stored before the
        // splash screen is built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("first.time", true).putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", 1).putString("current.country", "ES").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Home is built from the exact intent the splash started, so it receives whatever extras
        // the splash put on it.
        home = Robolectric.buildActivity(HomeActivityMVP.class, Screens.nextStartedActivity()).setup().get();
        // Runs pending main-looper work so that any tutorial posted during home's setup is
        // attached before a test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBillboardTutorialGoesThroughItsThreeSteps() {
        DialogFragment tutorial = shown(DialogTutorialPeliculas.class);
        View steps = tutorial.getDialog().findViewById(R.id.container);
        assertEquals(Arrays.asList("Toca una película para ver sus horarios", "Cerrar"), HomeScreens.texts(steps));
        // Each tap on the container moves one step forward. Step 2 is hidden when step 3 shows,
        // and the third tap closes the dialog.
        tap(steps);
        assertEquals(View.VISIBLE, tutorial.getDialog().findViewById(R.id.rl_step_2).getVisibility());
        assertEquals(Arrays.asList("Cambia la cartelera entre cuadrícula y lista", "Cerrar"), HomeScreens.texts(steps));
        tap(steps);
        assertEquals(View.GONE, tutorial.getDialog().findViewById(R.id.rl_step_2).getVisibility());
        assertEquals(View.VISIBLE, tutorial.getDialog().findViewById(R.id.rl_step_3).getVisibility());
        assertEquals(Arrays.asList("Filtra la cartelera por cine, idioma o formato", "Cerrar"), HomeScreens.texts(steps));
        tap(steps);
        assertNull(shown(DialogTutorialPeliculas.class));
    }

    @Test
    public void theCinemasTutorialShowsOnlyTheFirstTime() {
        tab(R.id.action_cines);
        View cinemas = shown(DialogTutorialCinemas.class).getDialog().findViewById(R.id.container);
        assertEquals(Arrays.asList("Toca un cine para ver su cartelera y sus horarios", "Cerrar"), HomeScreens.texts(cinemas));
        tap(cinemas);
        assertNull(shown(DialogTutorialCinemas.class));
        // Leaving the tab and coming back must not bring the tutorial back. The null from shown
        // covers both a missing fragment and a dialog that is no longer showing.
        tab(R.id.action_cartelera);
        tab(R.id.action_cines);
        assertNull(shown(DialogTutorialCinemas.class));
    }

    @Test
    public void theFoodTutorialNamesTheChosenCinema() {
        tab(R.id.action_alimentos);
        // The cinema list in the food tab may appear later, so the test waits until the view
        // exists before tapping a cinema in it.
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.food_rv_cinemas) != null));
        HomeScreens.tap(home.findViewById(R.id.food_rv_cinemas), "Madrid Centro");
        assertTrue(Screens.waitFor(() -> shown(DialogTutorialAlimentos.class) != null));
        DialogFragment tutorial = shown(DialogTutorialAlimentos.class);
        assertEquals(Arrays.asList("Madrid Centro", "Filtra el menú de este cine por categoría", "Cerrar"),
                HomeScreens.texts(tutorial.getDialog().findViewById(R.id.container)));
        // This tutorial is closed through its close view rather than by tapping the container.
        tap(tutorial.getDialog().findViewById(R.id.close));
        assertNull(shown(DialogTutorialAlimentos.class));
    }

    private void tab(int item) {
        tap(home.findViewById(item));
    }

    /**
     * Idling after the click lets posted fragment transactions and dialog dismissals run before
     * the caller asserts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending transactions are committed. It returns null when the fragment is
     * missing, has no dialog, or its dialog is not showing.
     */
    private DialogFragment shown(Class<? extends DialogFragment> tutorial) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tutorial.getName());
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }
}
