/*
 * Sets a fixed GPS location with fine location granted, opens the home for city 1 and goes to the
 * cinemas tab. The complex picker must list the city's cinemas nearest first, each followed by its
 * distance, and choosing one must replace the billboard.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class CinemasTest extends ServerTest {

    @Test
    public void theCityCinemasComeNearestFirstAndTheChosenOneGivesItsBillboard() {
        Application app = RuntimeEnvironment.getApplication();
        // With fine location granted and a last known GPS fix set, the app can read a position
        // without real hardware.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.4790);
        here.setLongitude(-3.6910);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", true);
        // "Operación Cometa" is on the billboard before a complex is chosen, and the last
        // assertion requires it to be gone afterwards.
        assertTrue(Screens.waitFor(() -> HomeScreens.billboard(home).contains("Operación Cometa")));
        home.findViewById(R.id.action_cines).performClick();
        // The cinemas fragment is found among the home's fragments after the tab tap, and its view
        // is used for every later lookup.
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CinemasFragment).findFirst().get().getView();
        EditText complex = tab.findViewById(R.id.et_complex);
        // The tab is ready once its next button is visible and its city field shows the stored
        // city name.
        assertTrue(Screens.waitFor(() -> tab.findViewById(R.id.next).getVisibility() == View.VISIBLE
                && ((EditText) tab.findViewById(R.id.et_city)).getText().toString().equals("Madrid")));

        complex.performClick();
        ListView list = HomeScreens.dialog(home, CitiesDialog.class).getDialog().findViewById(R.id.cities_list);
        // Four texts are two complexes, each given as its name followed by a distance text ending
        // in " km".
        assertTrue(Screens.waitFor(() -> HomeScreens.texts(list).size() == 4));
        List<String> shown = HomeScreens.texts(list);
        // For this position, Madrid Norte is listed before Madrid Centro, so the nearer complex
        // comes first.
        assertTrue(shown.toString(), shown.get(0).contains("Madrid Norte") && shown.get(1).endsWith(" km")
                && shown.get(2).contains("Madrid Centro") && shown.get(3).endsWith(" km"));

        HomeScreens.tap(list, "Madrid Norte");
        assertTrue(complex.getText().toString(), complex.getText().toString().endsWith("Madrid Norte"));
        tab.findViewById(R.id.next).performClick();
        // After next, the billboard must list the chosen complex's movies and no longer show the
        // movie that was on it before.
        assertTrue(HomeScreens.billboard(home).toString(), Screens.waitFor(() ->
                HomeScreens.billboard(home).contains("La pequeña dragona") && HomeScreens.billboard(home).contains("El faro del norte")
                        && !HomeScreens.billboard(home).contains("Operación Cometa")));
    }
}
