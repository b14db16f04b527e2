package mx.com.ia.cinepolis4.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/** The home a person reaches from the launcher, its billboard and the dialogs opened over it. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** Starts the app with the city chosen on an earlier run and opens the home the splash leads to. */
    public static HomeActivityMVP openHome(int city, String cityName, boolean locationGranted) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", locationGranted)
                .putInt("current.city", city).putString("current.city.name", cityName)
                .putString("current.country", "ES").commit();
        return launch();
    }

    /** Starts the app from its launcher and opens the home it leads to, once its billboard shows. */
    public static HomeActivityMVP launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStartedActivity();
        assertEquals(HomeActivityMVP.class.getName(), next.getComponent().getClassName());
        HomeActivityMVP home = Robolectric.buildActivity(HomeActivityMVP.class, next).setup().get();
        assertTrue("no billboard", Screens.waitFor(() -> !billboard(home).isEmpty()));
        return home;
    }

    /** Taps the row of the list that shows a text containing this one. */
    public static void tap(ViewGroup list, String text) {
        assertTrue(text + " not in " + texts(list), Screens.waitFor(() -> shows(list, text)));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                if (list instanceof AdapterView) {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    int position = adapterView.getPositionForView(row);
                    adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
                } else {
                    row.performClick();
                }
                return;
            }
        }
        throw new AssertionError(text + " is in no row");
    }

    /** The titles of the billboard's posters (a poster that has loaded covers its title). */
    public static List<String> billboard(Activity activity) {
        List<String> titles = new ArrayList<>();
        View grid = activity.findViewById(R.id.movies);
        if (grid != null) collect(grid, titles, R.id.name);
        return titles;
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, View.NO_ID);
        return texts;
    }

    /** The dialog of that type shown over the activity, once it is on screen. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName() + " not shown", Screens.waitFor(() -> {
            DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing();
        }));
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    public static boolean shows(View root, String text) {
        return texts(root).stream().anyMatch(shown -> shown.contains(text));
    }

    /** With an id, the texts of the views with that id whatever their visibility; else the visible texts. */
    private static void collect(View view, List<String> texts, int id) {
        if (id == View.NO_ID && view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && (id == View.NO_ID || view.getId() == id)
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, id);
        }
    }
}
