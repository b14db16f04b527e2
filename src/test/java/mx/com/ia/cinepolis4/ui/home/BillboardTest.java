/*
 * Drives the billboard filter on the home screen. It opens the filter list and checks which
 * categories are offered, then taps the upcoming releases category. It then checks that the
 * billboard narrows to a single title and that the filter button now shows the chosen category's
 * label.
 */
package mx.com.ia.cinepolis4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class BillboardTest extends ServerTest {

    @Test
    public void theFiltersOfferOnlyCategoriesWithMoviesAndUpcomingReleasesShowAlone() {
        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", false);
        home.findViewById(R.id.filter).performClick();
        RecyclerView filters = home.findViewById(R.id.rv_filtros);
        // The first argument is the assertion message, so a failure prints the rows actually
        // listed. The rows must equal these two labels in exactly this order.
        assertTrue(HomeScreens.texts(filters).toString(), Screens.waitFor(() ->
                HomeScreens.texts(filters).equals(Arrays.asList("En cartelera", "Próximos estrenos"))));

        HomeScreens.tap(filters, "Próximos estrenos");
        assertTrue(HomeScreens.billboard(home).toString(), Screens.waitFor(() ->
                HomeScreens.billboard(home).equals(Collections.singletonList("Noches de verano"))));
        assertEquals("Próximos estrenos", ((TextView) home.findViewById(R.id.filter)).getText().toString());
    }
}
