/*
 * Fills in BuzonActivity's comment form, sends it and waits for the confirmation, which repeats
 * the name and email and gives a folio number. After the confirmation, the send button must be
 * disabled.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class BuzonTest extends ServerTest {

    @Test
    public void aCommentIsKeptByTheServerWhichAnswersWithItsFolio() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the country preference is set before the form opens; the lists in the spinners are
        // awaited by choose.
        app.getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putString("current.country", "ES").commit();
        BuzonActivity activity = Robolectric.buildActivity(BuzonActivity.class, new Intent(app, BuzonActivity.class)).setup().get();

        // Spinners are chosen from top to bottom, and choose waits for each list to reach the
        // needed position, so a list that fills in only after an earlier choice is still handled.
        choose(activity, R.id.spinner_type_message, 3);
        choose(activity, R.id.spinner_services, 2);
        choose(activity, R.id.spinner_cities, 1);
        choose(activity, R.id.spinner_complex, 1);
        ((EditText) activity.findViewById(R.id.name)).setText("Ana Gil");
        ((EditText) activity.findViewById(R.id.email)).setText("ana@example.com");
        ((EditText) activity.findViewById(R.id.phone)).setText("600111222");
        ((EditText) activity.findViewById(R.id.message)).setText("Las butacas de la sala 2 están muy bien.");
        activity.findViewById(R.id.enviar).performClick();

        // The whole confirmation sentence must appear within the wait; a failure prints every
        // visible text.
        assertTrue(Screens.texts(activity).toString(), Screens.waitFor(() -> Screens.shows(activity,
                "Gracias, Ana Gil. Hemos recibido tu comentario con el folio 1 y te responderemos en ana@example.com.")));
        assertTrue(!activity.findViewById(R.id.enviar).isEnabled());
    }

    private static void choose(BuzonActivity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        // The count must exceed the position because positions start at 0: position 3 needs at
        // least four items.
        assertTrue("no choices in " + activity.getResources().getResourceEntryName(id),
                Screens.waitFor(() -> spinner.getCount() > position));
        spinner.setSelection(position);
        // The result of this wait is not checked; it only lets the selection settle before the
        // next spinner is chosen.
        Screens.waitFor(() -> spinner.getSelectedItemPosition() == position);
    }
}
