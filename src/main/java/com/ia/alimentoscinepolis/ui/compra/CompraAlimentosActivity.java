/*
 * Hosts the food checkout as one activity. Its fragments read and write the purchase through its
 * public getters and setters, and these delegate to a single CompraAlimentosModel built from the
 * launching intent's extras. Work that needs the network goes through the presenter, which answers
 * on view callbacks such as onOrdenGenerada, onCancelFoodsOrders, onUrlPayPal and
 * onDecryptVisaCheckout, and those move the flow to the next fragment. App holds the purchase
 * session timer and id, which this screen starts, refreshes and answers when they end. The caller
 * always gets RESULT_CANCELED and reads the EndSession extra to tell whether the whole session
 * ended.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivityMVP;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.CheckInFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.PagoConTarjeta;
import com.ia.alimentoscinepolis.ui.compra.metododepago.PayPalFragment;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FoodDetails;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.DecryptVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoActivity;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.util.List;

/**
 * Food checkout. Without an order it starts at the delivery data and generates the order; with the
 * order made by the cart it starts at the user data. Then payment method, confirmation and the
 * finished purchase follow, each step replacing the previous one in R.id.container.
 */
public class CompraAlimentosActivity extends BaseFragmentActivityMVP<CompraAlimentosModel, CompraAlimentosView, CompraAlimentosPresenter>
        implements CompraAlimentosView, SessionTimerListener {

    /**
     * Same object handed to the base class as presentation model; kept here so the getters and
     * setters below can reach it directly.
     */
    private CompraAlimentosModel model;
    /**
     * Taken from the intent and attached to every payment request built here.
     */
    private AppDynamics appDynamics;
    /**
     * At most one dialog is kept; showLoading closes the previous one before creating another.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the decrypted Visa Checkout data between onDecryptVisaCheckout and
     * createVisaCheckoutRequest; while it is null, createVisaCheckoutRequest does nothing.
     */
    private DecryptVisaCheckoutResponse decryptVisaCheckoutResponse;
    /**
     * True while a cancellation started from the user data step is pending; its answer then closes
     * the screen.
     */
    private boolean backAfterCancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmentactivity_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setNavigationIcon(R.drawable.btn_atras_blanco);
        }
        // Puts the system bar insets into main_layout's margins so the content is not drawn under
        // the status and navigation bars; returning CONSUMED keeps child views from applying them
        // a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });

        // Only on first creation; after recreation the FragmentManager restores the container's
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, getInitialFragment());
            transaction.commit();
        }
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected CompraAlimentosModel createPresentationModel() {
        model = new CompraAlimentosModel();
        Intent intent = getIntent();
        // A missing object extra gives null and a missing boolean gives false, so every field can
        // be absent when the screen is opened without it.
        model.setTipoCompra((TipoCompra) intent.getSerializableExtra("TipoCompra"));
        model.setBoletos((Boletos) intent.getSerializableExtra("Boletos"));
        model.setBoletosComprados((List<Delivery>) intent.getSerializableExtra("BoletosComprados"));
        model.setOrderResponse((OrderResponse) intent.getSerializableExtra("OrdenRespose"));
        model.setCheckIn(intent.getBooleanExtra("IsCheckIn", false));
        model.setBuyWithAnnualPass(intent.getBooleanExtra("isBuyWithAnnualPass", false));
        model.setConcessions((ConcessionDataResponse) intent.getSerializableExtra("Concessions"));
        Delivery datosEntrega = (Delivery) intent.getSerializableExtra("DatosEntrega");
        // Only a present value is stored, so an absent extra leaves the model's own value in
        // place.
        if (datosEntrega != null) {
            model.setDatosEntrega(datosEntrega);
        }
        appDynamics = (AppDynamics) intent.getSerializableExtra("AppDynamics");
        return model;
    }

    /**
     * An order made by the cart skips the delivery step.
     */
    private Fragment getInitialFragment() {
        if (model.getOrderResponse() != null) {
            return newDatosUsuarioFragment();
        }
        DatosEntregaFragment fragment = new DatosEntregaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TipoCompra", model.getTipoCompra());
        fragment.setArguments(bundle);
        return fragment;
    }

    private DatosUsuarioFragment newDatosUsuarioFragment() {
        DatosUsuarioFragment fragment = new DatosUsuarioFragment();
        Bundle bundle = new Bundle();
        // This fragment receives the purchase type as the enum's name string under "tipoCompra",
        // while the other steps get the Serializable under "TipoCompra"; a null type leaves the
        // key out.
        if (model.getTipoCompra() != null) {
            bundle.putString("tipoCompra", model.getTipoCompra().name());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter is attached in super.onStart; the Firebase token request and the session of
     * an order made by the cart both need it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().initToken();
        // This runs on every onStart; iniciarSesionCompra returns early once App holds a session
        // id, so returning to the screen does not start a second timer.
        if (model.getOrderResponse() != null) {
            iniciarSesionCompra(model.getOrderResponse());
        }
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Registered on every resume so that App's session callbacks reach this screen whenever it
        // comes back to the front.
        App.getInstance().setSessionListener(this, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /*
     * NAVEGACION
     */

    public void startNextFragment(Fragment fragment, String tag) {
        // Each step replaces the container and is pushed on the back stack under its tag, so
        // popping returns to the previous step. commitAllowingStateLoss lets a step start even
        // when an answer arrives after the state was saved, but that transaction is not kept if
        // the activity is recreated.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Shared end of every payment path: the default method, card data, a PayPal approval and a
     * Visa Checkout request all lead here.
     */
    private void startConfirmarCompra() {
        ConfirmarCompraFragment fragment = new ConfirmarCompraFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TipoCompra", model.getTipoCompra());
        fragment.setArguments(bundle);
        startNextFragment(fragment, "FRAGMENT_CONFIRMAR_COMPRA");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow goes through onBackPressed, so it follows the same cancel and close
        // rules as the system Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Before the order exists Back only closes the screen; from the user data step it cancels the
     * order first; once the purchase is finished it ends the whole food session.
     */
    @Override
    public void onBackPressed() {
        // The order of the checks matters. A finished purchase is tested first. The user data step
        // cancels only when an order exists; without one it falls through and pops the back stack.
        Fragment current = getCurrentFragment();
        if (current instanceof CompraFinalizadaFragment) {
            terminarSesion();
        } else if (current instanceof DatosUsuarioFragment && model.getOrderResponse() != null) {
            cancelBackFoodsOrder();
        } else if (current instanceof DatosEntregaFragment || current instanceof CheckInFragment) {
            // These steps come before the order is generated, so there is nothing to cancel and
            // the screen closes with the session kept.
            cerrar(false);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            cerrar(false);
        }
    }

    /**
     * The result code is always RESULT_CANCELED; the caller tells the cases apart only by the
     * EndSession flag.
     */
    private void cerrar(boolean endSession) {
        Intent intent = new Intent();
        intent.putExtra("EndSession", endSession);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void terminarSesion() {
        cerrar(true);
    }

    /*
     * DATOS DE LA COMPRA
     */

    public TipoCompra getTipoCompra() {
        return model.getTipoCompra();
    }

    public Boletos getBoletos() {
        return model.getBoletos();
    }

    public Delivery getDatosEntrega() {
        return model.getDatosEntrega();
    }

    public DatosUsuarioNew getDatosUsuario() {
        return model.getDatosUsuario();
    }

    public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
        model.setDatosUsuario(datosUsuario);
    }

    public MetodoPago getMedioPago() {
        return model.getMedioPago();
    }

    public boolean getIsBuyWithAnnualPass() {
        return model.isBuyWithAnnualPass();
    }

    public Cinema getCinema() {
        // Read from shared preferences and may be null; onDecryptVisaCheckout checks it before
        // use.
        return (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
    }

    public String getSessionId() {
        // The order's own session id takes precedence, and App's running session is used only when
        // the order has none.
        if (model.getOrderResponse() != null && model.getOrderResponse().getSessionID() != null) {
            return model.getOrderResponse().getSessionID();
        }
        return App.getInstance().getSessionID();
    }

    public String getFoodSession() {
        return getSessionId();
    }

    /**
     * Whole order (food and tickets) in cents, as Visa Checkout charges it.
     */
    public Integer getTotalPayment() {
        // The presenter recomputes the total into the model first, so the value read reflects the
        // current order.
        getPresenter().calcularTotalOrden();
        return model.getTotalOrden();
    }

    /**
     * Food of the cart in cents; getPrecio is the line total of each product.
     */
    public double getFoodTotalOrderResponse() {
        // Example: products of 3.50 and 2.25 sum to 5.75, and 5.75 * 100 rounds to 575; the
        // rounding removes binary leftovers such as 574.9999.
        double total = 0;
        List<Producto> productos = App.getInstance().getRealmHelper().getProductos();
        if (productos != null) {
            for (Producto producto : productos) {
                total += producto.getPrecio();
            }
        }
        return Math.round(total * 100);
    }

    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        return getPresenter().getCompraConTarjetaRequest(this, appDynamics);
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return model.getCompraPayPalRequest();
    }

    public PaymentVisaCheckoutRequest getVisaCheckoutRequest() {
        return model.getPaymentVisaCheckoutRequest();
    }

    public void trackPageEcommerce(String page) {
        App.getInstance().getGaController().sendPage(page);
    }

    /*
     * DATOS DE ENTREGA Y ORDEN
     */

    /**
     * With check-in texts in the settings the user is asked first; otherwise the order is made
     * for delivery at once.
     */
    public void setDatosEntrega(Delivery datosEntrega) {
        model.setDatosEntrega(datosEntrega);
        // Each level is null-checked, so missing settings or an empty checkInQuestion go straight
        // to the order.
        ConfigurationResponse configuration = (ConfigurationResponse) App.getInstance().getPrefs().getSerializable("KEY_SETTINGS");
        if (configuration != null && configuration.others != null && !TextUtils.isEmpty(configuration.others.checkInQuestion)) {
            CheckInFragment fragment = new CheckInFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DatosEntrega", datosEntrega);
            fragment.setArguments(bundle);
            startNextFragment(fragment, "FRAGMENT_CHECK_IN");
        } else {
            generarOrden(false);
        }
    }

    public void generarOrden(boolean isCheckIn) {
        // The flag is stored before the request and again with the answer's value in
        // onOrdenGenerada, so a cancel sent meanwhile uses the user's choice.
        model.setCheckIn(isCheckIn);
        getPresenter().generarOrden(isCheckIn);
    }

    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckin) {
        model.setCheckIn(isCheckin);
        // The session is started before the user data step opens, so the timer already runs while
        // the user fills it in.
        iniciarSesionCompra(orderResponse);
        startNextFragment(newDatosUsuarioFragment(), "FRAGMENT_USER_DATA");
    }

    /**
     * The purchase session starts with the first order; an order added to a running ticket
     * session keeps that session.
     */
    private void iniciarSesionCompra(OrderResponse orderResponse) {
        // Example: with a ticket session already in App, the method returns at once; an order with
        // no session id also starts nothing.
        if (App.getInstance().getSessionID() != null || orderResponse.getSessionID() == null) {
            return;
        }
        ConfigurationResponse configuration = (ConfigurationResponse) App.getInstance().getPrefs().getSerializable("KEY_SETTINGS");
        // With no settings or a session time of 0 or less, no timer is started.
        if (configuration != null && configuration.purchase_session_time > 0) {
            App.getInstance().startSessionTimer(orderResponse.getSessionID(), configuration.purchase_session_time, getPresenter().getOrdenType());
        }
    }

    public void cancelFoodsOrder() {
        // A cancel started from the steps leaves the screen open when it succeeds.
        backAfterCancel = false;
        getPresenter().cancelFoodsOrder(model.isCheckIn());
    }

    public void cancelBackFoodsOrder() {
        // Set before the request so that onCancelFoodsOrders knows to close the screen.
        backAfterCancel = true;
        getPresenter().cancelFoodsOrder(model.isCheckIn());
    }

    @Override
    public void onCancelFoodsOrders(OrderResponse orderResponse, boolean isCheckin) {
        // The cart's products are removed from Realm on every successful cancel. Only a food-only
        // purchase also ends App's timer and clears its id; other purchase types keep their
        // session.
        App.getInstance().getRealmHelper().deleteProducts();
        if (model.getTipoCompra() == TipoCompra.ALIMENTOS) {
            App.getInstance().interruptSessionTimer();
            App.getInstance().clearSessionID();
        }
        if (backAfterCancel) {
            // Cleared before closing so a later answer cannot close the screen a second time.
            backAfterCancel = false;
            cerrar(false);
        }
    }

    @Override
    public void showErrorCancelFoodsOrders(String message) {
        // Cleared on failure so that a later cancel started from the steps does not close the
        // screen.
        backAfterCancel = false;
        showError(message);
    }

    /*
     * METODO DE PAGO
     */

    public void setMedioPago(MetodoPago medioPago) {
        model.setMedioPago(medioPago);
        // Switching on a null medioPago throws NullPointerException. The method is stored in the
        // model before any branch runs.
        switch (medioPago) {
            case PAYPAL:
                // The total is computed before asking for the PayPal page; the answer comes back
                // in onUrlPayPal.
                getPresenter().calcularTotalOrden();
                getPresenter().getUrlPayPal(new PayPalRequest(), appDynamics);
                break;
            case VISA_CHECKOUT:
                // Visa Checkout starts only while the payment method fragment is showing;
                // otherwise this case does nothing.
                if (getCurrentFragment() instanceof MetodoPagoFragment) {
                    ((MetodoPagoFragment) getCurrentFragment()).startVisaCheckout();
                }
                break;
            case AMEX_CARD:
            // Both card types share the card data fragment, and the flag tells it whether to
            // expect an American Express card.
            case CREDIT_CARD_SPREEDLY:
                PagoConTarjeta pagoConTarjeta = new PagoConTarjeta();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAmericanExpress", medioPago == MetodoPago.AMEX_CARD);
                pagoConTarjeta.setArguments(bundle);
                startNextFragment(pagoConTarjeta, "FRAGMENT_CARD_DATA");
                break;
            // Every other method needs no further data and goes straight to confirmation.
            default:
                startConfirmarCompra();
                break;
        }
    }

    /**
     * session is the fingerprint of the card profiler, empty when it was skipped.
     */
    public void setDatosPago(TarjetaCredito tarjetaCredito, String session) {
        // The card goes to the presenter and the fingerprint to the model; both are read when the
        // card purchase request is built at confirmation.
        getPresenter().setDatosPago(tarjetaCredito);
        model.setCyberSourceFingerprint(session);
        hideLoading();
        startConfirmarCompra();
    }

    @Override
    public void onUrlPayPal(PayPalResponse payPalResponse) {
        hideLoading();
        startNextFragment(PayPalFragment.newInstance(payPalResponse.getUrl()), "FRAGMENT_PAYPAL");
    }

    /**
     * null clears the stored PayPal approval. An approval keeps its token and payer and gets the
     * data of this purchase; it can arrive on the web view's bridge thread.
     */
    public void confirmationRequestPayPal(CompraPayPalRequest response) {
        if (response == null) {
            model.setCompraPayPalRequest(null);
            return;
        }
        // User data stored in preferences takes precedence over data entered on this screen; when
        // neither exists, billing and the loyalty card are left as they came.
        DatosUsuarioNew datosUsuario = App.getInstance().getPrefs().contains("KEY_USER_DATA")
                ? (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA")
                : model.getDatosUsuario();
        response.setSessionId(getSessionId());
        // The country comes from preferences and is "ES" when none is stored; the same rule is
        // used in the Visa Checkout requests.
        response.setCountryCode(App.getInstance().getPrefs().getString("current.country", "ES"));
        response.setOrderType(getPresenter().getOrdenType());
        response.setAppDynamics(appDynamics);
        if (datosUsuario != null) {
            // Billing data already in the approval is kept, and only a missing one is built from
            // the user data.
            if (response.getBillTo() == null) {
                response.setBillTo(new BillTo(datosUsuario));
            }
            response.setLoyaltyCard(datosUsuario.getTarjetaCC());
        }
        model.setCompraPayPalRequest(response);
        // Fragment transactions must run on the main thread, so the move to confirmation is posted
        // there.
        runOnUiThread(this::startConfirmarCompra);
    }

    public void startDecryptVisaCheckout(VisaPaymentSummary summary) {
        DecryptVisaCheckoutRequest request = new DecryptVisaCheckoutRequest();
        // Only the encrypted payment data of the summary is sent; the decrypted card comes back in
        // onDecryptVisaCheckout.
        request.setData(summary.getEncPaymentData());
        request.setCountryCode(App.getInstance().getPrefs().getString("current.country", "ES"));
        request.setAppDynamics(appDynamics);
        getPresenter().startDecryptVisaCheckout(request);
    }

    /**
     * The decrypted card is kept until the device profile arrives through createVisaCheckoutRequest.
     */
    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse response) {
        decryptVisaCheckoutResponse = response;
        Cinema cinema = getCinema();
        // Profiling needs both the payment fragment on screen and a stored cinema, and it expects
        // that cinema's settings to be present. Without them the loading indicator is hidden and
        // no request is built.
        if (getCurrentFragment() instanceof MetodoPagoFragment && cinema != null) {
            ((MetodoPagoFragment) getCurrentFragment()).doProfileVisaCheckout(getSessionId(), cinema.getVistaId(), cinema.getSettings().getCsMerchantId());
        } else {
            hideLoading();
        }
    }

    public void createVisaCheckoutRequest(String numberProfile) {
        // Without decrypted data no request is built and confirmation does not open.
        if (decryptVisaCheckoutResponse == null) {
            return;
        }
        DatosUsuarioNew datosUsuario = model.getDatosUsuario();
        PaymentVisaCheckoutRequest request = new PaymentVisaCheckoutRequest();
        request.setSessionID(getSessionId());
        request.setCountryCode(App.getInstance().getPrefs().getString("current.country", "ES"));
        request.setBillTo(decryptVisaCheckoutResponse.getBillTo());
        request.setCard(decryptVisaCheckoutResponse.getCardVisaCheckout());
        // The loyalty card is taken from the user data entered here, and is null when there is
        // none.
        request.setTcc(datosUsuario != null ? datosUsuario.getTarjetaCC() : null);
        request.setOrderType(getPresenter().getOrdenType());
        request.setCyberSourceFingerprint(numberProfile);
        request.setCinema(getCinema());
        request.setAppDynamics(appDynamics);
        model.setPaymentVisaCheckoutRequest(request);
        startConfirmarCompra();
    }

    /*
     * FIN DE LA COMPRA
     */

    /**
     * The order is stored under the food transaction number, which CompraFinalizadaFragment reads
     * back; the steps behind it are dropped so Back cannot return to payment.
     */
    public void finalizarCompra(CompraResponse compraResponse, List<FoodDetails> alimentos, Double total) {
        // The order is saved before the screen changes, using the delivery data held in the model.
        getPresenter().savePedido(compraResponse.getFoodsConfirmation().getTransaction_number(), alimentos,
                model.getDatosEntrega(), total);

        CompraFinalizadaFragment fragment = new CompraFinalizadaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CompraResponse", compraResponse);
        bundle.putSerializable("Boletos", model.getBoletos());
        bundle.putSerializable("TipoCompra", model.getTipoCompra());
        bundle.putSerializable("OrdenResponse", model.getOrderResponse());
        bundle.putBoolean("IsCheckIn", model.isCheckIn());
        fragment.setArguments(bundle);

        // Pops every back stack entry synchronously so that the following replace works on the
        // base container. The finished fragment is not added to the back stack, so Back on it
        // reaches the first branch of onBackPressed.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "FRAGMENT_COMPRA_FINALIZADA")
                .commitAllowingStateLoss();
    }

    /**
     * Tickets were paid but the food was not: the ticket detail is shown and the food session
     * ends.
     */
    public void finalizarCompraSoloBoletos(CompraResponse compraResponse) {
        // The cart is emptied and the detail opens as a ticket purchase whatever the model's type
        // is. Closing with EndSession true then ends the session for the caller.
        App.getInstance().getRealmHelper().deleteProducts();
        Intent intent = new Intent(this, DetallePedidoActivity.class);
        intent.putExtra("TipoCompra", TipoCompra.BOLETOS);
        intent.putExtra("Boletos", model.getBoletos());
        intent.putExtra("CompraResponse", compraResponse);
        if (compraResponse.getTicketsConfirmation() != null) {
            intent.putExtra("BoockingID", compraResponse.getTicketsConfirmation().getBooking_id());
            intent.putExtra("TransactionNumber", compraResponse.getTicketsConfirmation().getTransaction_number());
        }
        startActivity(intent);
        terminarSesion();
    }

    public void showPedido(CompraResponse compraResponse) {
        Intent intent = new Intent(this, DetallePedidoActivity.class);
        // Unlike finalizarCompraSoloBoletos, this leaves the checkout open under the detail
        // screen.
        intent.putExtra("Codigo", compraResponse.getFoodsConfirmation().getTransaction_number());
        intent.putExtra("TipoCompra", model.getTipoCompra());
        intent.putExtra("CompraResponse", compraResponse);
        if (model.getBoletos() != null) {
            intent.putExtra("Boletos", model.getBoletos());
        }
        if (compraResponse.getTicketsConfirmation() != null) {
            intent.putExtra("BoockingID", compraResponse.getTicketsConfirmation().getBooking_id());
            intent.putExtra("TransactionNumber", compraResponse.getTicketsConfirmation().getTransaction_number());
        }
        startActivity(intent);
    }

    /*
     * VISTA
     */

    @Override
    public void showLoading() {
        // Closing any open dialog first keeps repeated calls from leaving an unreachable dialog on
        // screen.
        hideLoading();
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), this, false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The loading dialog is closed first so it does not stay over the error.
        hideLoading();
        DialogBuilder.showAlertDialog(errorMessage, getString(R.string.accept), this, true);
    }

    /*
     * SESION
     */

    @Override
    public void refreshSession() {
        // Called from this screen's session callback; App restarts the purchase timer from its
        // full time.
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        // Cancelling the session and its timing out both close the screen with EndSession true.
        terminarSesion();
    }

    @Override
    public void onSessionEnd() {
        terminarSesion();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch resets App's inactivity timer, separate from the purchase session timer.
        App.getInstance().refreshUserInactivityTimer();
    }
}
