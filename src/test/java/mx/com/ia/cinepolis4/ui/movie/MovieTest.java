/*
 * Follows a billboard poster into the movie screen and its trailer, and checks that a movie screen
 * built from an id loads its poster. The private helpers walk the view tree depth first. poster
 * finds the name label carrying the title, tappable searches the label's parent for a clickable
 * image, and search returns the first non-null result among a group's children.
 */
package mx.com.ia.cinepolis4.ui.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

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

@RunWith(RobolectricTestRunner.class)
public class MovieTest extends ServerTest {

    @Test
    public void aPosterOpensTheMovieWithItsShowtimesByCinemaAndFormatAndItsTrailer() {
        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", false);
        // The poster is looked up only once the title is on the billboard; until then the tree
        // walk finds nothing.
        assertTrue(Screens.waitFor(() -> HomeScreens.billboard(home).contains("Operación Cometa")));
        poster(home.findViewById(R.id.movies), "Operación Cometa").performClick();
        Intent intent = Screens.nextStartedActivity();
        assertEquals(MovieActivity.class.getName(), intent.getComponent().getClassName());

        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        // Waits until the cinema, the format and a time all show together; the failure message
        // lists the texts present.
        assertTrue(Screens.texts(movie).toString(), Screens.waitFor(() -> Screens.shows(movie, "Madrid Centro")
                && Screens.shows(movie, "VOSE") && Screens.shows(movie, "23:00")));
        // Checked after the wait, so the showtimes have already loaded when the absence of this
        // cinema is asserted.
        assertFalse(Screens.shows(movie, "Madrid Norte"));
        assertTrue(Screens.shows(movie, "Un equipo de astronautas retirados vuelve al espacio"));

        movie.findViewById(R.id.trailer).performClick();
        Intent trailer = Screens.nextStartedActivity();
        assertEquals(VideoActivity.class.getName(), trailer.getComponent().getClassName());
        VideoView video = Robolectric.buildActivity(VideoActivity.class, trailer).setup().get().findViewById(R.id.myvideoview);
        // Only the end of the URI is compared, so whatever precedes the file name does not matter.
        assertTrue(shadowOf(video).getVideoURIString(), shadowOf(video).getVideoURIString().endsWith("/ho00000002.mp4"));
    }

    @Test
    public void theMovieShowsItsPosterFromItsMedia() {
        // The home activity returned here is not kept. The movie screen is built directly from an
        // intent for id 1.
        HomeScreens.openHome(1, "Madrid", false);
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class,
                MovieActivity.getIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        ImageView poster = movie.findViewById(R.id.poster);
        assertTrue("no poster loaded", Screens.waitFor(() -> poster.getDrawable() != null));
    }

    /** The poster that carries the title on the billboard. */
    private static View poster(View view, String title) {
        // A match needs both the name id and the exact title. The click target is searched from
        // the label's parent, where the image sits next to the label.
        if (view instanceof TextView && view.getId() == R.id.name && title.equals(((TextView) view).getText().toString())) {
            return tappable((View) view.getParent());
        }
        return search(view, child -> poster(child, title));
    }

    /**
     * Returns the view itself if it is an image with a click listener; otherwise it returns the
     * first such view among its descendants, or null.
     */
    private static View tappable(View view) {
        return view instanceof ImageView && view.hasOnClickListeners() ? view : search(view, MovieTest::tappable);
    }

    private static View search(View view, java.util.function.Function<View, View> find) {
        // The instanceof test in the loop condition fails at once for a non-group view, so such a
        // view returns null without ever being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find.apply(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
