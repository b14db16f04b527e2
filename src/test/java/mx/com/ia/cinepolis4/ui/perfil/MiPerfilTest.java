/*
 * Opens the profile tab on home and checks each profile entry: it must be visible, and clicking it
 * must start the expected activity. The profile view comes from the MiPerfilFragment among home's
 * fragments. Each check reads the application's next started intent, so the entries are checked
 * one at a time, in order.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.acercade.AcercaDeActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashActivity;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.configuracion.ConfiguracionActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesActivity;
import mx.com.ia.cinepolis4.ui.notifications.MyNotificationsActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosActivity;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class MiPerfilTest extends ServerTest {

    @Test
    public void theProfileEntriesOpenTheirScreens() {
        HomeActivityMVP home = HomeScreens.openHome(1, "Madrid", false);
        home.findViewById(R.id.action_perfil).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title check confirms the tab switch took effect before the fragments are searched.
        assertEquals(home.getString(R.string.tab_title_profile), home.getSupportActionBar().getTitle());

        View perfil = null;
        // If more than one MiPerfilFragment were present, the last one found would be used.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MiPerfilFragment) perfil = fragment.getView();
        }
        assertNotNull(perfil);
        opens(perfil, R.id.mis_boletos, MisBoletosActivity.class);
        opens(perfil, R.id.ya_tengo_cuenta, CinepolisIdActivity.class);
        opens(perfil, R.id.club_cinepolis, ClubCinepolisActivity.class);
        opens(perfil, R.id.cinecash, CineCashActivity.class);
        opens(perfil, R.id.annual_pass, PaseAnualActivity.class);
        opens(perfil, R.id.mis_compras, MyPurchasesActivity.class);
        opens(perfil, R.id.mis_pedidos, MisPedidosActivity.class);
        opens(perfil, R.id.mis_tarjetas, MisTarjetasActivity.class);
        opens(perfil, R.id.mis_notificaciones, MyNotificationsActivity.class);
        opens(perfil, R.id.buzon, BuzonActivity.class);
        opens(perfil, R.id.setting, ConfiguracionActivity.class);
        opens(perfil, R.id.acerca_de, AcercaDeActivity.class);
        opens(perfil, R.id.alergenicos, WebViewActivity.class);
    }

    private static void opens(View perfil, int entry, Class<?> screen) {
        View view = perfil.findViewById(entry);
        // Visibility is asserted first because performClick runs the listener even on a view that
        // is not visible.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each check reads the oldest
        // started intent that has not yet been read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The failure message is the entry's resource name, so an entry that started nothing is
        // named in the report.
        assertNotNull(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(entry), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
