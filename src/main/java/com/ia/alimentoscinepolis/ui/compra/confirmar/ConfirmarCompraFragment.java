/*
 * Runs the order confirmation screen of a food or tickets-plus-food purchase: it shows what is
 * being bought, the totals and the chosen payment method, and starts payment once the terms box is
 * ticked. The presenter supplies data through showDetalle, which stores the request, delivery and
 * ticket data in fields that the pay button and the payment-result handlers read later. Card and
 * BIZUM payments open ClearOnePayActivity. onActivityResult only records that activity's result,
 * and onResume later turns it into a presenter purchase call through validateResponseCompra.
 * onCompraFinalizada and the error callbacks then save the transaction, send analytics and either
 * finish the purchase through the host activity or end the session.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.confirmar.adapter.AlimentosTotalAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.BillToNew;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FoodDetails;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ProductosUtils;
import com.ia.alimentoscinepolis.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmarCompraFragment extends BaseFragment<ConfirmarCompraModel, ConfirmarCompraView, ConfirmarCompraPresenter>
        implements ConfirmarCompraView {

    /**
     * The three result fields hold the last result given to onActivityResult until onResume
     * processes it. They are reset to -1 and null once a RESULT_OK result carrying data has been
     * handled.
     */
    private int resultCode;
    private int requestCode;
    private Intent resultIntentData;

    /**
     * The view fields below are filled by ButterKnife from the layout named in getFragmentLayout,
     * so they are only usable after binding.
     */
    @BindView(1902)
    LinearLayout llAsientos;
    @BindView(1923)
    LinearLayout llHoraEntrega;
    @BindView(2153)
    TextView tvAsientos;
    @BindView(2167)
    TextView tvCinemaName;
    @BindView(2192)
    TextView tvMovieName;
    @BindView(2172)
    TextView tvDateFood;
    @BindView(2207)
    TextView tvFuncion;
    @BindView(2206)
    TextView tvSala;

    @BindView(2216)
    TextView tvTotal;

    @BindView(1893)
    TextView lblTotal;

    @BindView(2193)
    TextView tvNombre;

    @BindView(2190)
    TextView tvMetodoPago;

    @BindView(2175)
    TextView tvDetallePago;

    @BindView(1661)
    Button btnPagar;

    @BindView(1656)
    Button btnCancelar;

    @BindView(2178)
    TextView tvFecha;

    @BindView(2154)
    TextView tvBoletos;

    @BindView(2158)
    TextView tvBoletosMovieName;

    @BindView(2156)
    TextView tvBoletosCinemaName;

    @BindView(2157)
    TextView tvBoletosFuncion;

    @BindView(2155)
    TextView tvBoletosAsientos;

    @BindView(2159)
    TextView tvBoletosSala;

    @BindView(2201)
    TextView tvPrecios;

    @BindView(1994)
    RecyclerView rvProductsList;

    @BindView(1724)
    CardView cvBoletos;

    @BindView(2187)
    TextView tvLabelPrecioAlimentos;

    @BindView(2060)
    TextView tvServiceChargeValue;

    @BindView(2098)
    TextView tvSubtotalValue;

    @BindView(1891)
    TextView tvServiceCharges;

    @BindView(1892)
    TextView tvSubtotals;

    @BindView(1968)
    TextView tvNoFoodsMessage;


    @BindView(1680)
    CheckBox checkBoxTYC;
    @BindView(2189)
    TextView tvTYC;

    /**
     * The progress dialog is created on each showLoading call and cancelled in hideLoading.
     */
    private ProgressDialog progressDialog;
    private AlimentosTotalAdapter productsAdapter;
    private CompraConTarjetaRequest dataUserRequest;
    private Delivery datosEntrega;
    private MetodoPago metodoPago;
    private String TAG = "ConfirmarCompraFragment";
    private Boletos boletos;
    /**
     * Grand total shown to the user. setTotal recalculates it, and onCompraFinalizada and
     * trackEcommerceLastStep pass it to analytics and to the finish screen.
     */
    private Double total = 0.0;

    /**
     * Cancelling drops the stored products, then returns RESULT_CANCELED with EndSession=true so
     * the caller can close the purchase session before this activity finishes.
     */
    private View.OnClickListener cancelarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.getInstance().getRealmHelper().deleteProducts();
            Intent intent = new Intent();
            intent.putExtra("EndSession", true);
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
            getActivity().finish();
        }
    };

    private View.OnClickListener pagarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Payment only starts when the terms checkbox is ticked. Otherwise an alert built from
            // the privacy policy title is shown and nothing else happens.
            if (checkBoxTYC.isChecked()) {
                switch (metodoPago) {
                    // CREDIT_CARD and BIZUM open ClearOnePayActivity with the tags "REDSYS" and
                    // "BIZUM", the same tags validateResponseCompra matches on the METHOD_PAY
                    // extra. If delivery data, the user request or its cinema is missing, the
                    // click silently does nothing.
                    case CREDIT_CARD:
                        if (datosEntrega != null && dataUserRequest != null) {
                            Cinema cinema = dataUserRequest.getCinema();
                            if (cinema != null) {
                                CompraRequest request = getCompraRequest(dataUserRequest, datosEntrega, cinema);
                                Intent intent = ClearOnePayActivity.createIntent(getContext(), request, "REDSYS");
                                startActivityForResult(intent, ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE);
                            }
                        }
                        break;
                    case BIZUM:
                        if (datosEntrega != null && dataUserRequest != null) {
                            Cinema cinema = dataUserRequest.getCinema();
                            if (cinema != null) {
                                CompraRequest request = getCompraRequest(dataUserRequest, datosEntrega, cinema);
                                Intent intent = ClearOnePayActivity.createIntent(getContext(), request, "BIZUM");
                                startActivityForResult(intent, ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE);
                            }
                        }
                        break;
                    // The remaining methods are handled by the presenter, with AMEX_CARD and
                    // CREDIT_CARD_SPREEDLY sharing the card flow. Any other value is ignored.
                    case PAYPAL:
                        getPresenter().procesarPagoPayPal();
                        break;
                    case VISA_CHECKOUT:
                        getPresenter().procesarPagoVisaCheckOut();
                        break;
                    case AMEX_CARD:
                    case CREDIT_CARD_SPREEDLY:
                        getPresenter().procesarPagoConTarjeta();
                        break;
                    default:
                        break;
                }

            } else {
                String title = StringUtils.getPrivacePolicyTitle(getContext());
                String alertText = String.format(getString(R.string.alert_tyc), title);
                DialogBuilder.showAlertDialog(
                        alertText, getString(R.string.accept),
                        getActivity(), true);
            }
        }
    };

    /**
     * Reads the payment method and purchase type from the host only when it is a
     * CompraAlimentosActivity. For ALIMENTOS it sends the food-only step event; any other non-null
     * type sends ecommerce step 4 plus the mixed-purchase event. A null type sends nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof CompraAlimentosActivity) {
            metodoPago = ((CompraAlimentosActivity) getActivity()).getMedioPago();
            TipoCompra typeOrder = ((CompraAlimentosActivity) getActivity()).getTipoCompra();

            if (typeOrder != null) {
                if (typeOrder == TipoCompra.ALIMENTOS) {
                    ((CompraAlimentosActivity) getActivity()).trackPageEcommerce(getString(R.string.alimentos_pantalla_3));
                    sendStepFour();
                } else {
                    App.getInstance().getGaController().sendEcommerceStep(4, getOptionGA(), getString(R.string.ecommerce_step_4));
                    sendStepFiveMix();
                }
            }

        }
    }

    private void sendStepFour() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_analytics));
    }

    private void sendStepFiveMix() {
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_food_data_mix_analytics));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_confirmar_compra_new;
    }


    /**
     * Attaches the cancel and pay listeners through InstrumentationCallbacks and creates the
     * product adapter before showDetalle can fill it. It then hides the seat and delivery-time
     * rows unless the selected cinema's food sales type equals the vip string, and builds the
     * clickable terms text.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancelar, cancelarClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(btnPagar, pagarClickListener);
        setupProductList();

        // Assumes a Cinema with settings is stored under CINEMA_SELECTED.
        final Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        boolean isFoodVip = cinema.getSettings().getTypeFoodSales().equals(getString(R.string.vip));
        if (!isFoodVip) {
            llAsientos.setVisibility(View.GONE);
            llHoraEntrega.setVisibility(View.GONE);
        }


        // Estimates the keyboard height as the root height minus the visible frame's bottom. For
        // example, a height of 2000 with a bottom of 1600 gives 400, which is above 2000 × 0.15 =
        // 300, so the soft input is toggled.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            }
        });

        // The terms and privacy policy values from the stored settings fill the checkbox text
        // format. Html.fromHtml renders it, and LinkMovementMethod makes any links in it
        // clickable.
        ConfigurationResponse settings = (ConfigurationResponse) preferencesHelper.getSerializable("KEY_SETTINGS");
        String privacyPolicyTitle = StringUtils.getPrivacePolicyTitle(getContext());
        String tyc = String.format(getString(R.string.format_checkbox_tyc), settings.purchases.terms, settings.purchases.privacyPolicy, privacyPolicyTitle);
        tvTYC.setText(Html.fromHtml(tyc));
        tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_data_analytics));
    }


    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * Requires a "TipoCompra" argument. That stored purchase type later decides the order type of
     * the request and which branches onCompraFinalizada and trackEcommerceLastStep take.
     */
    @Override
    protected ConfirmarCompraModel createPresentationModel() {
        ConfirmarCompraModel model = new ConfirmarCompraModel();
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        model.setTipoCompra(tipoCompra);
        return model;
    }

    /**
     * The order matters. Presenter detail loading and result display run first, then the pending
     * payment result recorded by onActivityResult is processed, and only then is the token
     * initialised.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getDetalleCompra(getActivity());
        getActivity().setTitle(getString(R.string.title_confirmar_compra));
        getPresenter().showResult();
        lblTotal.setText(CurrencyUtils.typeTaxWithTotal(getActivity()));
        validateResponseCompra();
        getPresenter().initToken();
    }

    /**
     * Runs only for a RESULT_OK result from ClearOnePayActivity that carries data, dispatching on
     * the METHOD_PAY extra. Any other result code leaves the recorded fields untouched, and an
     * unmatched method still clears them so the same result is not processed on the next resume.
     */
    private void validateResponseCompra() {
        if (requestCode == ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE) {
            if (resultCode == Activity.RESULT_OK && resultIntentData != null) {
                String method_pay = resultIntentData.getStringExtra("METHOD_PAY");
                switch (method_pay) {
                    case "REDSYS":
                        validateRedsys();
                        break;
                    case "BIZUM":
                        validateBizum();
                        break;
                }

                requestCode = -1;
                resultCode = -1;
                resultIntentData = null;
            }
        }
    }

    /**
     * Builds a purchase from a CLEAR_ONE_ORDER_RESPONSE parcel and needs delivery data, the user
     * request, a cinema, billing data and a non-empty seat string. The recorded result is cleared
     * whenever a RESULT_OK result with data reaches this point, even if the purchase call is
     * skipped.
     */
    private void validateClearOneResponse() {
        if (datosEntrega != null && dataUserRequest != null) {
            if (requestCode == ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE) {
                if (resultCode == Activity.RESULT_OK && resultIntentData != null) {
                    ClearOneOrderResponse response = resultIntentData.getParcelableExtra("CLEAR_ONE_ORDER_RESPONSE");
                    Cinema cinema = dataUserRequest.getCinema();
                    BillTo billTo = dataUserRequest.getBillTo();
                    // Seats come from the tickets when a ticket purchase is present, and otherwise
                    // from the delivery data.
                    String selectedSeats = boletos != null ? boletos.getAsientos() : datosEntrega.getAsiento();
                    if(response != null && cinema != null && billTo != null && selectedSeats != null && !selectedSeats.isEmpty()) {
                        getPresenter().clearOnePurchase(
                                response,
                                cinema.getVistaId(),
                                datosEntrega.getIdFuncion(),
                                dataUserRequest.getSessionID(),
                                dataUserRequest.getTcc(),
                                billTo,
                                selectedSeats,
                                dataUserRequest.getOrderType());
                    }
                    requestCode = -1;
                    resultCode = -1;
                    resultIntentData = null;
                }
            }
        }
    }

    /**
     * Reads the REDSYS response and forwards it to the presenter with the cinema, showtime,
     * session, billing and seat data. The call is skipped if the response is missing or the seat
     * string is null or empty. It relies on showDetalle having set dataUserRequest and
     * datosEntrega.
     */
    private void validateRedsys() {
        CompraRedsysResponse response = (CompraRedsysResponse) resultIntentData.getSerializableExtra("REDSYS_ORDER_RESPONSE");
        Cinema cinema = dataUserRequest.getCinema();
        BillTo billTo = dataUserRequest.getBillTo();
        String selectedSeats = boletos != null ? boletos.getAsientos() : datosEntrega.getAsiento();
        if (response != null && selectedSeats != null && !selectedSeats.isEmpty()) {
            getPresenter().methodPayPurchase(response, cinema.getVistaId(),
                    datosEntrega.getIdFuncion(), dataUserRequest.getSessionID(),
                    dataUserRequest.getTcc(), billTo,
                    selectedSeats, dataUserRequest.getOrderType(), "REDSYS");
        }
    }

    /**
     * Same as validateRedsys but for the BIZUM response, and it also skips the call when billing
     * data is absent.
     */
    private void validateBizum() {
        CompraBizumResponse response = (CompraBizumResponse) resultIntentData.getSerializableExtra("BIZUM_ORDER_RESPONSE");
        Cinema cinema = dataUserRequest.getCinema();
        BillTo billTo = dataUserRequest.getBillTo();
        String selectedSeats = boletos != null ? boletos.getAsientos() : datosEntrega.getAsiento();
        if (response != null && selectedSeats != null && !selectedSeats.isEmpty() && billTo != null) {
            getPresenter().methodPayPurchase(response, cinema.getVistaId(),
                    datosEntrega.getIdFuncion(), dataUserRequest.getSessionID(),
                    dataUserRequest.getTcc(), billTo,
                    selectedSeats, dataUserRequest.getOrderType(), "BIZUM");
        }
    }

    /**
     * Builds the payment request sent to ClearOnePayActivity. Email and full name are copied from
     * the billing data, while phone and loyalty card are empty strings and the country code is
     * fixed to "ES". The order type is the toString of the model's purchase type.
     */
    private CompraRequest getCompraRequest(CompraConTarjetaRequest request, Delivery deliveryData, Cinema cinema) {
        CompraRequest compraRequest = new CompraRequest();
        BillToNew billTo = new BillToNew();
        billTo.setEmail(request.getBillTo().getEmail());
        billTo.setFullName(request.getBillTo().getFullName());
        billTo.setPhone("");

        compraRequest.setCountryCode("ES");
        compraRequest.setSessionID(request.getSessionID());
        compraRequest.setShowTimeVistaId(deliveryData.getIdFuncion());
        compraRequest.setCinemaVistaId(cinema.getVistaId());
        compraRequest.setLoyaltyCard("");
        compraRequest.setBillTo(billTo);
        String orderType = getPresenter().getPresentationModel().getTipoCompra().toString();
        compraRequest.setOrderType(orderType);

        return compraRequest;
    }

    /**
     * Sends two attribute lists to the analytics helper. Product names are de-duplicated by
     * product id, where a later product with the same id replaces the earlier name, and categories
     * are de-duplicated by name. Both lists follow HashMap iteration order, not product order.
     */
    private void sendProductDemographics(List<Producto> productos) {
        Map<String, String> productsNames = new HashMap<>();
        Map<String, String> categories = new HashMap<>();

        List<String> productsNamesList = new ArrayList<>();
        List<String> categoriesList = new ArrayList<>();

        for (Producto producto : productos) {
            productsNames.put(String.valueOf(producto.getId()), producto.getNombreCompleto());
            categories.put(producto.getCategoria(), producto.getCategoria());
        }

        for (Map.Entry<String, String> entry : productsNames.entrySet()) {
            productsNamesList.add(entry.getValue());
        }

        for (Map.Entry<String, String> entry : categories.entrySet()) {
            categoriesList.add(entry.getValue());
        }

        App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_food_category), categoriesList);
        App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_product), productsNamesList);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.alert_loading_wait_compra), getActivity(), false);
    }

    /**
     * Stores the data that the pay button and the payment-result handlers need, fills the ticket
     * card or hides it, and then computes totals, registers ecommerce products, shows delivery
     * data and fills the payment rows. setupRequestDetails must come after the fields are stored
     * because it reads dataUserRequest.
     */
    @Override
    public void showDetalle(List<Producto> productos, CompraConTarjetaRequest dataUserRequest,
                            Boletos boletos, Delivery datosEntrega) {
        this.dataUserRequest = dataUserRequest;
        this.datosEntrega = datosEntrega;
        this.boletos = boletos;

        if (boletos != null) {
            tvNoFoodsMessage.setVisibility(View.VISIBLE);
            String tipos = "";
            String precios = "";
            // Each ticket type adds a "type (count) " line and a "price " line, each followed by a
            // newline. For Adulto×2 and Niño×1 this gives "Adulto (2) \nNiño (1) \n". Removing the
            // last two characters drops the final space and newline.
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                tipos = tipos.concat(tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ") " + "\n");
                precios = precios.concat(tipoBoleto.getPrecio() + " \n");
            }

            if (tipos.length() > 0 && precios.length() > 0) {
                tipos = tipos.substring(0, tipos.length() - 2);
                precios = precios.substring(0, precios.length() - 2);
            }

            tvBoletos.setText(tipos);
            tvPrecios.setText(precios);
            tvBoletosMovieName.setText(boletos.getPelicula().getNombrePelicula());
            tvBoletosCinemaName.setText(boletos.getComplejo());
            tvFecha.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            tvBoletosFuncion.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora()));
            tvBoletosAsientos.setText(boletos.getAsientos());
            tvBoletosSala.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
            String noAlimentosComprados = boletos.getFoodsMessage();
            // This overrides the VISIBLE set above, so the no-foods message shows only when the
            // tickets carry a non-empty foods message.
            tvNoFoodsMessage.setVisibility((noAlimentosComprados == null || noAlimentosComprados.isEmpty()) ? View.GONE : View.VISIBLE);
            tvNoFoodsMessage.setText(noAlimentosComprados);
            String fechaFuncion = boletos.getDetalleFuncion().getFechaHora();
            boolean esAnticipada = DateUtil.esCompraAnticipada(fechaFuncion);
            // The delivery-time row stays visible only for an advance purchase, as judged by
            // DateUtil.esCompraAnticipada on the show date.
            if (!esAnticipada) {
                llHoraEntrega.setVisibility(View.GONE);
            }
        } else {
            tvNoFoodsMessage.setVisibility(View.GONE);
            cvBoletos.setVisibility(View.GONE);
            tvLabelPrecioAlimentos.setVisibility(View.GONE);
        }

        setTotal(boletos);
        addProductsToEcommerce(productos, boletos);
        showData(productos, datosEntrega);
        setupRequestDetails();

    }

    /**
     * Requires the host to be a CompraAlimentosActivity and returns the food total it holds from
     * the order response.
     */
    private double getFoodTotalFormService() {
        CompraAlimentosActivity compraActivity = (CompraAlimentosActivity) getActivity();
        return compraActivity.getFoodTotalOrderResponse();
    }

    private void showData(List<Producto> productos, Delivery datosEntrega) {
        productsAdapter.setProductos(productos);

        tvCinemaName.setText(datosEntrega.getNombreCinema());
        tvMovieName.setText(datosEntrega.getNombrePelicula());
        tvDateFood.setText(DateUtil.getDateComingSoonComplete(datosEntrega.getHoraFuncionOriginalFormat()));
        tvFuncion.setText(datosEntrega.getHoraFuncion());
        tvSala.setText(datosEntrega.getNumeroSala());
        tvAsientos.setText(datosEntrega.getAsiento());

    }

    /**
     * Builds one line per product for the finish screen. Combos, which have a non-empty
     * sub-product list, get "name: combo description". Other products get "name: full
     * description", or "name " when that description is empty. Each line ends in a newline and
     * carries the product's getPrecio value.
     */
    private List<FoodDetails> getAlimentos(List<Producto> productos) {
        List<FoodDetails> foodDetailsList = new ArrayList<>();
        for (Producto producto : productos) {
            String foodNameDetails = "";
            if (!producto.getProductos().isEmpty()) {
                foodNameDetails = foodNameDetails.concat(producto.getNombreCompleto()) // nombre completo
                        .concat(": ")
                        .concat(ProductosUtils.getComboDescription(producto))
                        .concat(("\n"));
            } else {
                if (ProductosUtils.getFullDescription(producto).isEmpty()) {
                    foodNameDetails = foodNameDetails.concat(producto.getNombreCompleto())
                            .concat(" ")
                            .concat("\n");
                } else {
                    foodNameDetails = foodNameDetails.concat(producto.getNombreCompleto())
                            .concat(": ")
                            .concat(ProductosUtils.getFullDescription(producto))
                            .concat("\n");
                }
            }

            FoodDetails foodDetails = new FoodDetails();
            foodDetails.setFoodNameDetail(foodNameDetails);
            foodDetails.setFoodPrice(producto.getPrecio());
            foodDetailsList.add(foodDetails);
        }

        return foodDetailsList;
    }

    /**
     * Stops the session timer and records the total first. A status of 0 in a confirmation is
     * treated as success.
     */
    @Override
    public void onCompraFinalizada(final CompraResponse compraResponse) {
        App.getInstance().interruptSessionTimer();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        String orderType = tipoCompra.name();
        App.getInstance().getGaController().setTotal(total);
        // For BOLETOS_ALIMENTOS, successful tickets always finish the purchase. The products are
        // saved with the transaction only if the food confirmation also succeeded, and otherwise
        // an empty product list is saved. A failed food confirmation shows its message first and
        // finishes with tickets only when the user accepts.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            //mostrar vista de exito en la compra mandar a la lista de peliculas
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                if (compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getStatus() == 0) {
                    List<Producto> productos = getPresenter().getPresentationModel().getProductos();
                    App.getInstance().saveTransaction(compraResponse, getTypePaymentMethod(), productos, orderType);
                    ((CompraAlimentosActivity) getActivity()).finalizarCompra(compraResponse, getAlimentos(productos), this.total);
                } else {
                    App.getInstance().saveTransaction(compraResponse, getTypePaymentMethod(), new ArrayList<Producto>(), orderType);
                    if (compraResponse.getFoodsConfirmation() == null) {
                        ((CompraAlimentosActivity) getActivity()).finalizarCompraSoloBoletos(compraResponse);
                    } else {
                        DialogBuilder.showAlertDialog(
                                compraResponse.getFoodsConfirmation().getMessage(), getString(R.string.accept),
                                getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                                    @Override
                                    public void OnAcept(DialogInterface dialog, int which) {
                                        ((CompraAlimentosActivity) getActivity()).finalizarCompraSoloBoletos(compraResponse);
                                    }
                                });
                    }
                }
            } else {
                DialogBuilder.showAlertDialog(
                        compraResponse.getTicketsConfirmation().getMessage(), getString(R.string.accept),
                        getActivity(), false);
            }
        } else { /*SOLO ALIMENTOS USAR VISTA DEL MISMO FINALIZAR COMPRA*/
            // For any other purchase type only the food confirmation is checked. On success, the
            // GA purchase id is the food transaction number followed directly by the current time
            // in seconds, for example "T9" and 1000 give "T91000".
            if (compraResponse.getFoodsConfirmation().getStatus() == 0) {
                List<Producto> productos = getPresenter().getPresentationModel().getProductos();
                long millis = System.currentTimeMillis() / 1000;
                sendProductDemographics(productos);
                App.getInstance().getGaController().sendPurchasesConfirmation(compraResponse.getFoodsConfirmation()
                        .getTransaction_number()
                        .concat(Long.toString(millis)), null, null, productos);
                ((CompraAlimentosActivity) getActivity()).finalizarCompra(compraResponse, getAlimentos(productos), total);

                trackEcommerceLastStep(compraResponse.getFoodsConfirmation().getTransaction_number());

            } else {
                DialogBuilder.showAlertDialog(
                        compraResponse.getFoodsConfirmation().getMessage(), getString(R.string.accept),
                        getActivity(), false);
            }
        }
    }

    /**
     * When endSession is set, accepting the alert ends the session the same way the cancel button
     * does. Stored products are deleted only when the KEY_IS_COMBO_LUNES preference is true.
     */
    @Override
    public void showError(String error, final boolean endSession) {
        DialogBuilder.showAlertDialog(
                error, getString(R.string.accept),
                getActivity(), true,
                (dialog, which) -> {
                    if (endSession) {
                        boolean isLunes = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false);
                        if (isLunes) {
                            App.getInstance().getRealmHelper().deleteProducts();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("EndSession", true);
                        getActivity().setResult(Activity.RESULT_CANCELED, intent);
                        getActivity().finish();
                    }
                }
        );
    }

    @Override
    public void showErrorBack(String error) {
        DialogBuilder.showAlertDialog(
                error, getString(R.string.accept),
                getActivity(), true,
                (dialog, which) -> getActivity().onBackPressed()
        );
    }

    /**
     * Positive pops the back stack back to the FRAGMENT_PAYMENT_METHODS entry, so that screen
     * becomes visible again. Negative cancels the food order and opens the dialer with the support
     * number. It finishes the activity unless the KEY_IS_COMBO_LUNES flag is set.
     */
    @Override
    public void showErrorQuestion(String error) {
        DialogBuilder.showQuestionDialog(error,
                getString(R.string.change_payment_method),
                getString(R.string.cancel_buy), getActivity(), false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        getActivity().getSupportFragmentManager().popBackStack("FRAGMENT_PAYMENT_METHODS", 0);
                        dialog.cancel();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        ((CompraAlimentosActivity) getActivity()).cancelFoodsOrder();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(String.format("tel:%s", getString(R.string.support_cineticket_mx))));
                        startActivity(intent);
                        boolean isCombo = App.getInstance().getPrefs().getBoolean("KEY_IS_COMBO_LUNES", false);
                        if (!isCombo) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The total is the food total from the host activity. When the tickets carry a booking fee
     * above 0, the fee and subtotal rows appear and the subtotal is the food total minus the fee,
     * so 1500 with a fee of 200 gives 1300. That fee only affects the subtotal row, not the total
     * shown.
     */
    private void setTotal(Boletos boletos) {
        total = 0.0;
        float cargosPorServicio = 0f;
        double foodTotal = getFoodTotalFormService();
        total = foodTotal;


        Boolean hasBooking = false;
        if (boletos != null) {
            if (boletos.getBookingFeeValue() > 0) {
                int subTotal;
                showFeeBilling(true);
                cargosPorServicio = boletos.getBookingFeeValue();
                subTotal = calculateSubtotal(getFoodTotalFormService(), 0, cargosPorServicio);
                boletos.setSubTotal(subTotal);
                tvServiceChargeValue.setText(formatPrice(boletos.getBookingFeeValue()));
                tvSubtotalValue.setText(formatPrice(boletos.getSubTotal()));
            } else {
                showFeeBilling(hasBooking);
            }
        } else {
            showFeeBilling(hasBooking);
        }

        tvTotal.setText(formatPrice((float) total.doubleValue()));
    }

    /**
     * Computes round(tax − service + total). Its only caller here passes tax as 0.
     */
    private Integer calculateSubtotal(double total, double tax, float service) {
        return Math.round((float) tax - service + (float) total);
    }

    /**
     * The value is divided by 100 before currency formatting, so 1300 is shown as 13.0 in the
     * carrito_total format. When the fragment is not attached, "$0" is returned.
     */
    private String formatPrice(float price) {
        if (getActivity() != null) {
            return String.format(getString(R.string.carrito_total), CurrencyUtils.floatToMoney(getActivity(), price / 100));
        }
        return "$0";
    }

    /**
     * Registers every ticket type and then every product with the GA controller. For ticket
     * prices, the last two characters of the price text are removed before it is parsed with
     * moneyToDouble.
     */
    private void addProductsToEcommerce(List<Producto> productoList, Boletos boletos) {
        if (boletos != null) {
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                App.getInstance().getGaController().addProduct(tipoBoleto.getTicketTypeCode(), tipoBoleto.getTipo(),
                        tipoBoleto.getAreaName(),
                        tipoBoleto.getFormatName(),
                        CurrencyUtils.moneyToDouble(tipoBoleto.getPrecio().substring(0, tipoBoleto.getPrecio().length() - 2)),
                        tipoBoleto.getCantidad());
            }
        }

        for (Producto producto : productoList) {
            App.getInstance().getGaController().addProduct(producto.getSku(), producto.getNombre(),
                    producto.getSubcategoria(),
                    producto.getCategoria(),
                    producto.getPrecioSencillo(),
                    producto.getCantidad());
        }
    }

    /**
     * Sets total, payment label and transaction id on the GA controller. ALIMENTOS sends step 0.
     * Other types send a purchase confirmation built from the model's tickets and products under
     * the mixed transaction id, so those model values must be present.
     */
    private void trackEcommerceLastStep(String trasactionIdOrBooking) {
        App.getInstance().getGaController().setTotal(total);
        App.getInstance().getGaController().setPaymentMethod(getOptionGA());
        App.getInstance().getGaController().setBookingID(trasactionIdOrBooking);

        if (getPresenter().getPresentationModel().getTipoCompra() == TipoCompra.ALIMENTOS) {
            App.getInstance().getGaController().sendEcommerceStep(0, "", getString(R.string.alimentos_pantalla_4));
        } else {

            String GAMixTransactionId = getGoogleAnalyticsMixTransaction();


            List<Producto> productoList = getPresenter().getPresentationModel().getProductos();

            App.getInstance().getGaController().sendPurchasesConfirmation(GAMixTransactionId, getPresenter().getPresentationModel().getBoletos().getPelicula(), getPresenter().getPresentationModel().getBoletos().getTiposBoletos(), productoList);
        }
    }

    /**
     * Returns "-", then the ticket transaction number from the model's response, then the current
     * time in seconds. For example, "T9" and 1000 give "-T91000".
     */
    private String getGoogleAnalyticsMixTransaction() {
        long millis = System.currentTimeMillis() / 1000;
        getPresenter().getPresentationModel().getRequest().getCinema();

        return "".concat("-")
                .concat(getPresenter().getPresentationModel().getResponse().getTicketsConfirmation().getTransaction_number())
                .concat(Long.toString(millis));

    }

    /**
     * Joins the ticket types as "type (count)" separated by ", ", so Adulto×2 and Niño×1 give
     * "Adulto (2), Niño (1)". An empty list gives "".
     */
    private String getTipoBoleto(List<TipoBoleto> tipoBoletoList) {
        String tipoBoletoName = "";
        for (TipoBoleto tipoBoleto : tipoBoletoList) {
            if (!tipoBoletoName.isEmpty()) {
                tipoBoletoName += ", ";
            }

            tipoBoletoName = tipoBoletoName.concat(tipoBoleto.getTipo() + " (" + tipoBoleto.getCantidad() + ")");
        }

        return tipoBoletoName;
    }


    /**
     * Only these four methods fill the name, method and detail rows. BIZUM, CREDIT_CARD_SPREEDLY
     * and any other value leave them as laid out.
     */
    private void setupRequestDetails() {
        switch (metodoPago) {
            case CREDIT_CARD:
                setupCardBank();
                break;
            case AMEX_CARD:
                setupAmexCard();
                break;
            case PAYPAL:
                setupPayPal();
                break;
            case VISA_CHECKOUT:
                setupVisaCheckout();
                break;
        }
    }

    /**
     * Returns the label used for GA, or "" for methods without one, such as BIZUM.
     */
    private String getOptionGA() {
        switch (metodoPago) {
            case CREDIT_CARD:
                return getString(R.string.payment_method_label_bank_card);
            case AMEX_CARD:
                return getString(R.string.payment_method_label_amex_card);
            case PAYPAL:
                return getString(R.string.payment_method_label_paypal);
            case VISA_CHECKOUT:
                return getString(R.string.payment_method_label_visa_checkout);
            case CREDIT_CARD_SPREEDLY:
                return getString(R.string.payment_method_label_bank_card_spreedly);
        }
        return "";
    }

    /**
     * Picks the food-only string for ALIMENTOS and the mixed string for other purchase types. For
     * AMEX_CARD, the non-food case uses the plain amex label.
     */
    private String getTypePaymentMethod() {
        TipoCompra tipoCompra = ((CompraAlimentosActivity) getActivity()).getTipoCompra();
        switch (metodoPago) {
            case CREDIT_CARD:
                return getString(tipoCompra == TipoCompra.ALIMENTOS ? R.string.payment_method_bank_card_foods : R.string.payment_method_bank_card_mix);
            case AMEX_CARD:
                return getString(tipoCompra == TipoCompra.ALIMENTOS ? R.string.payment_method_amex_card_foods : R.string.payment_method_label_amex_card);
            case PAYPAL:
                return getString(tipoCompra == TipoCompra.ALIMENTOS ? R.string.payment_method_paypal_foods : R.string.payment_method_paypal_mix);
            case VISA_CHECKOUT:
                return getString(tipoCompra == TipoCompra.ALIMENTOS ? R.string.payment_method_visa_checkout_foods : R.string.payment_method_visa_checkout_mix);
            case CREDIT_CARD_SPREEDLY:
                return getString(tipoCompra == TipoCompra.ALIMENTOS ? R.string.payment_method_spreedly_foods : R.string.payment_method_spreedly_mix);
        }

        return "";
    }

    /**
     * Shows only the last four digits of the card number, so a number ending in 5678 is shown as
     * 5678 inside the masked_card format. The detail row is left unchanged when there is no card.
     */
    private void setupCardBank() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));

        TarjetaCredito tarjetaCredito = dataUserRequest.getCard();

        if (tarjetaCredito != null) {
            String number = tarjetaCredito.getNumber();
            tvDetallePago.setText(String.format(getString(R.string.masked_card),
                    number.substring(number.length() - 4, number.length())));
        }
    }

    private void setupPayPal() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_paypal));
        tvDetallePago.setText(dataUserRequest.getBillTo().getEmail());
    }

    /**
     * Requires the request to carry a card whose number has at least four characters, since the
     * last four are taken the same way as in setupCardBank.
     */
    private void setupAmexCard() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_amex_card));
        String number = dataUserRequest.getCard().getNumber();
        tvDetallePago.setText(String.format(getString(R.string.masked_card),
                number.substring(number.length() - 4, number.length())));
    }

    /**
     * Shows the card number as stored, without masking, when a card is present.
     */
    private void setupVisaCheckout() {
        tvNombre.setText(dataUserRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_visa_checkout));

        TarjetaCredito tarjetaCredito = dataUserRequest.getCard();
        if (tarjetaCredito != null) {
            String number = tarjetaCredito.getNumber();
            tvDetallePago.setText(number);
        }
    }

    /**
     * The service charge and subtotal labels and their values are always shown or hidden together.
     */
    private void showFeeBilling(Boolean hasFeeBookingShop) {
        if (hasFeeBookingShop) {
            tvServiceCharges.setVisibility(View.VISIBLE);
            tvServiceChargeValue.setVisibility(View.VISIBLE);
            tvSubtotals.setVisibility(View.VISIBLE);
            tvSubtotalValue.setVisibility(View.VISIBLE);
        } else {
            tvServiceCharges.setVisibility(View.GONE);
            tvServiceChargeValue.setVisibility(View.GONE);
            tvSubtotals.setVisibility(View.GONE);
            tvSubtotalValue.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter that showData later fills. The list uses a vertical linear layout with
     * fixed size.
     */
    private void setupProductList() {
        productsAdapter = new AlimentosTotalAdapter();
        rvProductsList.setAdapter(productsAdapter);
        rvProductsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvProductsList.setHasFixedSize(true);
    }

    /**
     * Only records the result. It is acted on in validateResponseCompra during onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultIntentData = data;
    }
}
