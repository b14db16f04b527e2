/*
 * Activity that hosts the ticket list and ticket detail screens in a generic container layout,
 * overriding base-activity hooks for the layout, the container id and the first fragment.
 * showBoletoDetailFragment swaps in the detail fragment and records the list on the back stack.
 * The toolbar's up button pops that stack before it falls back to a normal Back.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class MisBoletosActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setUpToolBar();

        // Applies the system bar insets as margins on main_layout, so a 24px status bar gives a
        // 24px top margin. The insets are then consumed, so child views do not apply them again.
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
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return MisBoletosFragment.newInstance();
    }

    private void setUpToolBar(){

        actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(getString(R.string.mi_perfil_mis_boletos));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }

    }

    public void showBoletoDetailFragment(Transaction transaction){

        // replace removes the list fragment from the container, and the back-stack entry lets Back
        // or the up button restore it. The detail fragment receives only the booking id, not the
        // transaction object.
        getSupportFragmentManager().beginTransaction()
                .replace(getContainer(), MisBoletosDetailFragment.netInstance(transaction.getBookingId()), "MisBoletosDetailFragment")
                .addToBackStack("MisBoletosFragment")
                .commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // When a detail fragment is on the back stack, up returns to the list; otherwise
                // it behaves like Back.
                if(fm.getBackStackEntryCount() > 0){
                    fm.popBackStack();
                }else{
                    onBackPressed();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
