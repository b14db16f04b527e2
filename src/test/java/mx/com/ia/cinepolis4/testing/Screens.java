/*
 * Helpers for Robolectric tests that act on a screen. waitFor repeatedly runs the main looper's
 * pending work and sleeps, so work on other threads can post its results. nextStartedActivity uses
 * waitFor to fetch the intent an activity started, and texts and shows read the visible TextViews
 * of a window. Waiting is bounded, so callers must check the boolean or null result themselves.
 */
package mx.com.ia.cinepolis4.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What a person sees and does on a screen, while the app talks to the stand-in server. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, giving background requests time to answer. */
    public static boolean waitFor(BooleanSupplier condition) {
        // At most 400 rounds with a 25 ms sleep each, about ten seconds plus looper time, before
        // giving up with false.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the calling thread still sees it, and reports the
                // condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity takes the intent off the queue and cannot be asked twice for it;
        // the result is null when nothing started within the wait.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every text shown on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).stream().anyMatch(shown -> shown.contains(text));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree, so only what a person
        // could see is listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
