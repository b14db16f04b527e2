/*
 * Runs the movie search dialog end to end. A typed query filters the results, and tapping a result
 * starts the movie screen with that movie's id as a string extra. Once the dialog is gone,
 * reopening the search must list the tapped title as the only recent search.
 */
package mx.com.ia.cinepolis4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {

    @Test
    public void aFoundMovieOpensAndStaysAmongTheRecentSearches() {
        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", false);
        home.findViewById(R.id.btn_search).performClick();
        DialogSearchMovie search = HomeScreens.dialog(home, DialogSearchMovie.class);
        ((EditText) search.getDialog().findViewById(R.id.input_search)).setText("COMETA");
        RecyclerView results = search.getDialog().findViewById(R.id.recycler_view_search);
        assertTrue(Screens.waitFor(() -> HomeScreens.shows(results, "Operación Cometa")));
        assertFalse(HomeScreens.shows(results, "El faro del norte"));
        assertTrue(HomeScreens.texts(results).toString(), HomeScreens.texts(results).contains("132 min"));
        HomeScreens.tap(results, "Operación Cometa");

        Intent movie = Screens.nextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        // The extra is read as a string, so the id is compared as the text "2", not as a number.
        assertEquals("2", movie.getStringExtra(MovieActivity.EXTRA_MOVIE_ID));

        // Waits for the first dialog to be removed before clicking search again, so the recent
        // list is read from the newly opened dialog.
        assertTrue(Screens.waitFor(() -> !search.isAdded()));
        home.findViewById(R.id.btn_search).performClick();
        RecyclerView recent = HomeScreens.dialog(home, DialogSearchMovie.class).getDialog()
                .findViewById(R.id.recycler_view_recent_searchs);
        assertTrue(HomeScreens.texts(recent).toString(), Screens.waitFor(() ->
                HomeScreens.texts(recent).equals(Collections.singletonList("Operación Cometa"))));
    }
}
