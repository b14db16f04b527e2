/*
 * Screen for one combo product. Its arguments give the product id, categories, a fallback price
 * and a quantity limit; on resume the presenter loads the combo, and showCombo fills in the
 * description, price, quantity and a list of categories. Picking a category asks the presenter for
 * that category's products and offers a picker when there are several; the chosen products are
 * read in onActivityResult under SELECT_PRODUCTO_INTENT. The plus and minus buttons keep the
 * quantity between 1 and maxQuentity. Adding checks that every category has a product, then either
 * closes with a result or, when the stored combo flag is set, generates an order and opens the
 * purchase screen.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.producto.adapters.CategoriaComboAdapter;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class ComboFragment extends BaseFragment<ComboModel, ComboView, ComboPresenter>
        implements ComboView, CategoriaComboAdapter.CategoriaComboSelectListener {

    /**
     * Request code whose result carries the products picked for one category; any other code is
     * passed on to the superclass.
     */
    public static final int SELECT_PRODUCTO_INTENT = 1;
    private int idProducto;
    private String categoria;
    private String subcategoria;
    /**
     * Whole-number price from the arguments, divided by 100 when it becomes the combo's price (for
     * example, 8950 becomes 89.5); used only when the loaded combo has no positive price.
     */
    private int precioProducto = 0;
    /**
     * Loaded combo price, kept when it is positive so that the add button can put it back on the
     * product when the stored combo flag is set.
     */
    private double precioPreductoComboLunesBD = 0;
    /**
     * Row of the category picked last; onActivityResult writes the returned products into that
     * row.
     */
    private int position;
    /**
     * Upper bound for the quantity buttons; an argument of 0 or less becomes 10 in onCreate.
     */
    private int maxQuentity = 0;
    /**
     * Null until showCombo runs; onResume relies on that to load the combo only once, and the
     * button listeners expect it to be set.
     */
    private Producto producto;
    private CategoriaComboAdapter categoriaComboAdapter;
    private ProgressDialog progressDialog;
    private AppDynamics appDynamics;
    private Delivery delivery;
    private Boletos boletos;

    @BindView(R.id.tv_description) TextView tvDescripcion;
    @BindView(R.id.tv_precio) TextView tvPrecio;
    @BindView(R.id.cantidad) TextView tvCantidad;
    @BindView(R.id.mas) Button btnMas;
    @BindView(R.id.menos) Button btnMenos;
    @BindView(R.id.btn_agregar) Button btnAgregar;
    @BindView(R.id.rv_productos) RecyclerView rvCategoriasCombo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idProducto = getArguments().getInt("IdProducto");
        categoria = getArguments().getString("Categoria");
        subcategoria = getArguments().getString("Subcategoria");
        precioProducto = getArguments().getInt("PrecioProducto");
        maxQuentity = getArguments().getInt("MaxQuantity");
        delivery = (Delivery) getArguments().getSerializable("Delivery");
        boletos = (Boletos) getArguments().getSerializable("Boletos");
        appDynamics = (AppDynamics) getArguments().getSerializable("AppDynamics");
        // A missing MaxQuantity argument reads as 0, so it falls back to 10 here.
        if (maxQuentity <= 0) {
            maxQuentity = 10;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        InstrumentationCallbacks.setOnClickListenerCalled(btnMas, clickListenerIncrementarCantidad);
        InstrumentationCallbacks.setOnClickListenerCalled(btnMenos, clickListenerDisminuirCantidad);
        InstrumentationCallbacks.setOnClickListenerCalled(btnAgregar, clickListenerAgregarProducto);
        // Starts with an empty list; showCombo fills it once the presenter returns the categories.
        categoriaComboAdapter = new CategoriaComboAdapter(getActivity(), new ArrayList<CategoriaCombo>());
        categoriaComboAdapter.setListener(this);
        rvCategoriasCombo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategoriasCombo.setAdapter(categoriaComboAdapter);
        rvCategoriasCombo.setHasFixedSize(true);
        rvCategoriasCombo.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when the screen resumes after the combo is loaded, so coming back from
        // another screen keeps the loaded combo and the picks made on it.
        if (this.producto == null) {
            getPresenter().getCombo(idProducto);
        }
    }

    @Override
    public void showCombo(Producto productoCombo, List<CategoriaCombo> categoriasCombo) {
        this.producto = productoCombo;
        // Category and subcategory come from the arguments, not from the loaded combo, and are
        // later sent with the tracking event for the plus button.
        this.producto.setCategoria(categoria);
        this.producto.setSubcategoria(subcategoria);
        // A blank description falls back to the full name.
        if (productoCombo.getDescripcion().trim().isEmpty()) {
            tvDescripcion.setText(productoCombo.getNombreCompleto());
        } else {
            tvDescripcion.setText(productoCombo.getDescripcion());
        }

        // A positive loaded price is shown and remembered; otherwise the argument price is
        // converted and also written onto the product, so a loaded price of 0 and an argument of
        // 8950 set the price to 89.5.
        if (productoCombo.getPrecio().floatValue() > 0) {
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(),productoCombo.getPrecio().floatValue()));
            this.precioPreductoComboLunesBD = productoCombo.getPrecio().floatValue();
        } else {
            this.producto.setPrecio(this.precioProducto / 100.0);
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(),CurrencyUtils.getTotalFloat(this.precioProducto)));
        }
        tvCantidad.setText(Integer.toString(productoCombo.getCantidad()));
        categoriaComboAdapter.setCategoriasCombo(categoriasCombo);

        // At quantity 1 or less the minus button shows as pressed, and at MaxQuantity or more the
        // plus button.
        if (getActivity() != null && productoCombo.getCantidad() <=1) {
            btnMenos.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_menos_pressed));
        }
        if (getActivity() != null && productoCombo.getCantidad() >= maxQuentity) {
            btnMas.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_mas_pressed));
        }
    }

    @Override
    public void onCategoriaComboSelected(int position, CategoriaCombo categoriaCombo, List<CategoriaCombo> categoriasComboRestantes) {
        // Remembers the row so the products picked for this category can be put back into it.
        this.position = position;
        getPresenter().getProductosCategoriasCombo(categoriaCombo, categoriasComboRestantes);
    }

    @Override
    public void showProductosCategoriasCombo(final CategoriaCombo categoriaCombo, final List<Producto> productos, final List<CategoriaCombo> categoriasComboRestantes) {
        // Several products open a picker titled with the category's copy, exactly one product is
        // passed straight on, and an empty list does nothing.
        if (productos.size() > 1) {
            List<String> productosNombres = new ArrayList<>();
            for (Producto producto : productos) {
                productosNombres.add(producto.getNombre());
            }

            DialogBuilder.showSelectorDialog(categoriaCombo.getCopy(), productosNombres, getActivity(), true, new DialogBuilder.SelectAlertAction() {
                @Override
                public void onSelect(DialogInterface dialog, int which) {
                    // The index which points into productosNombres, which was built in the same
                    // order as productos.
                    Producto producto = productos.get(which);
                    getPresenter().startSelection(getActivity(), categoriaCombo, producto, categoriasComboRestantes);
                }
            });
        } else if (!productos.isEmpty()) {
            getPresenter().startSelection(getActivity(), categoriaCombo, productos.get(0), categoriasComboRestantes);
        }
    }

    @Override
    public void onProductoAgregado() {
        // The stored combo flag picks the path: unset or false shows a toast and closes with
        // ProductoAdded set to true; true generates an order instead, passing whether the selected
        // cinema's food sale type is "vip".
        String esMixBD = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES",false) ? "true" : "false";
        if(esMixBD.equals("false")){
            DialogBuilder.showToast(getString(R.string.producto_agregado_a_carrito));
            Intent intentResponseCombo = new Intent();
            intentResponseCombo.putExtra("ProductoAdded", true);
            getActivity().setResult(Activity.RESULT_OK, intentResponseCombo);
            getActivity().finish();
        }else {
            if(getCinema().getSettings().getTypeFoodSales().equals("vip")){
                getPresenter().generarOrdenCombo(true,delivery);
            }else {
                getPresenter().generarOrdenCombo(false,delivery);
            }

        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_combo;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected ComboModel createPresentationModel() {
        return new ComboModel();
    }

    @Override
    public void showLoading() {
        // A new progress dialog is made only if none exists or the last one is no longer showing,
        // so repeated calls do not stack dialogs.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getActivity(), false);
            }
        } else {
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getActivity(), false);
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // The reference is kept after dismissal; showLoading then sees that it is not showing
            // and builds a new one.
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        // No alert appears while the activity is finishing; accepting the alert deletes the stored
        // products.
        if (!getActivity().isFinishing()) {
            DialogBuilder.showAlertDialog(message, getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int which) {
                    App.getInstance().getRealmHelper().deleteProducts();
                }
            });
        }
    }

    @Override
    public void onOrdenGeneradaCombo(OrderResponse orderResponse,boolean isCheckIn) {
        // Sends ecommerce step 3 and sets the order type to mix, then opens the purchase screen
        // with the tickets, delivery data, order response and instrumentation data under request
        // code 100.
        App.getInstance().getGaController().sendEcommerceStep(3, "",getString(R.string.ecommerce_step_3));
        App.getInstance().updateOrderType(getString(R.string.order_type_mix));

        TipoCompra tipoCompra = TipoCompra.BOLETOS_ALIMENTOS;
        Intent intent = new Intent(getActivity(), CompraAlimentosActivity.class);
        intent.putExtra("TipoCompra", tipoCompra);
        intent.putExtra("Boletos", boletos);
        intent.putExtra("DatosEntrega", delivery);
        intent.putExtra("OrdenRespose", orderResponse);
        intent.putExtra("AppDynamics", appDynamics);
        getActivity().startActivityForResult(intent,100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a SELECT_PRODUCTO_INTENT result with RESULT_OK and a non-null list changes the
        // combo: the adapter merges the list into the remembered row, and the product then takes
        // the adapter's full product list.
        if (requestCode == SELECT_PRODUCTO_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                List<Producto> productosSeleccionados = (List<Producto>) data.getExtras().getSerializable("ProductosSeleccionados");
                if (productosSeleccionados != null) {
                    categoriaComboAdapter.refreshProductsSelected(position, productosSeleccionados);
                    producto.setProductos(categoriaComboAdapter.getProductos());
                    actualizaPrecio();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Redraws the price label from the product's current price.
     */
    private void actualizaPrecio() {
        tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(),producto.getPrecio().floatValue()));
    }

    // Listeners de los botones mas/menos y agregar producto combo
    private View.OnClickListener clickListenerIncrementarCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing at maxQuentity; for example, with a limit of 10, going from 9 to 10
            // re-enables minus and shows plus as pressed.
            if (producto.getCantidad() < maxQuentity) {
                producto.incrementaCantidad();
                tvCantidad.setText(Integer.toString(producto.getCantidad()));
                actualizaPrecio();

                App.getInstance().getGaController().sendFoodAction("add",producto.getNombreCompleto(),producto.getSubcategoria(),producto.getCategoria());

                if (getActivity() != null) {
                    btnMenos.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_menos_selector));
                    if (producto.getCantidad() >= maxQuentity) {
                        btnMas.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_mas_pressed));
                    }

                }
            }
        }
    };

    private View.OnClickListener clickListenerDisminuirCantidad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The quantity never drops below 1; going from 2 to 1 re-enables plus and shows minus
            // as pressed.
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
        public void onClick(View v) {
            // With the stored combo flag set, the stored products are deleted first, and the
            // remembered loaded price, if positive, is put back on the product before the
            // presenter adds it to the cart.
            if (validaProducto()) {
                String esMixBD = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES",false) ? "true" : "false";
                if(esMixBD.equals("true")){
                    App.getInstance().getRealmHelper().deleteProducts();
                    if(precioPreductoComboLunesBD > 0){
                        producto.setPrecio(precioPreductoComboLunesBD);
                    }

                }
                getPresenter().agregarProductoACarrito(producto, getActivity());
            }
        }
    };

    private boolean validaProducto() {
        // Each category row needs a product: for example, 3 rows with 2 chosen products shows the
        // incomplete alert and returns false.
        if (producto.getProductos().size() < categoriaComboAdapter.getItemCount()) {
            DialogBuilder.showAlertDialog(getString(R.string.productos_incompletos), getString(R.string.accept), getActivity(), true);
            return false;
        } else {
            return true;
        }
    }
    private Cinema getCinema(){
        // Cinema stored in preferences under CINEMA_SELECTED; its food sale type picks the order
        // path in onProductoAgregado.
        return (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
    }

}
