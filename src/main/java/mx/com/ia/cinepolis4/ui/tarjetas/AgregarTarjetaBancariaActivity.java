/*
 * Sets up a card-entry screen on the shared base activity. It returns the generic container
 * layout, its container id and a new BankCardDataFragment for the base to use. This class adds the
 * toolbar title and back arrow and makes room for the system bars. The toolbar's home arrow
 * behaves like the back key.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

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
import mx.com.ia.cinepolis4.ui.compra.formapago.BankCardDataFragment;

/**
 * Hosts BankCardDataFragment outside the purchase: the card entered is stored and the screen
 * closes.
 */
public class AgregarTarjetaBancariaActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();

        // Turns the system bar insets into margins of the main layout, so the content sits clear
        // of the status and navigation bars; a top inset of 24 px becomes a topMargin of 24.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The cast requires a parent whose layout params carry margins.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            // Returning CONSUMED keeps the children from applying the same insets again.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        // A new fragment instance is made on each call.
        return new BankCardDataFragment();
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        // Without an action bar, such as under a theme that has none, the screen gets no title or
        // arrow rather than failing.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.payment_method_label_bank_card));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as the back key, and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
