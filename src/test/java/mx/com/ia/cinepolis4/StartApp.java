/*
 * Walks the app's first run under Robolectric with native graphics on a 360 by 640 dp screen. It
 * starts the splash, then builds each activity the previous one started and acts on it as a person
 * would, until the home is reached, nothing more is started or six steps pass. Every screen
 * reached is saved through keep, which settles the main looper, draws the window into a PNG and
 * writes the shown texts beside it, numbered in order. act holds the taps for the intro and the
 * city choice, helped by dialog and settle.
 */
package mx.com.ia.cinepolis4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/**
 * The start: the app's first run from its launcher activity, as a person goes through it, against
 * the stand-in server. Each screen reached is kept under target/start as a picture and as the
 * texts it shows. Run with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTest {

    /**
     * Relative to the working directory of the run.
     */
    private final File out = new File("target/start");
    /**
     * Counter behind the order number in the file names; JUnit makes a new instance for the test,
     * so it starts at zero.
     */
    private int screens;

    @Test
    public void firstRun() throws Exception {
        // The result of mkdirs is not checked, so a folder that cannot be made only shows up as a
        // write failure in keep.
        out.mkdirs();
        // The person allows the app to use the device's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        keep(activity);
        // The bound of six ends the walk if screens keep starting one another without reaching the
        // home.
        for (int step = 0; step < 6 && !(activity instanceof HomeActivityMVP); step++) {
            Intent next = Screens.nextStartedActivity();
            // A screen that starts nothing ends the walk, keeping what was reached so far.
            if (next == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            keep(activity);
            act(activity);
        }
        // The home loads its billboard after setup, so it is kept again once a billboard title
        // shows; the wait's result is ignored, so the picture is saved even without the title.
        if (activity instanceof HomeActivityMVP) {
            Activity home = activity;
            Screens.waitFor(() -> Screens.shows(home, "El faro"));
            keep(home);
        }
        System.out.println("Screens kept in " + out.getAbsolutePath());
    }

    /** What a person does on each screen of the first run. */
    private void act(Activity activity) {
        if (activity instanceof IntroActivity) {
            activity.findViewById(R.id.next).performClick();
        } else if (activity instanceof CitiesActivity) {
            // The city field is tapped only once it has become enabled.
            Screens.waitFor(() -> activity.findViewById(R.id.et_city).isEnabled());
            activity.findViewById(R.id.et_city).performClick();
            Screens.waitFor(() -> dialog((FragmentActivity) activity) != null);
            ListView cities = dialog((FragmentActivity) activity).getView().findViewById(R.id.cities_list);
            keep(activity);
            // Position 1 is the list's second row; the screen is kept before and after the tap.
            cities.performItemClick(cities.getChildAt(1), 1, cities.getItemIdAtPosition(1));
            settle();
            keep(activity);
            activity.findViewById(R.id.next).performClick();
        }
    }

    /**
     * Returns the first DialogFragment in the activity's fragment list that has a created view, or
     * null while none has, which is what the wait in act polls.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) return (DialogFragment) fragment;
        }
        return null;
    }

    private static void settle() {
        // Forty rounds of running queued main-looper work with 25 ms sleeps between them, about a
        // second in all, so delayed posts are run before a picture is drawn.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(25);
        }
    }

    private void keep(Activity activity) {
        settle();
        // The first screen kept is named "01-SplashActivity"; the number grows with every call, so
        // a screen kept twice gets separate files.
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out gives a
        // 1 by 1 picture instead of an exception.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            Files.write(new File(out, name + ".txt").toPath(),
                    String.join("\n", Screens.texts(activity)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Checked write failures are turned into unchecked ones, so keep can be called from
            // the loop and from act without a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
