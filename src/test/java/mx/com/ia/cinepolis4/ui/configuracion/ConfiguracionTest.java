/*
 * Robolectric tests of ConfiguracionActivity. One test seeds a city and checks that its stored
 * name is shown. Tapping the name must then start CitiesActivity with CambioUbicacion set. The
 * other test turns the GPS provider off in the shadow LocationManager and checks that the switch
 * and location.granted follow it. A tap on the switch must then open the system location settings.
 * After GPS is turned on and the lifecycle is cycled, both the switch and the preference must flip
 * to on.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest extends ServerTest {

    /**
     * Field initialisers run for each test instance, after Robolectric has created that test's
     * application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the app reads, so the tests seed and check it directly.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE);

    private ActivityController<ConfiguracionActivity> open() {
        return Robolectric.buildActivity(ConfiguracionActivity.class, new Intent(app, ConfiguracionActivity.class)).setup();
    }

    @Test
    public void theChosenCityIsShownAndTappingItOpensTheCityChoice() {
        // commit stores the city before open builds the activity that displays it.
        preferences.edit().putInt("current.city", 1).putString("current.city.name", "Madrid").putString("current.country", "ES").commit();
        ConfiguracionActivity activity = open().get();
        TextView city = activity.findViewById(R.id.actual_city);
        assertEquals("Madrid", city.getText().toString());

        city.performClick();
        Intent next = Screens.nextStartedActivity();
        assertEquals(CitiesActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so the assertion fails when the extra is missing.
        assertTrue(next.getBooleanExtra("CambioUbicacion", false));
    }

    @Test
    public void theLocationSwitchFollowsTheGpsSetByThePersonInTheSystemSettings() {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<ConfiguracionActivity> controller = open();
        Switch location = controller.get().findViewById(R.id.allow_location);
        assertFalse(location.isChecked());
        // The default is true, so this passes only if the activity stored false, not when the key
        // is simply absent.
        assertFalse(preferences.getBoolean("location.granted", true));

        location.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Screens.nextStartedActivity().getAction());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This cycle mimics returning from the settings screen, and the switch and preference must
        // refresh during it.
        controller.pause().stop().restart().start().resume();
        assertTrue(location.isChecked());
        // The default is false, so this passes only if true was stored.
        assertTrue(preferences.getBoolean("location.granted", false));
    }
}
