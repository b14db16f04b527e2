/*
 * Activity that hosts the sign-in screen. It gives its base class the generic container layout,
 * the container id and a CinepolisIdLogin as the first fragment. It also sets the action bar title
 * and back arrow, and keeps the main layout clear of the system bars.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class CinepolisIdActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();

        // System bar insets become margins on main_layout, and returning CONSUMED stops them from
        // being dispatched on to child views.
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

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected Fragment getInitialFragment() {
        return new CinepolisIdLogin();
    }

    private void setUpToolBar(){
        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then the toolbar
        // setup is skipped.
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.cinepolis_id_titulo));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }
}
