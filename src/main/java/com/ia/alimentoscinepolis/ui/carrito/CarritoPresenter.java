/*
 * Drives the cart screen: it reads cart products from the local Realm store, builds an order
 * request from them plus stored preferences, and hands it to CompraInteractor, which reports back
 * through the OrdenListener callbacks. Results and errors that arrive while no view is attached
 * are kept in fields and replayed by attachView, so a view that detaches during the request still
 * gets the outcome when it returns.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarritoPresenter extends SimpleDroidMVPPresenter<CarritoView, CarritoModel> implements CompraInteractor.OrdenListener {

  private CompraInteractor compraInteractor;
  private RealmHelper realmHelper;
  private PreferencesHelper preferencesHelper;

  private OrderResponse orderResponse;
  private boolean isCheckIn;
  private Throwable ordenError;

  @Inject
  public CarritoPresenter(CompraInteractor compraInteractor) {
    this.compraInteractor = compraInteractor;
    // Registering here routes this interactor's order outcomes to this presenter, whether or not a
    // view is attached yet.
    compraInteractor.setOrdenListener(this);
    realmHelper = App.getInstance().getRealmHelper();
    preferencesHelper = App.getInstance().getPrefs();
  }

  @Override
  public void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn) {
    this.orderResponse = orderResponse;
    this.isCheckIn = isCheckIn;

    // Without a view the response stays stored until attachView delivers it.
    if (getMvpView() != null)
      getOnOrdenGenerada();
  }

  @Override
  public void onOrdenError(Throwable e) {
    if (getMvpView() == null) {
      ordenError = e;
      return;
    }
    // Cleared before showing, so the replay from attachView, which calls back into this method,
    // shows the error once.
    ordenError = null;
    getMvpView().hideLoading();
    // Both network exception types map to the network_error string, HTTP errors show their own
    // message, and anything else shows unknown_error.
    if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
      getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
    } else if (e instanceof CinepolisHttpException) {
      getMvpView().showError(e.getMessage());
    } else {
      getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
    }
  }

  void getProductos() {
    List<Producto> productos = realmHelper.getProductos();
    getMvpView().showProductos(productos, getPresentationModel().getBoletos());
  }

  public void borrarProducto(int productId) {
    realmHelper.deleteProduct(productId);
  }

  public void setDatosEntrega(Delivery datosEntrega) {
    getPresentationModel().setDatosEntrega(datosEntrega);
  }

  /**
   * Expects delivery data already set through setDatosEntrega and a Cinema stored under
   * CINEMA_SELECTED, because the check-in flag is read from that cinema's settings and written
   * onto that delivery object.
   */
  public void generarOrden() {
    getMvpView().showLoading();

    OrderRequest request = new OrderRequest();

    String sessionID = App.getInstance().getSessionID();
    if(sessionID != null){
      request.setSessionID(sessionID);
    }

    request.setOrderType("mix");
    // Falls back to ES when no country has been stored.
    request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
    request.setDelivery(getPresentationModel().getDatosEntrega());

    List<Producto> productos = realmHelper.getProductos();
    List<ProductToBuy> toBuys = new ArrayList<>();
    for (Producto producto : productos) {
      toBuys.add(new ProductToBuy(producto));
    }
    request.setProducts(toBuys);

    Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
    String featureStringName = cinema.getSettings().getTypeFoodSales();
    // Only the exact string vip turns check-in on; any other food sales type, including another
    // letter case, turns it off.
    if (featureStringName.equals("vip")) { //si requiere checkIn
      request.getDelivery().setChekIn(true);
    } else {
      request.getDelivery().setChekIn(false);
    }

    compraInteractor.generarOrden(request);
  }

  @Override
  public void attachView(CarritoView mvpView, CarritoModel presentationModel) {
    super.attachView(mvpView, presentationModel);
    if (orderResponse != null && getMvpView() != null) {
      getOnOrdenGenerada();
    }
    if (ordenError != null && getMvpView() != null) {
      onOrdenError(ordenError);
    }
  }

  private void getOnOrdenGenerada() {
    getMvpView().hideLoading();
    getMvpView().onOrdenGenerada(orderResponse, isCheckIn);
    // Clearing the response stops a later attachView from delivering the same order a second time.
    orderResponse = null;
  }
}
