/*
 * Drives a ticket purchase through Robolectric screens step by step. startApp seeds the
 * preferences and runs the splash, openTickets follows a tapped showtime to the ticket screen, and
 * later steps chain the purchase screens through the intents each one starts. Every step finds
 * views with waitForView, which searches the shown view tree while advancing the main looper
 * clock. Taps go through click, which refuses views a person could not tap. Each step expects the
 * screen that the previous step opened.
 */
package mx.com.ia.cinepolis4.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.widgets.MapSeatSelectionView;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/** A person buying tickets: from a movie's showtimes through tickets, seats and the purchase steps. */
public final class TicketFlow {

    private TicketFlow() {
    }

    /** Starts the app with Madrid chosen, so the settings and the billboard are loaded. */
    public static void startApp() {
        // commit writes synchronously, so the splash built on the next line already reads these
        // values.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", 1).putString("current.country", "ES").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = Screens.nextStartedActivity();
        // The splash must have started the home activity; the message shows the intent, or null,
        // when it did not.
        assertTrue(String.valueOf(home), home != null && home.getComponent().getClassName().equals(HomeActivityMVP.class.getName()));
    }

    /** "El faro del norte" tomorrow at 21:00 in Madrid Centro, tapped on the movie's showtimes page. */
    public static TicketsSelectActivity openTickets() {
        return openTickets("1", "21:00");
    }

