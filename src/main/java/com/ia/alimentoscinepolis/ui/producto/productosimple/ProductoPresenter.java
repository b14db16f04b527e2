/*
 * Presents a single product: it loads the product with its sizes, ingredient, feature and
 * complement categories and extras from the local database, and decides how adding it proceeds. If
 * the product has suggestion rows or its selected size carries a nonzero upsale id, control passes
 * to the activity's suggestions screen. Otherwise the product is saved to the Realm cart, or for a
 * purchase it is returned to the caller as an activity result. All three helpers are taken from
 * the App singleton when the presenter is built.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductosComboActivity;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

public class ProductoPresenter extends SimpleDroidMVPPresenter<ProductoView, ProductoModel> {
    private DBHelper dbHelper = new DBHelper(App.getInstance().getApplicationContext());
    private PreferencesHelper preferencesHelper = App.getInstance().getPrefs();
    private RealmHelper realmHelper = App.getInstance().getRealmHelper();

    @Inject
    ProductoPresenter() {
    }

    /**
     * The activity must be a ProductoActivity when suggestions apply, because it is cast to start
     * them. Only the no-suggestion branch saves the product and notifies the view, so in the other
     * branch nothing is saved here.
     */
    public void agregarProductoACarrito(Activity activity, Producto producto) {
        if (tieneSugerenciasOUpsale(producto)) {
            ((ProductoActivity)activity).startSugerencias(producto);
        } else {
            realmHelper.saveProducto(producto);
            getMvpView().onProductoAgregado();
        }
    }

    /**
     * Saves directly, without the suggestion and upsale check and without notifying the view.
     */
    public void agregarProductoACarrito(Producto producto) {
        realmHelper.saveProducto(producto);
    }

    /**
     * Each related list is fetched by the product's id and attached before the view is called, so
     * showProducto receives a fully populated product.
     */
    void getProducto(int idProducto) {
        Producto producto = dbHelper.getProducto(idProducto);
        producto.setTamanios(dbHelper.getTamanios(producto.getId()));
        producto.setCategoriasIngredientes(dbHelper.getIngredientes(producto.getId()));
        producto.setCategoriasFeatures(dbHelper.getFeatures(producto.getId()));
        producto.setCategoriasComplementos(dbHelper.getComplementos(producto.getId()));
        producto.setExtras(dbHelper.getExtras(producto.getId()));
        getMvpView().showProducto(producto);
    }

    public void agregarProductoACombo(Activity activity, Producto producto, int positionCategory) {
        ((ProductosComboActivity)activity).agregarProductoACombo(producto, positionCategory);
    }

    /**
     * Example: a product with no suggestion rows whose selected size has idUpsale 0 returns false,
     * while the same product with idUpsale 5 returns true. A null selected size counts as no
     * upsale.
     */
    private boolean tieneSugerenciasOUpsale(Producto producto) {
        boolean tieneSugerencias = dbHelper.hasSugerencias(producto.getId());
        boolean tieneUpsale = (producto.getTamanioSeleccionado() != null && producto.getTamanioSeleccionado().getIdUpsale() != 0);
        return tieneSugerencias || tieneUpsale;
    }

    /**
     * Instead of saving to the cart, this hands the product back to the launching activity under
     * the extra "Producto" with RESULT_OK, then finishes.
     */
    public void agregarProductoACompra(FragmentActivity activity, Producto producto) {
        if (tieneSugerenciasOUpsale(producto)) {
            ((ProductoActivity)activity).startSugerencias(producto);
        } else {
            getMvpView().onProductoAgregadoACompra();
            Intent intent = new Intent();
            intent.putExtra("Producto", producto);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
