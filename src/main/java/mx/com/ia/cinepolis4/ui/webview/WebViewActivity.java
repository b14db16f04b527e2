/*
 * Hosts a WebViewFragment in a container layout, with the toolbar title and a back arrow taken
 * from Intent extras that getIntent builds. Links to PDFs are rewritten to open through a viewer
 * URL from the string resources before the fragment is created. The root layout gets margins
 * matching the system bars.
 */
package mx.com.ia.cinepolis4.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class WebViewActivity extends BaseActivityNoMVP {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "TITLE";

    private ActionBar actionBar;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read and the URL is rewritten before super.onCreate, so url already holds
        // its final value whenever getInitialFragment is called.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        validatePdfOnUrl();
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // Applies the system-bar insets as margins on main_layout so content is not drawn under
        // the status or navigation bars; returning CONSUMED stops child views from applying the
        // same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void validatePdfOnUrl() {
        String googleDocsUrl = getString(R.string.goole_docs_viewer);
        if (url.toLowerCase().contains(".pdf") && !url.contains(googleDocsUrl)) {
            url = googleDocsUrl.concat(Uri.encode(url));
        }
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.simple_fragmentactivity_container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return WebViewFragment.newInstance(url);
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Callers should build the launch Intent here so the extras use the same keys that onCreate
     * reads.
     */
    public static Intent getIntent(Context context, String url, String title) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes this activity instead of navigating to a parent screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
