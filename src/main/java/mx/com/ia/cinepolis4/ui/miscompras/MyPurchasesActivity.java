/*
 * Shows the purchases list as the first fragment in a generic container. When a purchase is
 * chosen, it swaps in a detail fragment and pushes that change onto the back stack. The toolbar
 * title follows the stack: it changes to the detail title when a detail opens and goes back to the
 * list title once the stack is empty again. The up arrow pops the stack first and leaves the
 * activity only when nothing is left to pop. System bar insets are applied as margins on the root
 * layout.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;

/**
 * Hosts the purchases list and opens a purchase's detail on top of it in the same container.
 * Food-only orders open the order detail; tickets, with or without food, open the ticket detail.
 */
public class MyPurchasesActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets actionBar, which the back-stack listener and showMyPurchasesDetailFragment read
        // later; when there is no action bar it stays null and every title change is skipped.
        setUpToolBar();

        // Back from a detail brings the list title back.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // The listener also fires when a detail is pushed, so only a count of zero, meaning
            // the list is showing again, resets the title.
            if (actionBar != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                actionBar.setTitle(getString(R.string.mi_perfil_mis_compras));
            }
        });

        // Turns system bar insets into margins on the root so content stays clear of the status
        // and navigation bars; returning CONSUMED keeps child views from applying the same insets
        // again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The cast assumes main_layout sits in a parent whose layout params are
            // MarginLayoutParams; any other kind would throw here.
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
        // The list fragment is the container's starting content; every detail is placed over it by
        // replace.
        return MyPurchasesFragment.newInstance();
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_mis_compras));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Called with a tapped purchase. An order type of "ALIMENTOS", in any letter case, opens the
     * food order detail keyed by transaction number. Every other type, including
     * "BOLETOS_ALIMENTOS" and null, opens the ticket detail by booking id; for example,
     * "alimentos" goes to the food detail and null goes to the ticket detail.
     */
    public void showMyPurchasesDetailFragment(MyPurchasesModel myPurchasesModel) {
        Fragment detailFragment;
        if ("ALIMENTOS".equalsIgnoreCase(myPurchasesModel.getOrderType())) {
            detailFragment = new DetallePedidoFragment();
            Bundle bundle = new Bundle();
            // Arguments are looked up by key, so these literal names have to match the ones the
            // food detail reads.
            bundle.putString("Codigo", myPurchasesModel.getTransactionNumber());
            bundle.putSerializable("TipoCompra", TipoCompra.ALIMENTOS);
            detailFragment.setArguments(bundle);
        } else {
            detailFragment = MisBoletosDetailFragment.netInstance(myPurchasesModel.getBookingId());
        }

        if (actionBar != null) {
            // Set before the commit; the back-stack listener restores the list title once this
            // entry is popped.
            actionBar.setTitle(getString(R.string.purchase_detail));
        }

        // replace removes the list's view while the detail shows, and addToBackStack lets back or
        // up restore it. This push also fires the back-stack listener, which leaves the title
        // alone while the count is above zero.
        getSupportFragmentManager().beginTransaction()
                .replace(getContainer(), detailFragment, "MyPurchasesDetailFragment")
                .addToBackStack("MyPurchasesFragment")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // With a detail open, up goes back to the list; with only the list showing, it
                // falls through to normal back handling and closes the screen.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    onBackPressed();
                }
                // Returning true marks the up press as handled so the superclass does not act on
                // it too.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
