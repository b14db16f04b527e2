/*
 * Robolectric tests of CitiesActivity as opened for someone who refused to share their location.
 * open seeds the preferences, builds the screen and waits until its progress bar is gone. One test
 * picks a city from the CitiesDialog list and checks that it fills the field. It then continues to
 * HomeActivityMVP and expects the billboard to include one title and exclude another. The other
 * test presses next with no city chosen and expects the error_select_city alert and no started
 * activity.
 */
package mx.com.ia.cinepolis4.ui.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class CitiesTest extends ServerTest {

    /** The choice screen as the intro opens it, for someone who declined to share the location. */
    private static CitiesActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences are committed before the activity is built, so the screen starts with
        // the tutorial done and location refused.
        app.getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false).commit();
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, new Intent(app, CitiesActivity.class)).setup().get();
        // Waiting until the progress bar is GONE means the city data has loaded before a test
        // touches the screen.
        assertTrue(Screens.waitFor(() -> cities.findViewById(R.id.progress_bar).getVisibility() == View.GONE));
        return cities;
    }

    @Test
    public void theChosenCityIsKeptAndTheBillboardFollowsIt() {
        CitiesActivity cities = open();
        cities.findViewById(R.id.et_city).performClick();
        ListView list = HomeScreens.dialog(cities, CitiesDialog.class).getDialog().findViewById(R.id.cities_list);
        // The whole list is compared, order included, so an extra, missing or reordered city also
        // fails.
        assertTrue(Screens.waitFor(() -> HomeScreens.texts(list).equals(Arrays.asList("Barcelona", "Madrid"))));
        HomeScreens.tap(list, "Barcelona");
        assertEquals("Barcelona", ((EditText) cities.findViewById(R.id.et_city)).getText().toString());

        // The test waits until next is visible before clicking it, instead of clicking straight
        // after the choice.
        assertTrue(Screens.waitFor(() -> cities.findViewById(R.id.next).getVisibility() == View.VISIBLE));
        cities.findViewById(R.id.next).performClick();
        assertEquals(HomeActivityMVP.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());

        HomeActivityMVP home = HomeScreens.launch();
        // The billboard text is the failure message, so the listed titles show if the expected one
        // never appears.
        assertTrue(HomeScreens.billboard(home).toString(), Screens.waitFor(() -> HomeScreens.billboard(home).contains("Operación Cometa")));
        // This runs only after the expected title is shown, so the exclusion is checked against a
        // loaded billboard, not an empty one.
        assertFalse(HomeScreens.billboard(home).contains("El faro del norte"));
    }

    @Test
    public void withoutACityTheChoiceIsRefused() {
        CitiesActivity cities = open();
        cities.findViewById(R.id.next).performClick();

        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is read from the resource, so it follows the strings of the current
        // configuration.
        assertEquals(cities.getString(R.string.error_select_city), shadowOf(refusal).getMessage().toString());
        // Null means the refusal started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
