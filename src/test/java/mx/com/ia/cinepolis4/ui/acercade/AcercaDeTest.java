/*
 * Tests the about screen opened after the splash has run. The tests cover the version it shows,
 * the terms and Cinecash links that open WebViewActivity on pages of the server, PDF addresses
 * loaded through a document viewer, and a password prompt hidden behind the logo. Each test gets a
 * fresh AcercaDeActivity from openFromTheProfile, which seeds the preferences and runs the splash
 * first.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class AcercaDeTest extends ServerTest {

    private FragmentActivity acercaDe;

    @Before
    public void openFromTheProfile() {
        // The splash's started intent is taken off the queue here, so the next nextStartedActivity
        // call in a test sees only what this screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", 1).putString("current.country", "ES").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.nextStartedActivity();
        acercaDe = Robolectric.buildActivity(AcercaDeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcercaDeActivity.class)).setup().get();
    }

    @Test
    public void theTermsOfTheServerSettingsOpenInTheWebPage() {
        // "1.0" is expected as the version shown on the screen; a failure prints every visible
        // text.
        assertTrue(Screens.texts(acercaDe).toString(), Screens.shows(acercaDe, "1.0"));
        acercaDe.findViewById(R.id.tv_tyc).performClick();
        Intent web = Screens.nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("Términos y condiciones", page.getSupportActionBar().getTitle());
        WebView webView = page.findViewById(R.id.webview);
        // The address begins with server.url(), which reaches the app only through the backend.url
        // property that ServerTest sets.
        assertEquals(server.url() + "/pages/terminos", shadowOf(webView).getLastLoadedUrl());

        acercaDe.findViewById(R.id.rl_tyc_cinecash).performClick();
        Intent cinecash = Screens.nextStartedActivity();
        WebView cinecashPage = Robolectric.buildActivity(WebViewActivity.class, cinecash).setup().get().findViewById(R.id.webview);
        assertEquals(server.url() + "/pages/cinecash", shadowOf(cinecashPage).getLastLoadedUrl());
    }

    @Test
    public void aPdfOpensInTheDocumentViewer() {
        String menu = server.url() + "/pages/Carta.PDF";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.getIntent(acercaDe, menu, "Carta")).setup().get();
        // An address ending in .PDF in capitals must load through the viewer, with the whole
        // address URL-encoded as its url parameter.
        assertEquals("https://docs.google.com/viewer?url=" + Uri.encode(menu), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theVariantsSheetOpensOnlyWithThePassword() {
        // A wrong password leaves no VariantsDialogFragment to find, so askPassword returns null.
        assertNull(askPassword("variants"));
        DialogFragment sheet = askPassword("VARIANTS_PASSWORD");
        assertEquals("1.0", ((TextView) sheet.getView().findViewById(R.id.tv_version_name)).getText().toString());
    }

    private DialogFragment askPassword(String password) {
        // Five taps on the logo open the password prompt, which is then read as the latest dialog
        // Robolectric recorded.
        for (int tap = 0; tap < 5; tap++) acercaDe.findViewById(R.id.imageViewCinepolis).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        editText(prompt.getWindow().getDecorView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work started by the positive button, such as showing the
        // sheet, happens before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is searched in the child fragment manager of the fragment held in
        // R.id.container, under the tag VariantsDialogFragment; the result is null when no sheet
        // was shown.
        return (DialogFragment) acercaDe.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("VariantsDialogFragment");
    }

    private static EditText editText(View view) {
        // Depth-first search for the first EditText in the prompt's view tree; it returns null
        // when there is none.
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
