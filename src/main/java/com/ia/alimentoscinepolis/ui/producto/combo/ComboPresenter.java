/*
 * Drives the combo screen: it loads a combo and its categories from DBHelper, keeps the categories
 * in the presentation model and hands both to the view. It also fetches the products of one
 * category on request, writes a readable description into a product before saving it to Realm as a
 * cart item, and sends an order built from every Realm-stored product through ComboInteractor. The
 * constructor registers this presenter as the interactor's listener, so order results come back
 * through onOrdenGeneradaCombo or onOrdenComboError. generarOrdenCombo shows loading, and both
 * callbacks hide it, but only when a view is still attached.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.app.Activity;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ComboPresenter extends SimpleDroidMVPPresenter<ComboView, ComboModel> implements ComboInteractor.OrdenComboListener {

    /**
     * Sends order requests and reports their outcome back to this presenter through the listener
     * set in the constructor.
     */
    private ComboInteractor comboInteractor;
    /**
     * Local source for the combo, its categories and each category's products.
     */
    private DBHelper dbHelper;
    /**
     * Cart store: products saved here are the ones every order request sends.
     */
    private RealmHelper realmHelper;
    /**
     * Source of the country code placed in order requests.
     */
    private PreferencesHelper preferencesHelper;

    @Inject
    public ComboPresenter(ComboInteractor comboInteractor){
        this.comboInteractor = comboInteractor;
        // Without this registration, order results would never reach the callbacks below.
        this.comboInteractor.setOrdenComboListener(this);
        dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        preferencesHelper = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();
    }

    @Override
    public void attachView(ComboView mvpView, ComboModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    public void agregarProductoACarrito(Producto producto, Context context){
        // The description is set before saving, so the stored cart item carries the text built
        // from the current selections.
        producto.setDescripcion(setDescriptionProduct(producto, context));
        realmHelper.saveProducto(producto);
        // Needs an attached view, since the result of getMvpView is used without a null check.
        getMvpView().onProductoAgregado();
    }

    /**
     * Builds the text as the combo name, then for each inner product its name, an "Ingredientes =
     * " label for each ingredient category with the selected names, the size if one is chosen and
     * the formatted price. For example, one inner product "Refresco" with one category holding
     * "Hielo" and size "Grande" gives "Combo: Refresco Ingredientes = Hielo, Tamaño = Grande,
     * Precio = " plus the price and ". ". Trailing separators are kept as they are.
     */
    private String setDescriptionProduct(Producto producto, Context context){
        String descripcion;

        descripcion = producto.getNombreCompleto() + ": ";
        for(int i=0; i<producto.getProductos().size(); i++){
            descripcion = descripcion.concat(producto.getProductos().get(i).getNombreCompleto() + " ");
            if(producto.getProductos().get(i).getCategoriasIngredientes().size() > 0){
                for(int j=0; j<producto.getProductos().get(i).getCategoriasIngredientes().size(); j++){
                    // The label is appended once per category, even when that category has no
                    // selected ingredients.
                    descripcion = descripcion.concat("Ingredientes = ");
                    for(int x=0; x<producto.getProductos().get(i).getCategoriasIngredientes().get(j).getIngredientesSeleccionados().size(); x++){
                        descripcion = descripcion.concat(producto.getProductos().get(i).getCategoriasIngredientes().get(j).getIngredientesSeleccionados().get(x).getNombre() + ", ");
                    }
                }
            }
            if(producto.getProductos().get(i).getTamanioSeleccionado()!=null){
                descripcion = descripcion.concat("Tamaño = " + producto.getProductos().get(i).getTamanioSeleccionado().getNombre() + ", ");
            }
            descripcion = descripcion.concat("Precio = " + CurrencyUtils.floatToMoney(context, CurrencyUtils.getTotalFloatOutDivision(producto.getProductos().get(i).getPrecio())) + ". ");
        }

        return descripcion;
    }

    void getCombo(int productoId){
        Producto producto = dbHelper.getProducto(productoId);
        List<CategoriaCombo> listaCategoriasCombo = dbHelper.getCategoriasCombo(productoId);
        // The categories are stored in the model before the view is asked to display them.
        getPresentationModel().setCategoriasCombo(listaCategoriasCombo);
        getMvpView().showCombo(producto,listaCategoriasCombo);
   }

    public void getProductosCategoriasCombo(CategoriaCombo categoriaCombo, List<CategoriaCombo> listaCategoriasCombo){
        List<Producto> productos = dbHelper.getProductosCategoriaCombo(categoriaCombo.getIdCategoriaCombo());
        getMvpView().showProductosCategoriasCombo(categoriaCombo, productos, listaCategoriasCombo);
    }

    /**
     * The activity must be a ProductoActivity, or the cast throws ClassCastException.
     */
    public void startSelection(Activity productoActivity, CategoriaCombo categoriaCombo, Producto producto, List<CategoriaCombo> listaCategoriaCombo) {
        ((ProductoActivity)productoActivity).startProductoComboSelection(categoriaCombo, producto, listaCategoriaCombo);
    }


    //region Connection callbacks
    @Override
    public void onOrdenGeneradaCombo(OrderResponse orderResponse, boolean isCheckIn) {
        // The response is kept in the model even if the view has already detached.
        getPresentationModel().setOrderResponse(orderResponse);
        if(getMvpView()!=null){
            getMvpView().hideLoading();
            getMvpView().onOrdenGeneradaCombo(orderResponse, isCheckIn);
        }
    }

    @Override
    public void onOrdenComboError(Throwable throwable) {
        if(getMvpView()!=null) {
            getMvpView().hideLoading();

            // Network failures and unresolved hosts share the generic network message, HTTP errors
            // show the server's message, and anything else shows the unknown-error text.
            if (throwable instanceof CinepolisNetworkException || throwable instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (throwable instanceof CinepolisHttpException) {
                getMvpView().showError(throwable.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }
    //endregion

    public void generarOrdenCombo(boolean isCheckIn, Delivery delivery){
        // Needs an attached view. The matching hideLoading comes from one of the two callbacks.
        getMvpView().showLoading();
        String mixString = "mix";
        OrderRequest orderRequest = requestFoodsOrders(mixString, isCheckIn, delivery);
        comboInteractor.generarOrdenCombo(orderRequest);
    }


    private OrderRequest requestFoodsOrders(String orderType, boolean isCheckin, Delivery delivery) {
        OrderRequest orderRequest = new OrderRequest();
        // The session ID is set only when the app has one. Otherwise the request goes without it.
        String session = App.getInstance().getSessionID();
        if (session != null) {
            orderRequest.setSessionID(session);
        }
        orderRequest.setOrderType(orderType);
        // The country comes from preferences and falls back to "ES" when none is stored.
        String userCountry = preferencesHelper.getString("current.country", "ES");
        orderRequest.setCountryCode(userCountry);
        orderRequest.setDelivery(delivery);

        // Every product in the Realm cart is sent, not only the combo on this screen, and each is
        // wrapped in a ProductToBuy.
        List<Producto> foodsCombosElements = realmHelper.getProductos();
        List<ProductToBuy> productsToBuy = new ArrayList<>();
        for (Producto fd : foodsCombosElements) {
            ProductToBuy prod = new ProductToBuy(fd);
            productsToBuy.add(prod);
        }
        // Relies on the delivery passed to setDelivery above, so delivery must not be null. The
        // isCheckIn flag ends up as the check-in flag.
        orderRequest.getDelivery().setChekIn(isCheckin);
        orderRequest.setProducts(productsToBuy);
        return orderRequest;
    }


}
