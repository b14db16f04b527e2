/*
 * Drives a step-by-step combo picker. It opens with a detail fragment for the product passed in
 * the launching Intent, and each call to agregarProductoACombo either pushes a detail fragment for
 * the next combo category or finishes with the products picked. The fragment back stack count is
 * the shared cursor into categoriasRestantes, so it must grow by exactly one per pushed step; the
 * first fragment is added without a back stack entry to keep the count at zero. The header image
 * and toolbar follow the chosen product, and both the back button and the final step return the
 * picks as the "ProductosSeleccionados" extra.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoComboFragmen;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import rx.Observable;

public class ProductosComboActivity extends AppCompatActivity {

    @BindView(R.id.img_producto)
    ImageView imgProducto;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private DBHelper dbHelper;
    private Producto firstProduct;
    private String claveCategoriaPadre;
    /**
     * Category id handed to the first detail fragment; it is 0 when the launching Intent lacks the
     * extra.
     */
    private int firstIdCategoriaCombo;
    /**
     * Products confirmed so far, in pick order; the product on screen joins the list only when the
     * flow moves past its step.
     */
    private List<Producto> productosSeleccionados;
    /**
     * Combo categories still to fill after the first product; entry i is shown at the step where
     * the back stack holds i entries, and the list must be non-null once agregarProductoACombo
     * runs because its size is read.
     */
    private List<CategoriaCombo> categoriasRestantes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_producto);
        // Views must be bound before setUpToolBar and setUpProducto touch them.
        ButterKnife.bind(this);
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        productosSeleccionados = new ArrayList<>();
        claveCategoriaPadre = getIntent().getStringExtra("ClaveCatPadre");
        // The "Producto" extra is required, since its name, image and id are read right away in
        // setUpToolBar, setUpProducto and setUpDetalleProducto.
        firstProduct = (Producto) getIntent().getSerializableExtra("Producto");
        firstIdCategoriaCombo = getIntent().getIntExtra("IdCategoriaCombo", 0);
        categoriasRestantes = (List<CategoriaCombo>) getIntent().getSerializableExtra("CategoriasRestantes");
        setUpToolBar();
        // The image URL is the detail route base plus the trimmed image name; with no usable route
        // the base is empty.
        setUpProducto(getPathDetail().concat(firstProduct.getImagen().trim()));
        setUpDetalleProducto();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinator_layout), (v, initialWindowInsets) -> {
            Insets insets = initialWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the system bar insets as margins on all four sides of the view.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            // Return CONSUMED so the window insets are not passed down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Registers this screen as the app-wide current activity each time it returns to the
        // foreground.
        App.getInstance().setCurrentActivity(ProductosComboActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts as back, so it too returns the picks made so far.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment back stack: it always finishes with RESULT_OK and the
        // confirmed products, possibly an empty list, which also keeps the step count from ever
        // shrinking.
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProductosSeleccionados",(Serializable) productosSeleccionados);
        returnIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the container's fragment only when it is a ProductoFragment or
        // ComboFragment; any other fragment leaves them to the superclass.
        if (getCurrentFragment() instanceof ProductoFragment) {
            this.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else if (getCurrentFragment() instanceof ComboFragment) {
            this.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event restarts the app's inactivity timer.
        App.getInstance().refreshUserInactivityTimer();
    }

    public Fragment getCurrentFragment() {
        // Returns the fragment now in R.id.container, or null before the first one is added.
        return this.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void setUpToolBar() {
        // Expanded and collapsed titles share one color, so the title color stays the same while
        // the app bar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(
                ContextCompat.getColor(this, R.color.colorPrimary));
        collapsingToolbarLayout.setCollapsedTitleTextColor(
                ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(firstProduct.getNombre());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpProducto(String urlImg) {
        // The category icon serves as both placeholder and error image, for example when the URL
        // is only a bare image name because no route matched.
        Glide.with(this)
                .load(urlImg)
                .placeholder(getImagenGenerica(claveCategoriaPadre))
                .error(getImagenGenerica(claveCategoriaPadre))
                .fitCenter()
                .animate(android.R.anim.fade_in)
                .into(imgProducto);
    }

    private void setUpDetalleProducto() {
        Fragment startFragment = getSimpleDetalleProducto(firstProduct, firstIdCategoriaCombo);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding without addToBackStack keeps the count at zero, so the first
        // agregarProductoACombo call reads categoriasRestantes.get(0).
        transaction.add(R.id.container, startFragment);
        transaction.commit();

    }

    public void startNextFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace plus addToBackStack raises the back stack count by one per step.
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        // Commits even after the instance state was saved instead of throwing; such a transaction
        // can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    private Fragment getSimpleDetalleProducto(Producto producto, int idCategoriaCombo) {
        ProductoComboFragmen fragment = new ProductoComboFragmen();
        Bundle bundle = new Bundle();
        // The fragment receives only ids in its arguments.
        bundle.putInt("IdProducto", producto.getId());
        bundle.putInt("IdCategoriaCombo", idCategoriaCombo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @DrawableRes
    private int getImagenGenerica(String claveCategoria) {
        int icon;
        // claveCategoria must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (claveCategoria) {
            case "frappes":
                icon = R.drawable.icon_frappe_smoothie;
                break;
            case "cafe":
                icon = R.drawable.icon_cafe;
                break;
            case "reposteria":
                icon = R.drawable.icon_reposteria;
                break;
            case "dulceria":
                icon = R.drawable.icon_dulceria;
                break;
            case "sushi":
                icon = R.drawable.icon_sushi;
                break;
            case "snacks":
                icon = R.drawable.icon_snacks;
                break;
            case "combos-alimentos":
                icon = R.drawable.icon_combo;
                break;
            case "clasicos":
                icon = R.drawable.icon_clasicos;
                break;
            case "baguis":
                icon = R.drawable.icon_bagui;
                break;
            case "bar":
                icon = R.drawable.icon_bar;
                break;
            case "crepas":
                icon = R.drawable.icon_crepa;
                break;
            case "ensaladas":
                icon = R.drawable.icon_ensalada;
                break;
            // Any other key, for example "pizza", falls back to the same icon that "clasicos"
            // gives.
            default:
                icon = R.drawable.icon_clasicos;
                break;
        }
        return icon;
    }

    /**
     * Dependiendo de cuantos fragments hayan en la pila del BackStack de fragmentos y la cantidad de categorias
     * restantes a mostrar se decidira si mostrar otro fragment o guardar en una lista (productosSeleccionados) el producto
     * seleccionado y finalizar la Activity y regresar el/los productos hasta ahora seleccionados a la clase que lanzo
     * esta activity.
     * @param producto producto seleccionado en el fragment actual
     * @param idCategoria categoria del producto seleccionado
     */
    public void agregarProductoACombo(Producto producto, int idCategoria) {
        /*si no faltan mas categorias */
        if (getNumberOfFragments() == categoriasRestantes.size()) {
            productosSeleccionados.add(producto);
            Intent returnIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ProductosSeleccionados",(Serializable) productosSeleccionados);
            returnIntent.putExtras(bundle);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        } else {
            configureNextProduct(producto);
        }
    }

    private void configureNextProduct(Producto producto) {
        // Re-expands the app bar so the next product's image is in view.
        appBarLayout.setExpanded(true);
        // The current back stack count is the index of the category to show next; it is below the
        // list size because the caller only comes here while the count differs from the size and
        // the count only grows.
        CategoriaCombo categoriaCombo = categoriasRestantes.get(getNumberOfFragments());
        final List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());
        // With several products the user picks one from a dialog titled by the category's copy
        // text, and until a choice is made neither the list nor the step changes.
        if (productos.size() > 1) {
            List<String> nombreProductos = new ArrayList<>();
            for (Producto _producto : productos) {
                nombreProductos.add(_producto.getNombre());
            }
            DialogBuilder.showSelectorDialog(categoriaCombo.getCopy(), nombreProductos, ProductosComboActivity.this, true, new DialogBuilder.SelectAlertAction() {
                @Override
                public void onSelect(DialogInterface dialog, int position) {
                    productosSeleccionados.add(producto);
                    // The position indexes productos directly because nombreProductos was built in
                    // the same order.
                    Producto _producto = productos.get(position);
                    setUpProducto(getPathDetail().concat(_producto.getImagen().trim()));
                    startNextFragment(getSimpleDetalleProducto(_producto, categoriaCombo.getIdCategoriaCombo()));
                }
            });
        } else {
            // With one product or none, the current product is recorded immediately. With none, no
            // fragment is pushed and the products picked so far are returned to the caller.
            productosSeleccionados.add(producto);
            if (!productos.isEmpty()) {
                setUpProducto(getPathDetail().concat(productos.get(0).getImagen().trim()));
                startNextFragment(getSimpleDetalleProducto(productos.get(0), categoriaCombo.getIdCategoriaCombo()));
            } else {
                onBackPressed();
            }
        }
    }

    private int getNumberOfFragments() {
        // Counts only fragments pushed by startNextFragment; the first fragment is not included.
        return this.getSupportFragmentManager().getBackStackEntryCount();
    }

    public void setCurrentTitle(String nombre) {
        // Sets the collapsing layout's title, which is separate from the action bar title set in
        // setUpToolBar.
        collapsingToolbarLayout.setTitle(nombre);
    }

    private String getPathDetail() {
        String pathDetalle = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> detalleFiltered = new ArrayList<>();
            // Observable.from over a list with no scheduler runs synchronously, so detalleFiltered
            // is filled before the size check.
            Observable.from(routes)
                    .filter(route -> route.getKey().equals(getString(R.string.producto_detalle)))
                    .subscribe(detalleFiltered::add);
            // Only a single matching route is used; zero or several matches leave the base empty,
            // so the image URL becomes the bare image name.
            if (detalleFiltered.size() == 1) {
                pathDetalle = detalleFiltered.get(0).getUrl();
            }
        }
        return pathDetalle;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch event to the instrumentation callbacks before normal dispatch; the
        // remaining lifecycle overrides follow the same pattern.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
