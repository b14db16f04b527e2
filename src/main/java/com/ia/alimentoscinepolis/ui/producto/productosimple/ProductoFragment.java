/*
 * Shows one food product's detail screen and gathers the choices needed to add it to the cart:
 * quantity, size, ingredient, feature and complement selections, extras and comments. In onResume
 * the presenter is asked for the product by the id taken from the fragment arguments, and
 * showProducto stores the result in the shared producto field and fills the adapters. Later
 * clicks, adapter callbacks and activity results change that same producto and then redraw the
 * price label from it. Extras and comments are edited in separate activities started for a result,
 * and they come back through onActivityResult keyed by the request codes. Adding to the cart
 * passes through validaProducto before the presenter is called.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.RouteBD;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.ui.producto.adapters.CategoriasIngredientesAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.ExtraAdapter;
import com.ia.alimentoscinepolis.ui.producto.adapters.TamaniosAdapter;
import com.ia.alimentoscinepolis.ui.producto.comentarios.ComentariosActivity;
import com.ia.alimentoscinepolis.ui.producto.extras.ExtrasActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.EventsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductoFragment extends BaseFragment<ProductoModel, ProductoView, ProductoPresenter> implements ProductoView, TamaniosAdapter.TamanioSelectedListener, CategoriasIngredientesAdapter.CategoriaIngredienteUpdateListener {

    @BindView(R.id.tv_description)
    TextView tvDescripcion;

    @BindView(R.id.tv_precio)
    TextView tvPrecio;

    @BindView(R.id.cantidad)
    TextView tvCantidad;

    @BindView(R.id.mas)
    Button btnMas;

    @BindView(R.id.menos)
    Button btnMenos;

    @BindView(R.id.btn_agregar)
    Button btnAgregar;

    @BindView(R.id.ll_sizes)
    LinearLayout llTamanios;

    @BindView(R.id.rv_tamanios)
    RecyclerView rvTamanios;

    @BindView(R.id.rv_elecciones)
    RecyclerView rvCategoriasIngredientes;

    @BindView(R.id.rv_features)
    RecyclerView rvFeatures;

    @BindView(R.id.rv_complementos)
    RecyclerView rvComplementos;

    @BindView(R.id.ll_extras)
    LinearLayout llExtras;

    @BindView(R.id.btn_agregar_extras)
    ImageView imgAgregarExtras;

    @BindView(R.id.tv_agregar_extras)
    TextView tvAgregarExtras;

    @BindView(R.id.rv_extras)
    RecyclerView rvExtras;

    @BindView(R.id.btn_agregar_comentarios)
    ImageView imgAgregarComentarios;

    @BindView(R.id.tv_agregar_comentarios)
    TextView tvAgregarComentarios;

    @BindView(R.id.tv_comentarios)
    TextView tvComentarios;

    /**
     * Request codes matched in onActivityResult; this fragment starts the extras and comments
     * screens with codes 1 and 2, while code 3 is only handled here and is never started from this
     * class.
     */
    public static final int AGREGAR_EXTRA_INTENT = 1;

    public static final int AGREGAR_COMENTARIOS_INTENT = 2;

    public static final int SUGERENCIAS_INTENT = 3;

    /**
     * Null until showProducto runs; onResume relies on that null to load the product only once,
     * and the click handlers and adapter callbacks dereference it, so they assume the product has
     * already been shown.
     */
    protected Producto producto;

    private int idProducto;

    private TamaniosAdapter tamaniosAdapter;

    private CategoriasIngredientesAdapter categoriasIngredientesAdapter;

    private CategoriasIngredientesAdapter featuresAdapter;

    private CategoriasIngredientesAdapter complementosAdapter;

    private ExtraAdapter extrasAdapter;

    /**
     * Read from the arguments in onCreate, written onto the product in showProducto and sent with
     * the analytics event when the product is added.
     */
    private String categoria;
    private String subcategoria;
    private float currentPrice;

    /**
     * Upper quantity bound used only to pick the pressed drawable for the plus button; the
     * increment handler compares against the literal 10 itself.
     */
    private int maxQuentity = 10;

    /**
     * Optional receiver of the rebuilt size list after ingredient prices change; when null nobody
     * is told.
     */
    private OnProductChanged onProductChanged;

    /**
     * Icon routes for both plain and selected category icons, merged into one list in initView and
     * passed to every adapter that is filled.
     */
    private List<RouteBD> routeIconsBD;

    private DBHelper dbHelper;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_producto;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected ProductoModel createPresentationModel() {
        return new ProductoModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing IdProducto yields 0 and missing category
        // strings yield null, which showProducto then copies onto the product.
        idProducto = getArguments().getInt("IdProducto");
        categoria = getArguments().getString("Categoria");
        subcategoria = getArguments().getString("Subcategoria");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnMas.setOnClickListener(clickListenerIncrementarCantidad);
        btnMenos.setOnClickListener(clickListenerDisminuirCantidad);
        btnAgregar.setOnClickListener(clickListenerAgregarProducto);

        // Extras and comments can each be opened from both the icon and its label, so two click
        // sources per action lead to the same helper.
        EventsManager.clickEvent(imgAgregarExtras).observe(this, (v) ->
                setClickListenerAgregarExtras()
        );
        EventsManager.clickEvent(tvAgregarExtras).observe(this, (v) ->
                setClickListenerAgregarExtras()
        );
        EventsManager.clickEvent(imgAgregarComentarios).observe(this, (v) ->
                setClickListenetComentarios()
        );
        EventsManager.clickEvent(tvAgregarComentarios).observe(this, (v) ->
                setClickListenetComentarios()
        );

        // Every adapter starts empty and is filled later by showProducto; the sizes adapter shows
        // three columns.
        tamaniosAdapter = new TamaniosAdapter(getActivity(), new ArrayList<>(), new ArrayList<>());
        tamaniosAdapter.setListener(this);
        rvTamanios.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvTamanios.setAdapter(tamaniosAdapter);
        rvTamanios.setHasFixedSize(true);
        rvTamanios.setNestedScrollingEnabled(false);

        // The ingredients, features and complements adapters all register this fragment, so
        // onCategoriaUpdate and onUpdatePriceFromIngredient can be raised by any of the three
        // lists.
        categoriasIngredientesAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>(), new ArrayList<>());
        categoriasIngredientesAdapter.setListener(this);
        rvCategoriasIngredientes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoriasIngredientes.setAdapter(categoriasIngredientesAdapter);
        rvCategoriasIngredientes.setHasFixedSize(true);
        rvCategoriasIngredientes.setNestedScrollingEnabled(false);

        featuresAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>(), new ArrayList<>());
        featuresAdapter.setListener(this);
        rvFeatures.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFeatures.setAdapter(featuresAdapter);
        rvFeatures.setHasFixedSize(true);
        rvFeatures.setNestedScrollingEnabled(false);

        complementosAdapter = new CategoriasIngredientesAdapter(getActivity(), new ArrayList<>(), new ArrayList<>());
        complementosAdapter.setListener(this);
        rvComplementos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComplementos.setAdapter(complementosAdapter);
        rvComplementos.setHasFixedSize(true);
        rvComplementos.setNestedScrollingEnabled(false);

        extrasAdapter = new ExtraAdapter(getActivity(), new ArrayList<>());
        // Two columns in vertical orientation, since 1 is the value of
        // StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        rvExtras.setLayoutManager(staggeredGridLayoutManager);
        rvExtras.setAdapter(extrasAdapter);
        rvExtras.setHasFixedSize(true);
        rvExtras.setNestedScrollingEnabled(false);

        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        // Routes are read from the database once each time the view is initialised and are reused
        // by every later adapter update.
        routeIconsBD = dbHelper.getRoutesDB(getActivity().getString(R.string.category_icon_plain));
        routeIconsBD.addAll(dbHelper.getRoutesDB(getActivity().getString(R.string.category_icon_selected)));
    }

    public void setOnProductSizePriceChanged(OnProductChanged onProductChanged) {
        this.onProductChanged = onProductChanged;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the extras or comments screen resumes the fragment again; skipping the
        // reload keeps the selections already made on producto.
        if (producto == null) {
            getPresenter().getProducto(idProducto);
        }
    }

    @Override
    public void showProducto(final Producto producto) {
        this.producto = producto;
        // The category names from the arguments overwrite whatever the loaded product carried.
        this.producto.setCategoria(categoria);
        this.producto.setSubcategoria(subcategoria);

        // Falls back to the full name when the description is null or only whitespace, for example
        // "  " trims to empty.
        if (producto.getDescripcion() != null && !producto.getDescripcion().trim().isEmpty()) {
            tvDescripcion.setText(producto.getDescripcion());
        } else {
            tvDescripcion.setText(producto.getNombreCompleto());
        }

        // The popcorn mode of the sizes adapter is switched on only when the lowercased name
        // equals the palomitas resource string.
        if (this.producto.getNombre().toLowerCase().equals(getString(R.string.palomitas))) {
            tamaniosAdapter.setPalomitasMix();
        }
        // Empty sections are hidden and their adapters left empty; only the extras block has an
        // explicit branch that makes it visible again.
        if (producto.getTamanios().isEmpty()) {
            llTamanios.setVisibility(View.GONE);
        } else {
            tamaniosAdapter.setTamanios(producto.getTamanios(), routeIconsBD);
        }

        if (producto.getCategoriasIngredientes().isEmpty()) {
            rvCategoriasIngredientes.setVisibility(View.GONE);
        } else {
            categoriasIngredientesAdapter.setCategorias(producto.getCategoriasIngredientes(), routeIconsBD);
        }

        if (producto.getCategoriasFeatures().isEmpty()) {
            rvFeatures.setVisibility(View.GONE);
        } else {
            featuresAdapter.setCategorias(producto.getCategoriasFeatures(), routeIconsBD);
        }

        if (producto.getCategoriasComplementos().isEmpty()) {
            rvComplementos.setVisibility(View.GONE);
        } else {
            complementosAdapter.setCategorias(producto.getCategoriasComplementos(), routeIconsBD);
        }

        if (producto.getExtras().isEmpty()) {
            llExtras.setVisibility(View.GONE);
        } else {
            llExtras.setVisibility(View.VISIBLE);
        }

        tvCantidad.setText(Integer.toString(producto.getCantidad()));
        tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), producto.getPrecio().floatValue()));

        // Sets the starting button look: the minus button shows pressed at quantity 1 or lower and
        // the plus button at maxQuentity or higher; the check skips this when the fragment has no
        // activity.
        if (getActivity() != null) {
            if (producto.getCantidad() <= 1) {
                btnMenos.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_menos_pressed));
            }

            if (producto.getCantidad() >= maxQuentity) {
                btnMas.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_mas_pressed));
            }
        }
    }

    @Override
    public void onProductoAgregado() {
        DialogBuilder.showToast(getString(R.string.producto_agregado_a_carrito));

        // Reports ProductoAdded=true with RESULT_OK to whoever started the hosting activity, then
        // closes it.
        Intent data = new Intent();
        data.putExtra("ProductoAdded", true);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onProductoAgregadoACompra() {
        DialogBuilder.showToast(getString(R.string.producto_agregado_a_compra));
    }

    /**
     * Example: at quantity 9 a tap raises it to 10, redraws the price, restores the minus selector
     * and switches plus to pressed because 10 >= 10; further taps do nothing since 10 < 10 is
     * false.
     */
    private View.OnClickListener clickListenerIncrementarCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (producto.getCantidad() < 10) {
                producto.incrementaCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();

                if (getActivity() != null) {

                    btnMenos.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_menos_selector));

                    if (producto.getCantidad() >= maxQuentity) {
                        btnMas.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_mas_pressed));
                    }
                }
            }
        }
    };

    /**
     * Example: at quantity 2 a tap lowers it to 1, restores the plus selector and switches minus
     * to pressed; at 1 taps are ignored, so these buttons never take the quantity below 1.
     */
    private View.OnClickListener clickListenerDisminuirCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (producto.getCantidad() > 1) {
                producto.disminuyeCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();

                if (getActivity() != null) {

                    btnMas.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_mas_selector));

                    if (producto.getCantidad() <= 1) {
                        btnMenos.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_menos_pressed));
                    }
                }
            }
        }
    };

    private View.OnClickListener clickListenerAgregarProducto = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only a product that passes validation goes to the presenter, and the analytics "add"
            // action is sent after that call with the full name, subcategory and category.
            if (validaProducto()) {
                getPresenter().agregarProductoACarrito(getActivity(), producto);
                App.getInstance().
                        getGaController().
                        sendFoodAction("add", producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());
            }
        }
    };

    @Override
    public void onTamanioSelected(final Tamanio tamanio) {
        // The chosen size is stored on the product and its id handed to the ingredients adapter
        // before the price label is read again from the product.
        producto.setTamanioSeleccionado(tamanio);
        categoriasIngredientesAdapter.setIdTamanioSeleccionado(tamanio.getId());
        actualizaPrecio();
    }

    @Override
    public void onCategoriaUpdate(int numIngredientesSeleccionados) {
        // The number of selected ingredients is forwarded to the sizes adapter only for the
        // palomitas product; the price is refreshed either way.
        if (producto.getNombre().toLowerCase().equals(getString(R.string.palomitas))) {
            tamaniosAdapter.setNumIngredientesSeleccionados(numIngredientesSeleccionados);
        }
        actualizaPrecio();
    }

    @Override
    public void onUpdatePriceFromIngredient(List<Ingrediente> ingredientes) {
        if (ingredientes != null && ingredientes.size() > 0) {
            double ingredientesTotalPrice = 0;
            for (Ingrediente ingrediente : ingredientes) {
                ingredientesTotalPrice += ingrediente.getPrecio();
            }

            if (producto.getNombre().toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.palomitas)) ||
                    producto.getNombre().toLowerCase().equals(App.getInstance().getApplicationContext().getString(R.string.palomitas_para_llevar))) {
                ingredientesTotalPrice = getIngredientHigherPrice();
            }

            if (producto != null && producto.getTamanios() != null) {
                List<Tamanio> sizes = new ArrayList<>();
                for (Tamanio size : producto.getTamanios()) {
                    Tamanio sizeAux = new Tamanio();
                    sizeAux.setPrecio(size.getPrecio());
                    sizeAux.setPrecioIngrediente(ingredientesTotalPrice);
                    sizeAux.setId(size.getId());
                    sizeAux.setEsDefault(size.isEsDefault());
                    sizeAux.setIcono(size.getIcono());
                    sizeAux.setIdUpsale(size.getIdUpsale());
                    sizeAux.setNombre(size.getNombre());
                    sizeAux.setUpsaleCopy(size.getUpsaleCopy());
                    sizes.add(sizeAux);
                }
                tamaniosAdapter.setTamanios(sizes, routeIconsBD);
            }
        }
        if (onProductChanged != null) {
            onProductChanged.updatedSizePrice(tamaniosAdapter.getProductSizes());
        }
    }

    /**
     * Scans only the selected ingredients of the first ingredient category, so that category list
     * must not be empty; returns 0 when nothing is selected.
     */
    private double getIngredientHigherPrice() {
        double highestPriceIngredient = 0;
        for (Ingrediente ingrediente : producto.getCategoriasIngredientes()
                .get(0).getIngredientesSeleccionados()) {
            if (ingrediente.getPrecio() > highestPriceIngredient) {
                highestPriceIngredient = ingrediente.getPrecio();
            }
        }
        return highestPriceIngredient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AGREGAR_EXTRA_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Maps the returned id array onto the product's own ExtraAlimentos objects in
                // product order; ids that match no extra of the product are dropped, and
                // getExtras() must be non-null on RESULT_OK.
                int[] extras = data.getExtras().getIntArray("Extras");
                List<Integer> idsExtras = new ArrayList<>();
                for (int extra : extras) {
                    idsExtras.add(extra);
                }
                List<ExtraAlimentos> extrasSeleccionados = new ArrayList<>();
                for (ExtraAlimentos extraProducto : producto.getExtras()) {
                    if (idsExtras.contains(extraProducto.getId())) {
                        extrasSeleccionados.add(extraProducto);
                    }
                }
                extrasAdapter.setExtras(extrasSeleccionados);
                producto.setExtrasSelected(extrasSeleccionados);
                actualizaPrecio();
            }
        } else if (requestCode == AGREGAR_COMENTARIOS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned comment text is shown, stored on the product, and the link label
                // switches to its edit wording.
                String comentarios = data.getExtras().getString("Comentarios");
                tvComentarios.setText(comentarios);
                producto.setComentarios(comentarios);
                tvAgregarComentarios.setText(getString(R.string.hint_editar_comentarios));
            }
        } else if (requestCode == SUGERENCIAS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // When the suggestion is accepted, the selected size is replaced by the size whose
                // id equals the current size's idUpsale, so a size must already be selected; if no
                // id matches, the selection is kept. The product is then added without running
                // validaProducto and the activity closes.
                Boolean applySuggestionUpsale = data.getExtras().getBoolean("ApplyUpsale");
                if (applySuggestionUpsale) {
                    int idUpsale = producto.getTamanioSeleccionado().getIdUpsale();
                    for (Tamanio size : producto.getTamanios()) {
                        if (size.getId() == idUpsale) {
                            producto.setTamanioSeleccionado(size);
                        }
                    }
                }
                getPresenter().agregarProductoACarrito(producto);
                getActivity().finish();
            }
        } else {
            // Any other request code goes to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setClickListenerAgregarExtras() {
        Intent intent = new Intent(getActivity(), ExtrasActivity.class);
        intent.putExtra("IdProducto", idProducto);
        // The current extras selection is sent to the extras screen; the cast needs the list's
        // runtime type to implement Serializable.
        intent.putExtra("Extras", (Serializable) producto.getExtrasSelected());
        getActivity().startActivityForResult(intent, AGREGAR_EXTRA_INTENT);
    }

    private void setClickListenetComentarios() {
        // The text currently shown is sent under editCommentKey so the comments screen receives
        // the existing comment.
        String comentariosTemp = tvComentarios.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("editCommentKey", comentariosTemp);
        Intent intent = new Intent(getActivity(), ComentariosActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, AGREGAR_COMENTARIOS_INTENT);
    }

    private void actualizaPrecio() {
        // The price is always read from the product, so quantity, size, ingredient and extras
        // changes only show after this call.
        tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), producto.getPrecio().floatValue()));
    }

    /**
     * Rejects quantity 0 silently; otherwise a product that has sizes needs one selected, and
     * every ingredient category needs at least one selected ingredient, with the first failing
     * category named in the alert. Feature and complement categories are not checked here.
     */
    protected boolean validaProducto() {
        if (producto.getCantidad() > 0) {
            if (!producto.getTamanios().isEmpty() && producto.getTamanioSeleccionado() == null) {
                DialogBuilder.showAlertDialog(getString(R.string.tamanio_empty), getString(R.string.accept), getContext(), true);
                return false;
            }
            if (!producto.getCategoriasIngredientes().isEmpty()) {
                for (CategoriaIngrediente categoria : producto.getCategoriasIngredientes()) {
                    if (categoria.getIngredientesSeleccionados().size() < 1) {
                        DialogBuilder.showAlertDialog(String.format(getString(R.string.ingrediente_empty), categoria.getNombre()), getString(R.string.accept), getContext(), true);
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Implemented by whoever calls setOnProductSizePriceChanged to get the recalculated sizes from
     * onUpdatePriceFromIngredient.
     */
    public interface OnProductChanged {
        void updatedSizePrice(List<Tamanio> sizes);
    }
}