    /** That movie tomorrow at that time, tapped on the movie's showtimes page. */
    public static TicketsSelectActivity openTickets(String movieId, String at) {
        Activity movie = Robolectric.buildActivity(MovieActivity.class,
                MovieActivity.getIntent(RuntimeEnvironment.getApplication(), movieId)).setup().get();
        Spinner dates = (Spinner) waitForView(movie, v -> v.getId() == R.id.dates);
        // Selects the second entry of the dates spinner, the date after the first one listed.
        dates.setSelection(1);
        // Waits for a time label with exactly this text; the tap goes to its list row, which row
        // finds by climbing to the RecyclerView's direct child.
        View time = waitForView(movie, v -> v.getId() == R.id.tv_show_time && text(v).equals(at));
        click(row(time));
        // When an alert appears after the tap, its negative and then its positive button are
        // pressed; each click reads dialog() again, so the positive press goes to whatever alert
        // is showing after the first one.
        if (dialog() != null) {
            click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        Intent tickets = Screens.nextStartedActivity();
        assertNotNull("the showtime opened nothing", tickets);
        return Robolectric.buildActivity(TicketsSelectActivity.class, tickets).setup().get();
    }

    /** Taps "+" on the first row of that ticket type. */
    public static void addTicket(TicketsSelectActivity activity, String type) {
        View label = waitForView(activity, v -> v.getId() == R.id.type && text(v).equals(type));
        // The "+" button is looked up inside the label's own row, so only that ticket type's count
        // changes; the label is the first match in layout order.
        click(row(label).findViewById(R.id.mas));
    }

    /** Goes on from the ticket screen: the purchase it starts, which opens on the seat map. */
    public static Intent toSeats(TicketsSelectActivity activity) {
        click(activity.findViewById(R.id.btn_next));
        Intent compra = Screens.nextStartedActivity();
        assertNotNull("no purchase screen opened: " + Screens.texts(activity), compra);
        return compra;
    }

    public static CompraActivity open(Intent compra) {
        return Robolectric.buildActivity(CompraActivity.class, compra).setup().get();
    }

    /** One adult ticket of the showtime, on to its seat map. */
    public static Intent oneAdultTicket() {
        TicketsSelectActivity tickets = openTickets();
        addTicket(tickets, "Adulto");
        return toSeats(tickets);
    }

    /** Taps the seat with that name (row and number, e.g. "C5") on the seat map and confirms the seats. */
    public static void chooseSeat(CompraActivity activity, String seat) {
        tapSeat(activity, seat);
        click(activity.findViewById(R.id.btn_next));
    }

    /** Taps the seat whose number the map draws on the line of its row's name. */
    public static void tapSeat(CompraActivity activity, String seat) {
        MapSeatSelectionView map = (MapSeatSelectionView) waitForView(activity, v -> v instanceof MapSeatSelectionView);
        // Stripping the digits gives the row name, so "C5" gives row "C", and the substring after
        // it gives seat number "5".
        String row = seat.replaceAll("\\d", "");
        List<float[]> numbers = new ArrayList<>();
        float[] rowAt = new float[1];
        // Draws the map onto a Canvas that records text calls instead of pixels: each text equal
        // to the seat number is kept with its x shifted right by three quarters of the text size,
        // and the y of the row label is remembered.
        map.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals(seat.substring(row.length()))) numbers.add(new float[]{x + paint.getTextSize() * 0.75f, y});
                if (text.equals(row)) rowAt[0] = y;
            }
        });
        // The seat is the first number drawn on the same baseline as its row label; for "C5", that
        // is a "5" whose y equals the y where "C" was drawn. If the row label is never drawn,
        // rowAt stays 0.
        float[] at = numbers.stream().filter(n -> n[1] == rowAt[0]).findFirst().orElse(null);
        assertNotNull("seat " + seat + " is not on the map", at);
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point form the tap that the map's
        // touch handling receives.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
    }

    /** Fills the buyer's data and goes on to the payment methods. */
    public static void fillUserData(CompraActivity activity) {
        waitForView(activity, v -> v.getId() == R.id.et_name);
        ((TextView) activity.findViewById(R.id.et_name)).setText("Laura");
        ((TextView) activity.findViewById(R.id.et_last_name)).setText("Gómez Pardo");
        ((TextView) activity.findViewById(R.id.et_phone)).setText("600111222");
        ((TextView) activity.findViewById(R.id.et_email)).setText("laura.gomez@correo.example");
        click(activity.findViewById(R.id.btn_next));
    }

    public static void choosePaymentMethod(CompraActivity activity, int label) {
        String name = activity.getString(label);
        // The label text comes from the string resource id, so the match follows whatever text the
        // app shows for it.
        click(row(waitForView(activity, v -> v.getId() == R.id.tv_payment_method && text(v).equals(name))));
    }

    public static View waitForView(Activity activity, Predicate<View> which) {
        return waitForView(() -> activity.getWindow().getDecorView(), which);
    }

    public static View waitForView(Supplier<View> root, Predicate<View> which) {
        View[] found = new View[1];
        // The root is asked again each round because the supplier may give null until its screen
        // exists; the array keeps the match found inside the lambda.
        waitFor(() -> root.get() != null && (found[0] = find(root.get(), which)) != null);
        // On failure the message carries the open alert's text and the texts under the root, to
        // show what was on screen instead.
        assertNotNull("not shown; dialog: " + dialogText() + " " + (root.get() == null ? null : textsOf(root.get())), found[0]);
        return found[0];
    }

    /** Like Screens.waitFor, while the screen's clock moves on as a person waits (animations, delayed steps). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            // Unlike Screens.waitFor, each round moves the main looper's clock forward by 50 ms
            // and runs what falls due, so delayed posts and animations progress; 400 rounds
            // advance 20 seconds of app time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The alert dialog on screen, if any, leaving progress dialogs out. */
    public static AlertDialog dialog() {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last matching dialog in the shown list, so with several alerts open the
            // most recently shown one wins; ProgressDialog is left out explicitly because it
            // extends AlertDialog.
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                latest = d;
            }
        }
        return (AlertDialog) latest;
    }

    public static String dialogText() {
        return dialog() == null ? null : String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** A tap as a person gives it: only on a shown, enabled, clickable view. */
    public static void click(View view) {
        assertNotNull(view);
        // performClick alone would fire even on a hidden or disabled view, so the view must be
        // shown with all its ancestors, enabled and clickable.
        assertTrue("cannot tap " + view, view.isShown() && view.isEnabled() && view.isClickable());
        view.performClick();
        // A condition that is already true still runs one 50 ms advance of the looper, so the
        // click's immediate effects settle before returning.
        waitFor(() -> true);
    }

    private static List<String> textsOf(View root) {
        List<String> texts = new ArrayList<>();
        // Reuses find as a walk over the shown views: the predicate records each non-empty text
        // and returns false, so every view is visited.
        find(root, v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
            return false;
        });
        return texts;
    }

    private static View row(View child) {
        View v = child;
        // Climbs the parents until it reaches the direct child of a RecyclerView; the view passed
        // in must lie inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static View find(View view, Predicate<View> which) {
        // isShown covers the view and all its ancestors, so hidden subtrees are skipped; the
        // search is depth first and returns the first match in layout order.
        if (!view.isShown()) return null;
        if (which.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), which);
                if (found != null) return found;
            }
        }
        return null;
    }
}
