/*
 * Shows the detail of one product. It reads product, category, price and ticket data from the
 * launching Intent, loads the product image with Glide, and puts either a ComboFragment or a
 * ProductoFragment into the container, depending on DBHelper.isCombo. ProductoFragment reports
 * size prices through updatedSizePrice; these are kept in productSizes and copied onto the product
 * in startSugerencias before SugerenciasActivity is launched. Child results and session events go
 * back to the caller as result codes carrying an "EndSession" extra. RESULT_BACK_COMBO_LUNES is
 * used while the KEY_IS_COMBO_LUNES preference is set. Lifecycle and touch callbacks notify
 * AppDynamics InstrumentationCallbacks before calling super.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasActivity;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.Upsale;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ProductoActivity extends AppCompatActivity implements ProductoFragment.OnProductChanged, SessionTimerListener {


    /**
     * This result code is set when the user leaves while KEY_IS_COMBO_LUNES is true. It is also
     * relayed upward when a child answers request 100 with it.
     */
    public static int RESULT_BACK_COMBO_LUNES = 4512;
    @BindView(R.id.img_producto)
    ImageView imgProducto;

    private int idProducto;
    private String nombreProducto;
    private String urlProducto;
    private String claveCategoriaPadre;
    private int idCategoriaCombo;
    private String nombreCategoria;
    private String nombreSubcategoria;
    /**
     * Read from the "totalPriceComboLunes" extra and handed to ComboFragment as "PrecioProducto".
     */
    private int precioProducto;
    private int maxQuantity;
    private AppDynamics appDynamics;
    private Boletos boletos;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private DBHelper dbHelper;

    /**
     * The last size list reported through updatedSizePrice. It is null until the fragment reports
     * one.
     */
    private List<Tamanio> productSizes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState); //AppDynamics
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_producto);
        ButterKnife.bind(this);
        // Missing int extras become 0, and missing string or serializable extras become null.
        // setUpProducto trims urlProducto and switches on claveCategoriaPadre, so those two extras
        // are expected to be present.
        idProducto = getIntent().getIntExtra("IdProducto", 0);
        nombreProducto = getIntent().getStringExtra("NombreProducto");
        urlProducto = getIntent().getStringExtra("UrlImagen");
        claveCategoriaPadre = getIntent().getStringExtra("ClaveCatPadre");
        idCategoriaCombo = getIntent().getIntExtra("IdCategoriaCombo", 0);
        nombreCategoria = getIntent().getStringExtra("NombreCatPadre");
        nombreSubcategoria = getIntent().getStringExtra("NombreSubCategoria");
        precioProducto = getIntent().getIntExtra("totalPriceComboLunes", 0);
        maxQuantity = getIntent().getIntExtra("MaxQuantity", 0);
        boletos = (Boletos) getIntent().getSerializableExtra("boletos");

        appDynamics = (AppDynamics) getIntent().getSerializableExtra("AppDynamics");

        // Must exist before setUpDetalleProducto, which asks it whether idProducto is a combo.
        dbHelper = new DBHelper(this);
        setUpToolBar();
        setUpProducto();
        setUpDetalleProducto();
        // Applies the system bar insets as margins of the coordinator layout. It returns CONSUMED,
        // so the insets are not dispatched further to its children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinator_layout),
                (v, insets) -> {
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
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Makes this activity the App's session listener, which receives refreshSession,
        // cancelSession and onSessionEnd.
        App.getInstance().setSessionListener(this, this);
        // Google Analytics
        App.getInstance().getGaController().sendFoodAction("detail", nombreProducto, nombreSubcategoria, nombreCategoria);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // With the combo lunes preference set, the caller gets RESULT_BACK_COMBO_LUNES with
            // EndSession true. Otherwise the activity finishes with Android's default
            // RESULT_CANCELED and no data.
            case android.R.id.home:
                if (App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("EndSession", true);
                    setResult(RESULT_BACK_COMBO_LUNES, intent);
                }
                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ProductoFragment receives every result. ComboFragment receives all results except
        // request 100, which this activity handles itself. With any other fragment, or none, the
        // result goes to super.
        if (getCurrentFragment() instanceof ProductoFragment) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else {
            if (getCurrentFragment() instanceof ComboFragment) {
                // For request 100, canceled and combo lunes results are relayed with a fresh
                // EndSession intent, and any other code is relayed as RESULT_OK. Example: a child
                // returns RESULT_CANCELED with null data, nothing is set, and this activity stays
                // open.
                if (requestCode == 100) {
                    if (resultCode == RESULT_CANCELED) {
                        // The default of true means a missing extra counts as ending the session.
                        // Only an explicit false keeps the activity open.
                        if (data != null && data.getBooleanExtra("EndSession", true)) {
                            Intent intent = new Intent();
                            intent.putExtra("EndSession", true);
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }

                    } else {
                        if (resultCode == RESULT_BACK_COMBO_LUNES) {
                            if (data != null && data.getBooleanExtra("EndSession", true)) {
                                Intent intent = new Intent();
                                intent.putExtra("EndSession", true);
                                setResult(RESULT_BACK_COMBO_LUNES, intent);
                                finish();
                            }
                        } else {

                            // Every other result code, RESULT_OK included, goes back as RESULT_OK
                            // with the child's data unchanged.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                } else {


                    getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                }

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key interaction restarts the App's inactivity timer.
        App.getInstance().refreshUserInactivityTimer();
    }

    public Fragment getCurrentFragment() {
        // The container holds the single detail fragment added in setUpDetalleProducto. It is null
        // until that transaction has run.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }


    private void setUpToolBar() {
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(nombreProducto);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpProducto() {

        // Placeholder and error both use the category icon, so a slow or failed load shows the
        // same generic image.
        Glide.with(this)
                .load(urlProducto.trim())
                .placeholder(getImagenGenerica(claveCategoriaPadre))
                .animate(android.R.anim.fade_in)
                .error(getImagenGenerica(claveCategoriaPadre))
                .fitCenter()
                .into(imgProducto);
    }

    private void setUpDetalleProducto() {

        // After recreation the FragmentManager restores the fragment itself, so adding another one
        // would stack a duplicate. The restored ProductoFragment is a new instance, so its
        // listener is set again. A restored ComboFragment gets nothing reattached.
        Fragment restored = getCurrentFragment();
        if (restored != null) {
            if (restored instanceof ProductoFragment) {
                ((ProductoFragment) restored).setOnProductSizePriceChanged(this);
            }
            return;
        }
        Fragment fragmentSelected;
        // Whether the product is a combo is decided by the database lookup, not by any intent
        // extra.
        if (dbHelper.isCombo(idProducto)) {
            fragmentSelected = getDetalleProductoCombo();
        } else {


            fragmentSelected = getSimpleDetalleProducto();


        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(R.id.container, fragmentSelected);
        ft.commit();


    }

    private Fragment getSimpleDetalleProducto() {
        ProductoFragment productoFragment = new ProductoFragment();
        // Size price changes from this fragment arrive in updatedSizePrice.
        productoFragment.setOnProductSizePriceChanged(this);

        Bundle bundle = new Bundle();
        bundle.putInt("IdProducto", idProducto);
        bundle.putInt("IdCategoriaCombo", idCategoriaCombo);
        bundle.putString("Categoria", nombreCategoria);
        bundle.putString("Subcategoria", nombreSubcategoria);
        productoFragment.setArguments(bundle);
        return productoFragment;
    }

    private Fragment getDetalleProductoCombo() {
        ComboFragment fragment = new ComboFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("IdProducto", idProducto);
        bundle.putString("Categoria", nombreCategoria);
        bundle.putString("Subcategoria", nombreSubcategoria);
        bundle.putInt("PrecioProducto", precioProducto);
        bundle.putInt("MaxQuantity", maxQuantity);
        bundle.putSerializable("Boletos", boletos);
        // The Delivery is built from boletos once, when the fragment is created.
        bundle.putSerializable("Delivery", getDelivery());

        bundle.putSerializable("AppDynamics", appDynamics);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a parent category key to its generic drawable. Unknown keys fall back to icon_clasicos:
     * "sushi" gives icon_sushi, while "pizza" gives icon_clasicos.
     */
    private int getImagenGenerica(String claveCategoria) {
        switch (claveCategoria) {

            case "snacks":
                return R.drawable.icon_snacks;
            case "clasicos":
                return R.drawable.icon_clasicos;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "baguis":
                return R.drawable.icon_bagui;
            case "sushi":
                return R.drawable.icon_sushi;
            case "cafe":
                return R.drawable.icon_cafe;
            case "crepas":
                return R.drawable.icon_crepa;
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "bar":
                return R.drawable.icon_bar;
            case "reposteria":
                return R.drawable.icon_reposteria;
            case "ensaladas":
                return R.drawable.icon_ensalada;
        }
        return R.drawable.icon_clasicos;
    }


    /**
     * Starts the combo item picker for one combo category. The remaining categories travel as a
     * Serializable extra, so the list passed in must be a Serializable implementation such as
     * ArrayList.
     */
    public void startProductoComboSelection(CategoriaCombo categoriaCombo, Producto combo, List<CategoriaCombo> categoriasCombo) {
        Intent intent = new Intent(this, ProductosComboActivity.class);
        intent.putExtra("ClaveCatPadre", claveCategoriaPadre);
        intent.putExtra("Producto", combo);

        intent.putExtra("IdCategoriaCombo", categoriaCombo.getIdCategoriaCombo());
        intent.putExtra("CategoriasRestantes", (Serializable) categoriasCombo);
        startActivityForResult(intent, ComboFragment.SELECT_PRODUCTO_INTENT);

    }

    /**
     * Builds the suggestions intent and starts it for ProductoFragment.SUGERENCIAS_INTENT. This
     * mutates producto's size prices along the way.
     */
    public void startSugerencias(Producto producto) {
        // UPSALE
        Intent intent = new Intent(this, SugerenciasActivity.class);
        intent.putExtra("IdProducto", idProducto);

        // Must run before the price loop below, so the upsale price uses the prices reported by
        // the fragment rather than the ones producto arrived with.
        updateExtraPrice(producto);

        if (producto.getTamanioSeleccionado() != null) {
            int idUpsale = producto.getTamanioSeleccionado().getIdUpsale();
            // An idUpsale of 0 means the size has no upsale, and the intent then carries only
            // IdProducto.
            if (idUpsale != 0) {
                Upsale upsale = new Upsale();
                upsale.setNombreProducto(producto.getNombreCompleto());
                upsale.setImagenProducto(producto.getImagen().trim());
                upsale.setClaveCategoria(claveCategoriaPadre);
                upsale.setIdTamanioUpsale(idUpsale);
                upsale.setCopyUpsale(producto.getTamanioSeleccionado().getUpsaleCopy());
                double precioUpsale = 0;
                // The upsale price is price plus ingredient price of the size whose id matches.
                // Example: id 7 at 45.0 with 10.0 of ingredients gives 55.0. No match leaves 0,
                // and with several matches the last one wins.
                for (Tamanio tamanio : producto.getTamanios()) {
                    if (tamanio.getId() == idUpsale) {
                        precioUpsale = tamanio.getPrecio() + tamanio.getPrecioIngrediente();
                    }
                }
                upsale.setPrecioUpsale(precioUpsale);
                intent.putExtra("Upsale", upsale);

            }
        }


        startActivityForResult(intent, ProductoFragment.SUGERENCIAS_INTENT);
    }


    @Override
    public void onBackPressed() {
        // Back behaves like the Up button: the result is set before super finishes the activity.
        if (App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false)) {
            Intent intent = new Intent();
            intent.putExtra("EndSession", true);
            setResult(RESULT_BACK_COMBO_LUNES, intent);

        }
        super.onBackPressed();


    }

    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {

        Intent intent = new Intent();
        intent.putExtra("EndSession", true);

        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onSessionEnd() {
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);

        setResult(RESULT_CANCELED, intent);
        finish();
    }


    @Override
    public void updatedSizePrice(List<Tamanio> sizesPrice) {
        // Stores the caller's list reference, not a copy. updateExtraPrice reads it later.
        productSizes = sizesPrice;
    }


    /**
     * Copies price and ingredient price index by index, and only when both lists are non-empty and
     * equal in length. Example: 3 product sizes against 3 reported are copied, while 3 against 2
     * leave producto untouched. Both lists are taken to be in the same order.
     */
    private void updateExtraPrice(Producto producto) {

        int tamanios = producto.getTamanios().size();
        if (productSizes != null && !productSizes.isEmpty() && tamanios == productSizes.size()) {

            for (int i = 0; i < tamanios; i++) {
                Double precioIngrediente = productSizes.get(i).getPrecioIngrediente();
                Double precioTamanio = productSizes.get(i).getPrecio();
                producto.getTamanios().get(i).setPrecio(precioTamanio);
                producto.getTamanios().get(i).setPrecioIngrediente(precioIngrediente);
            }
        }
    }

    private Delivery getDelivery() {
        Delivery delivery = new Delivery();

        // With null boletos, an empty Delivery is returned.
        if (boletos != null) {

            delivery.setIdCinema(boletos.getIdVistaComplejo());
            delivery.setNombreCinema(boletos.getComplejo());
            delivery.setIdPelicula(Integer.toString(boletos.getPelicula().getId()));
            delivery.setNombrePelicula(boletos.getPelicula().getNombrePelicula());
            delivery.setIdFuncion(boletos.getDetalleFuncion().getIdFuncion());
            delivery.setHoraFuncion(DateUtil.toDateShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setSala(Integer.toString(boletos.getDetalleFuncion().getSala()));
            // Only the first seat is kept: "F5,F6" gives "F5". An empty seat string leaves the
            // seat unset.
            if (!boletos.getAsientos().isEmpty()) {
                String[] parts = boletos.getAsientos().split(",");
                delivery.setAsiento(Arrays.asList(parts).get(0));
            }

            delivery.setHoraEntrega(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            delivery.setLength(boletos.getPelicula().getDuracion());

            if (boletos.getTiposBoletos() != null) {

                // The loop breaks after one pass, so only the first ticket type's format name is
                // used.
                for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                    delivery.setFormat(tipoBoleto.getFormatName());

                    break;
                }

            }


        }


        return delivery;
    }

    /**
     * This and the lifecycle overrides below report to AppDynamics before delegating to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);
        super.onConfigurationChanged(newConfig);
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
