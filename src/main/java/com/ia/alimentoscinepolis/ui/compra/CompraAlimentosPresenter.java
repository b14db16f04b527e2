/*
 * Drives the food and ticket checkout: it turns the cart stored in Realm, the shared
 * CompraAlimentosModel and saved preferences into order, card, PayPal and Visa Checkout requests
 * for CompraInteractor, and turns the interactor's callbacks into view calls. The constructor
 * registers the presenter as the interactor's order, payment and cancel listener, so the
 * interactor's results reach its callback methods. An order or PayPal result that arrives while no
 * view is attached is held in a field and handed over in attachView. Calls depend on order:
 * generarOrden must have produced an order before getCompraConTarjetaRequest, and
 * calcularTotalOrden must run before getUrlPayPal.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.app.Activity;
import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FoodDetails;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.DecryptVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;
import com.ia.alimentoscinepolis.utils.Utils;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompraAlimentosPresenter extends SimpleDroidMVPPresenter<CompraAlimentosView, CompraAlimentosModel> implements CompraInteractor.OrdenListener, CompraInteractor.PaymentListener, CompraInteractor.CancelFoodsOrderListener, Utils.TokenFirebase {

    private CompraInteractor compraInteractor;
    /**
     * PayPal response that came while no view was attached; attachView passes it to the view and
     * clears it.
     */
    private PayPalResponse payPalResponse;
    /**
     * Order waiting to reach the view; cleared once delivered, while the model keeps its own
     * reference.
     */
    private OrderResponse orderResponse;
    private PreferencesHelper preferencesHelper;
    private RealmHelper realmHelper;
    /**
     * Check-in flag of the last generated order, handed to the view together with it.
     */
    private boolean isCheckIn;
    /**
     * Firebase token, empty until the token callback or the lambda in getCompraConTarjetaRequest
     * stores one.
     */
    private  String TOKEN_FIREBASE = "";
    private CompraAlimentosView mCompraAlimentosView;

    /**
     * Registers this presenter as the interactor's three listeners, so the interactor's results
     * reach the callback methods below; preferences and Realm access come from the App singleton.
     */
    @Inject
    CompraAlimentosPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setOrdenListener(this);
        this.compraInteractor.setPaymentListener(this);
        this.compraInteractor.setCancelFoodsOrderListener(this);
        this.preferencesHelper = App.getInstance().getPrefs();
        this.realmHelper = App.getInstance().getRealmHelper();
    }

    /**
     * Asks for the Firebase token only when the notifications preference is true, passing this
     * presenter as the callback so tokenFirebase stores it. The view's context must be a
     * CompraAlimentosActivity or the cast fails.
     */
    public void initToken() {
        if(App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false)){
            Utils.getTokenFromFirebase((CompraAlimentosActivity)getMvpView().getContext(), this);
        }
    }

    /**
     * Stores the order in the model in every case; with a view attached it is delivered at once,
     * otherwise it waits in the field until attachView.
     */
    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckin) {
        getPresentationModel().setOrderResponse(orderResponse);
        this.orderResponse = orderResponse;
        this.isCheckIn = isCheckin;
        if (getMvpView() != null) {
            getOnOrdenGenerada();
        }
    }

    /**
     * Network failures, including UnknownHostException, show the network message, HTTP failures
     * show the exception's own message, and anything else shows the unknown-error message. With no
     * view attached the error is dropped, unlike a generated order.
     */
    @Override
    public void onOrdenError(Throwable error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showError(error.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    public void setMedioPago(MetodoPago medioPago) {
        getPresentationModel().setMedioPago(medioPago);
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        getPresentationModel().setDatosEntrega(datosEntrega);
    }

    public void setDatosPago(TarjetaCredito datosPago) {
        getPresentationModel().setDatosPago(datosPago);
    }

    /**
     * Builds the card payment request. Needs the model's order response for the session ID and the
     * CINEMA_SELECTED preference; user data comes from the KEY_USER_DATA preference when present,
     * otherwise from the activity, which must be a CompraAlimentosActivity. The country defaults
     * to ES.
     */
    public CompraConTarjetaRequest getCompraConTarjetaRequest(Activity activity, AppDynamics appDynamics) {
        CompraConTarjetaRequest compraConTarjetaRequest = new CompraConTarjetaRequest();
        compraConTarjetaRequest.setSessionID(getPresentationModel().getOrderResponse().getSessionID());
        compraConTarjetaRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        DatosUsuarioNew datosUsuario = preferencesHelper.contains("KEY_USER_DATA")
                ? (DatosUsuarioNew) preferencesHelper.getSerializable("KEY_USER_DATA")
                : ((CompraAlimentosActivity) activity).getDatosUsuario();
        compraConTarjetaRequest.setTcc(datosUsuario.getTarjetaCC());
        compraConTarjetaRequest.setBillTo(new BillTo(datosUsuario));
        compraConTarjetaRequest.setCard(getPresentationModel().getDatosPago());
        compraConTarjetaRequest.setOrderType(getOrdenType());
        compraConTarjetaRequest.setCyberSourceFingerprint(getPresentationModel().getCyberSourceFingerprint());
        Cinema cinema = (Cinema)App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        compraConTarjetaRequest.setCinema(cinema);
        compraConTarjetaRequest.setAppDynamics(appDynamics);
        // With notifications allowed, the token is requested only if none is stored yet; the
        // lambda only updates the field, and the request takes the value the field holds when
        // setFirebaseToken runs.
        if(App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false) ) {
            if(TOKEN_FIREBASE.isEmpty()){
                Utils.getTokenFromFirebase(((CompraAlimentosActivity)getMvpView().getContext()), token -> TOKEN_FIREBASE =  token);
            }
            compraConTarjetaRequest.getDevice().setFirebaseToken(TOKEN_FIREBASE);
        }

        return compraConTarjetaRequest;
    }

    /**
     * Runs deleteProducts before saving; the saved order is built from the passed detallePedido
     * and delivery plus the selected cinema's food sales type, so CINEMA_SELECTED must be in
     * preferences.
     */
    public void savePedido(String ordenType, List<FoodDetails> detallePedido, Delivery datosEntrega, double totalOrden) {

        realmHelper.deleteProducts();
        Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        realmHelper.savePedido(detallePedido, datosEntrega, ordenType, cinema.getSettings().getTypeFoodSales(), totalOrden);

    }

    /**
     * Shows loading, then sends a foods order; the result comes back through onOrdenGenerada or
     * onOrdenError. Needs an attached view.
     */
    public void generarOrden(boolean isCheckIn) {

        getMvpView().showLoading();

        OrderRequest orderRequest = this.requestFoodsOrders("foods", isCheckIn);
        compraInteractor.generarOrden(orderRequest);
    }

    public void calcularTotalOrden() {
        // Converts to hundredths and rounds: a total of 12.5 becomes 1250. Run it before
        // getUrlPayPal, which sends this value as the amount.
        float totalOrdenFloat = getTotal(realmHelper.getProductos(), getPresentationModel().getBoletos()) * 100;
        int totalOrden = Math.round(totalOrdenFloat);
        getPresentationModel().setTotalOrden(totalOrden);
    }

    /**
     * Returns null when no model is attached.
     */
    public Delivery getDatosEntrega() {
        if (getPresentationModel() != null) {
            return getPresentationModel().getDatosEntrega();
        } else
            return null;
    }

    public String getOrdenType() {
        TipoCompra tipoCompra = getPresentationModel().getTipoCompra();
        if (tipoCompra == TipoCompra.ALIMENTOS) {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_foods);
        } else if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_mix);
        } else {
            return App.getInstance().getApplicationContext().getString(R.string.order_type_tickets);
        }
    }


    /**
     * Builds the PayPal request lines: one per stored product, one per ticket type when there are
     * tickets, and one for the booking fee when it is above 0. The amount is the model's
     * totalOrden. Loading is shown after the request is sent; the reply arrives in onUrlPayPal.
     */
    public void getUrlPayPal(PayPalRequest payPalRequest, AppDynamics appDynamics) {

        List<PayPalRequest.Producto> productosPaypal = new ArrayList<>();

        List<Producto> productos = realmHelper.getProductos();
        Boletos boletos = getPresentationModel().getBoletos();

        for (Producto producto : productos) {

            PayPalRequest.Producto productoPayPal = new PayPalRequest.Producto();
            productoPayPal.setQuantity(producto.getCantidad());
            // precio is the line total, so the unit price in hundredths is precio / cantidad *
            // 100, rounded: 90.0 for 3 items gives 3000.
            productoPayPal.setPrice((int) Math.round(producto.getPrecio() / producto.getCantidad() * 100));
            productoPayPal.setProduct(producto.getNombreCompleto().toUpperCase());
            productoPayPal.setDescription(producto.getDescripcion());
            productosPaypal.add(productoPayPal);

        }
        if(boletos!=null) {
            for (TipoBoleto boleto : boletos.getTiposBoletos()) {
                PayPalRequest.Producto productoPayPal = new PayPalRequest.Producto();
                productoPayPal.setQuantity(boleto.getCantidad());
                // The ticket price is a line total with a dollar sign: $150.00 for 2 tickets
                // becomes 150.0 / 2 * 100 = 7500. A price that is not numeric once the sign is
                // removed throws NumberFormatException.
                productoPayPal.setPrice((int) Math.round(Double.parseDouble(boleto.getPrecio().replace("$", "")) / boleto.getCantidad() * 100));
                productoPayPal.setProduct(boleto.getTipo().toUpperCase());
                productoPayPal.setDescription("");
                productosPaypal.add(productoPayPal);

            }
        }
        // The fee goes in as returned by getRawBookingFeeValue, with quantity 1 and without the
        // multiplication by 100 applied to the lines above.
        if(this.getBookingFee()>0){
            PayPalRequest.Producto productoPayPal = new PayPalRequest.Producto();
            productoPayPal.setQuantity(1);
            productoPayPal.setPrice(this.getBookingFee());
            productoPayPal.setProduct(getMvpView().getContext().getString(R.string.service_charge_paypal).toUpperCase());
            productoPayPal.setDescription("");
            productosPaypal.add(productoPayPal);

        }

        payPalRequest.setAmount(getPresentationModel().getTotalOrden());
        payPalRequest.setProductos(productosPaypal);
        payPalRequest.setAppDynamics(appDynamics);

        compraInteractor.getUrlPayPal(payPalRequest);

        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Adds each product's precio, which is a line total, and the tickets' total; a null list or
     * null tickets adds nothing. Products of 90.0 and 35.5 with tickets of 150 give 275.5. The
     * booking fee is not added here.
     */
    private float getTotal(List<Producto> productos, Boletos boletos) {
        float subTotal = 0f;
        if (productos != null) {
            for (Producto producto : productos) {
                subTotal += producto.getPrecio();
            }
        }
        if (boletos != null) {
            subTotal += boletos.getTotal();
        }
        return subTotal;
    }

    /**
     * Sends the request before showing loading; the result comes back through
     * onDecryptVisaCheckout.
     */
    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest decryptVisaCheckoutRequest) {
        compraInteractor.startDecryptVisaCheckout(decryptVisaCheckoutRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * With a view, a response with a non-empty URL goes to the view, while a null response or
     * empty URL hides loading and shows the unknown error. Without a view the response is stored
     * as is, and attachView later passes it on without checking the URL.
     */
    @Override
    public void onUrlPayPal(PayPalResponse payPalResponse) {
        if (getMvpView() != null) {
            if (payPalResponse != null && !TextUtils.isEmpty(payPalResponse.getUrl())) {
                getMvpView().onUrlPayPal(payPalResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }

        } else {
            this.payPalResponse = payPalResponse;
        }
    }

    /**
     * Nothing happens when there is no view or the response is null; loading is not hidden here.
     */
    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse) {
        if (getMvpView() != null && decryptVisaCheckoutResponse != null) {
            getMvpView().onDecryptVisaCheckout(decryptVisaCheckoutResponse);
        }
    }

    /**
     * Code 4002 shows the exception message in an alert whose accept button triggers onBackPressed
     * on the activity; other codes are mapped by exception type as in onOrdenError.
     */
    @Override
    public void onPaymentError(Exception exception, int error_code) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (error_code == 4002)
                DialogBuilder.showAlertDialog(exception.getMessage(), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(),true, (dialog, which) -> ((CompraAlimentosActivity) getMvpView().getContext()).onBackPressed());

            else if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if (exception instanceof CinepolisHttpException) {
                getMvpView().showError(exception.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        getPresentationModel().setDatosUsuario(datosUsuario);
    }

    public DatosUsuarioNew getDatosUsuario() {
        return getPresentationModel().getDatosUsuario();
    }

    /**
     * metodo para obtener el booking fee de los boletos, 0 si no hay boletos
     * @return retorna el booking fee de la transaccion
     */
    public int getBookingFee() {
        // Also 0 when no model is attached.
        return (getPresentationModel()!=null && getPresentationModel().getBoletos()!=null)?getPresentationModel().getBoletos().getRawBookingFeeValue():0;
    }

    /**
     * Replaces the model's order response with the cancel result. Unlike a generated order, the
     * result is not kept for a view that attaches later.
     */
    @Override
    public void onCancelFoodsOrderSuccess(OrderResponse orderResponse, boolean isCheckin) {
        getPresentationModel().setOrderResponse(orderResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onCancelFoodsOrders(orderResponse, isCheckin);
        }

    }

    /**
     * Maps errors like onOrdenError but reports them through the cancel-specific error call.
     */
    @Override
    public void onCancelFoodsOrderError(Throwable error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {
                getMvpView().showErrorCancelFoodsOrders(getMvpView().getContext().getString(R.string.network_error));
            } else if (error instanceof CinepolisHttpException) {
                getMvpView().showErrorCancelFoodsOrders(error.getMessage());
            } else {
                getMvpView().showErrorCancelFoodsOrders(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Sends the current cart as a mix order to the cancel call; needs an attached view for
     * showLoading.
     */
    public void cancelFoodsOrder(boolean isCheckin) {
        getMvpView().showLoading();

        OrderRequest orderRequest = this.requestFoodsOrders("mix", isCheckin);
        compraInteractor.cancelFoodsOrders(orderRequest);
    }

    public void setCompraAlimentosView(CompraAlimentosView compraAlimentosView) {
        mCompraAlimentosView = compraAlimentosView;
    }

    /**
     * @param orderType, tipo de orden
     * @return objeto OrderRequest
     */
    private OrderRequest requestFoodsOrders(String orderType, boolean isCheckin) {

        OrderRequest orderRequest = new OrderRequest();

        //Prepare session ID
        String sessionID = App.getInstance().getSessionID();
        // Leaves the session ID unset when the App has none.
        if (sessionID != null)
            orderRequest.setSessionID(sessionID);

        orderRequest.setOrderType(orderType);
        orderRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        // The delivery comes from the model, so setDatosEntrega must run first; the check-in flag
        // is then set on the request's delivery.
        orderRequest.setDelivery(getPresentationModel().getDatosEntrega());

        List<Producto> productos = realmHelper.getProductos();
        List<ProductToBuy> productsToBuy = new ArrayList<>();
        // One ProductToBuy per stored product; an empty cart sends an empty list.
        for (Producto producto : productos) {
            productsToBuy.add(new ProductToBuy(producto));
        }
        orderRequest.getDelivery().setChekIn(isCheckin);
        orderRequest.setProducts(productsToBuy);

        return orderRequest;
    }

    /**
     * After attaching, replays anything that arrived while detached: a pending order, cleared by
     * getOnOrdenGenerada, and a pending PayPal response, cleared here so it reaches the view once.
     */
    @Override
    public void attachView(CompraAlimentosView mvpView, CompraAlimentosModel presentationModel) {
        super.attachView(mvpView, presentationModel);

        if (getMvpView() != null) {
            if (orderResponse != null) {
                getOnOrdenGenerada();
            }

            if (payPalResponse != null) {
                getMvpView().onUrlPayPal(payPalResponse);
                payPalResponse = null;
            }
        }

    }

    /**
     * Entrega a la vista la orden generada y la descarta.
     */
    private void getOnOrdenGenerada() {
        getMvpView().hideLoading();
        getMvpView().onOrdenGenerada(orderResponse, isCheckIn);
        // Clearing it keeps attachView from delivering the same order again on a later attach.
        orderResponse = null;
    }

    /**
     * Stores the token used by later card requests.
     */
    @Override
    public void tokenFirebase(String token) {
        TOKEN_FIREBASE = token;
    }
}
