/*
 * Shows the user's food orders in a generic container layout, with an action bar titled for orders
 * and a white back arrow. The root layout's margins follow the system bar insets. The base
 * activity hooks (initial fragment, container id, layout) are answered with the orders list
 * fragment, R.id.container and activity_container_generic. When an order is tapped,
 * showDetallePedidoFragment swaps the list for a detail fragment pushed on the back stack, and the
 * toolbar up button pops that entry before falling back to normal back handling.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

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

public class MisPedidosActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolBar();

        //Ajusta los márgenes del layout a las barras del sistema
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = bars.left;
            mlp.bottomMargin = bars.bottom;
            mlp.rightMargin = bars.right;
            mlp.topMargin = bars.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;

        });
    }

    @Override
    protected Fragment getInitialFragment() {
        return MisPedidosFragment.newInstance();
    }

    private void setUpToolBar() {
        // This is null when the theme has no action bar, and then the title and up arrow are
        // simply not set.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_mis_pedidos));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    public void showDetallePedidoFragment(String codigoConfirmacion) {
        DetallePedidoFragment detallePedidoFragment = new DetallePedidoFragment();

        Bundle bundle = new Bundle();
        // The argument keys are plain string literals, so any code reading these arguments must
        // use exactly the same spelling.
        bundle.putString("Codigo", codigoConfirmacion);
        bundle.putSerializable("TipoCompra", TipoCompra.ALIMENTOS);

        detallePedidoFragment.setArguments(bundle);

        // replace plus addToBackStack lets a pop bring the list fragment back, and the entry is
        // named "MisPedidosFragment".
        getSupportFragmentManager().
                beginTransaction().
                replace(getContainer(), detallePedidoFragment, "DetallePedidoFragment")
                .addToBackStack("MisPedidosFragment")
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                FragmentManager fm = getSupportFragmentManager();
                // With the detail pushed, the count is at least 1, so up returns to the list. With
                // nothing stacked, up behaves like the system back button.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    onBackPressed();
                }
                // Returning true marks the up item as handled, so the superclass never sees it.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }
}
