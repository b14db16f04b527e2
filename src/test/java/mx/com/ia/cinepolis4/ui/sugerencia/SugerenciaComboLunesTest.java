/*
 * Drives the ticket flow against the local test server to check two things: a Monday showing
 * offers the Monday combo ticket, whose button starts the food product screen, and a Tuesday
 * showing offers no combo at all. The class setup rewrites the server data so that every file
 * schedules eight days, then restarts the shared server on that copy and points the app at it.
 * Each test reaches a showing through the two ticketsOn helpers. The first picks a cinema on the
 * home billboard and delegates to the second. The second opens the movie, selects the date whose
 * weekday matches, taps the showtime row and returns the tickets screen that the tap started.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SugerenciaComboLunesTest extends ServerTest {

    /** The showings of eight days, so that a Monday and a Tuesday with their evening showings are among the dates whatever the hour. */
    @BeforeClass
    public static void showAWeek() throws Exception {
        // A new temporary directory receives the rewritten copies, so the files under
        // stubs/server/data are only read, never changed.
        Path data = Files.createTempDirectory("semana");
        for (File file : new File("stubs/server/data").listFiles()) {
            // Every "days": N becomes "days": 8, and eight consecutive days hold at least one of
            // each weekday. The pattern needs exactly one space after the colon, so a file spaced
            // otherwise keeps its own count.
            Files.writeString(data.resolve(file.getName()), Files.readString(file.toPath()).replaceAll("\"days\": \\d+", "\"days\": 8"));
        }
        // The server held in the inherited field is stopped first. backend.url is set only after
        // the new server starts, because its address is known only then.
        server.stop();
        server = StandInServer.start(data);
        System.setProperty("backend.url", server.url());
    }

    @Test
    public void aMondayComboTicketLeadsToTheComboProduct() {
        TicketsSelectActivity tickets = ticketsOn(DayOfWeek.MONDAY);
        TicketFlow.addTicket(tickets, "Entrada + combo lunes");
        CompraActivity compra = TicketFlow.open(TicketFlow.toSeats(tickets));
        TicketFlow.chooseSeat(compra, "C5");

        // The predicate requires the combo button to be clickable as well as to carry the id.
        View combo = TicketFlow.waitForView(compra, v -> v.getId() == R.id.go_combo_lunes && v.isClickable());
        // The screen's texts serve as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(Screens.texts(compra).toString(), Screens.shows(compra, "El faro del norte"));
        assertTrue(Screens.shows(compra, "Entrada + combo lunes (1)"));
        TicketFlow.click(combo);
        Intent producto = Screens.nextStartedActivity();
        assertEquals(ProductoActivity.class.getName(), producto.getComponent().getClassName());
        // The extra must be 3002. The default of 0 makes a missing IdProducto extra fail too.
        assertEquals(3002, producto.getIntExtra("IdProducto", 0));
    }

    @Test
    public void noComboIsOfferedOnATuesday() {
        TicketsSelectActivity tickets = ticketsOn(DayOfWeek.TUESDAY);
        // Waiting for the "Adulto" ticket first means the later absence check runs on a loaded
        // list rather than on an empty screen.
        TicketFlow.waitForView(tickets, v -> text(v).equals("Adulto"));
        assertFalse(Screens.shows(tickets, "combo"));
    }

    @Test
    public void theMondayShowingReachedFromTheMovieWithNoCinemaChosenOffersTheCombo() {
        // No cinema is chosen here: the home screen goes straight to movie "2" at the 20:15
        // showing on a Monday.
        TicketsSelectActivity tickets = ticketsOn(HomeScreens.openHome(1, "Madrid", false), "2", DayOfWeek.MONDAY, "20:15");
        TicketFlow.addTicket(tickets, "Entrada + combo lunes");
        CompraActivity compra = TicketFlow.open(TicketFlow.toSeats(tickets));
        TicketFlow.chooseSeat(compra, "C5");

        TicketFlow.click(TicketFlow.waitForView(compra, v -> v.getId() == R.id.go_combo_lunes && v.isClickable()));
        assertEquals(3002, Screens.nextStartedActivity().getIntExtra("IdProducto", 0));
    }

    /** The person picks Madrid Centro on the billboard, then "El faro del norte" at 21:00 on that day. */
    private static TicketsSelectActivity ticketsOn(DayOfWeek day) {
        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", false);
        // The getCount() > 2 condition makes the lookup succeed only once the spinner holds more
        // than two entries.
        Spinner cines = (Spinner) TicketFlow.waitForView(home, v -> v.getId() == R.id.spinner_cinemas && ((Spinner) v).getCount() > 2);
        for (int i = 0; i < cines.getCount(); i++) {
            // If no entry matches, the selection stays as it was. If several match, the last one
            // is selected.
            if ("Cines Madrid Centro".equals(cines.getItemAtPosition(i))) cines.setSelection(i);
        }
        TicketFlow.waitFor(() -> true);
        return ticketsOn(home, "1", day, "21:00");
    }

    /** The movie's schedule: that day, that time. */
    private static TicketsSelectActivity ticketsOn(HomeActivityMVP home, String movieId, DayOfWeek day, String at) {
        // The movie screen is built from the intent made with the home activity and the movie id.
        Activity movie = Robolectric.buildActivity(MovieActivity.class, MovieActivity.getIntent(home, movieId)).setup().get();
        Spinner dates = (Spinner) TicketFlow.waitForView(movie, v -> v.getId() == R.id.dates);
        for (int i = 0; i < dates.getCount(); i++) {
            // The first ten characters of each date entry must form a yyyy-MM-dd date, or
            // LocalDate.parse throws. With eight days, the last entry on the wanted weekday is the
            // one selected.
            if (LocalDate.parse(String.valueOf(dates.getItemAtPosition(i)).substring(0, 10)).getDayOfWeek() == day) dates.setSelection(i);
        }
        // The showtime is matched by its exact text, so the time string must appear on screen
        // exactly as given.
        View time = TicketFlow.waitForView(movie, v -> v.getId() == R.id.tv_show_time && text(v).equals(at));
        while (!(time.getParent() instanceof RecyclerView)) time = (View) time.getParent();
        // By this point the time label has been climbed up to the view whose parent is the
        // RecyclerView, so the tap lands on the row itself.
        TicketFlow.click(time);
        // If the tap opens a dialog, its negative button is pressed first, then the positive
        // button of whatever dialog is showing after that.
        if (TicketFlow.dialog() != null) {
            TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            TicketFlow.click(TicketFlow.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The tickets screen is built from the next intent started after the tap.
        return Robolectric.buildActivity(TicketsSelectActivity.class, Screens.nextStartedActivity()).setup().get();
    }

    private static String text(View v) {
        // Any view that is not a TextView gives an empty string, so the predicates can compare
        // text on every view without a cast.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
