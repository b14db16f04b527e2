/*
 * Shows the detail of a completed purchase: a food order, a ticket purchase, or both combined.
 * createPresentationModel copies the fragment arguments into the model, and onResume asks the
 * presenter for the order each time the fragment comes back to the foreground. The view callbacks
 * showPedido, showBoletos and showPedidoConBoletos then switch layout sections on or off and fill
 * them through fillPedido and fillBoleto. Those two share the adapter field and both QR images, so
 * the order of calls decides the final QR. isReservePayment must be set in showBoletos before
 * fillBoleto reads it through showReserveTitle.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.pedido.adapter.DetalleAlimentosTotalAdapter;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

public class DetallePedidoFragment extends BaseFragment<DetallePedidoModel, DetallePedidoView, DetallePedidoPresenter>
        implements DetallePedidoView {

    @BindView(R.id.transactionAlimentosLayout)
    LinearLayout llTransactionAlimentos;

    @BindView(R.id.tvTransactionTotal)
    TextView tvTransactionTotal;

    @BindView(R.id.transactionTotalLayout)
    LinearLayout llTransactionTotal;

    @BindView(R.id.transactionBoletosLayout)
    LinearLayout llTransactionBoletos;

    @BindView(R.id.tvLabelTransactionAlimentos)
    TextView tvLabelTransactionAlimentos;

    @BindView(R.id.ll_zenroren)
    LinearLayout llZenroren;

    @BindView(R.id.llDetalleZenroren)
    LinearLayout llDetalleZenroren;

    @BindView(R.id.ll_detallle_pedido)
    LinearLayout llDetallePedido;

    @BindView(R.id.ll_detalle_boleto)
    LinearLayout llDetalleBoleto;

    @BindView(R.id.tvNumeroPedido)
    TextView tvNumeroPedido;

    @BindView(R.id.tvTarjetahabiente)
    TextView tvTarjetahabiente;

    @BindView(R.id.tvTarjetaBancaria)
    TextView tvTarjetaBancaria;

    @BindView(R.id.tvFechaHora)
    TextView tvFechaHora;

    @BindView(R.id.tvImporte)
    TextView tvImporte;

    @BindView(R.id.tvTyc)
    TextView tvTYC;

    @BindView(R.id.tvTransaction)
    TextView mTransactionAlimentos;

    @BindView(R.id.tvTransactionBoletos)
    TextView mTransactionBoletos;

    @BindView(R.id.llQrBoletos)
    LinearLayout llQrBoletos;


    @BindView(R.id.cvDatosEntrega)
    CardView cvDatosEntrega;

    @BindView(R.id.tvCinemaName)
    TextView tvCinemaName;

    @BindView(R.id.tvMovieName)
    TextView tvMovieName;

    @BindView(R.id.mIdCinemaTextView)
    TextView mCine;

    @BindView(R.id.tvSala)
    TextView tvSala;

    @BindView(R.id.tvFecha)
    TextView tvFecha;

    @BindView(R.id.tvHoraEntrega)
    TextView tvHoraEntrega;

    @BindView(R.id.tvAsientos)
    TextView tvAsientos;

    @BindView(R.id.tvCodeAlimentos)
    TextView tvCodeAlimentos;

    @BindView(R.id.cvDetalleAlimentos)
    CardView cvDetalleAlimentos;

    @BindView(R.id.rvProductosListDetail)
    RecyclerView rvProductosListDetail;

    @BindView(R.id.llAsientosEntrega)
    LinearLayout llAsientosEntrega;

    @BindView(R.id.llSala)
    LinearLayout llSalaEntrega;

    @BindView(R.id.descripcionZonaEntrega)
    TextView tvDescripcionZonaEntrega;

    @BindView(R.id.tvCodeBoletos)
    TextView tvCodeBoletos;

    @BindView(R.id.cvPagoZenroren)
    CardView cvPagoZenroren;


    @BindView(R.id.scrollViewContainer)
    ScrollView scrollViewContainer;

    @BindView(R.id.movieTitleTextView)
    TextView mMovieTitleTextView;

    @BindView(R.id.complexNameTextView)
    TextView mComplexNameTextView;

    @BindView(R.id.dateTextView)
    TextView mDateValueTextView;

    @BindView(R.id.timeTextView)
    TextView mFunctionTimeTextView;

    @BindView(R.id.seatsValueTextView)
    TextView mSeatsValueTextView;

    @BindView(R.id.seatsTextView)
    TextView tvSeatsLabel;

    @BindView(R.id.ticketsValueTextView)
    TextView mTicketsValueTextView;

    @BindView(R.id.salaValueTextView)
    TextView mScreenValueTextView;

    @BindView(R.id.img_movie_cover)
    ImageView mMovieCoverImageView;

    @BindView(R.id.imgHeaderTicket)
    ImageView mImgQRBoletos;

    @BindView(R.id.imgHeader)
    ImageView imgQRAlimentos;

    @BindView(R.id.llInformationContainer)
    LinearLayout mInformationContainer;

    @BindView(R.id.llQRAlimentos)
    LinearLayout llQrAlimentos;

    @BindView(R.id.llQrViewContainer)
    LinearLayout llQRContainer;

    @BindView(R.id.tvLabelBoletos)
    TextView tvLabelBoletos;

    @BindView(R.id.tvPlancMessage)
    TextView tvPlancMessage;

    /**
     * Created only in setupProductList, which fillPedido calls, so any use of it must come after
     * fillPedido has run at least once.
     */
    private DetalleAlimentosTotalAdapter productsAdapter;
    /**
     * Set true only in showBoletos when the payment method is an unpaid booking, and never reset.
     * showReserveTitle reads it, so it must be assigned before fillBoleto runs.
     */
    private boolean isReservePayment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_pedido_mix;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so coming back to the screen reloads the order and fills the
        // views again.
        getPresenter().getPedido();

        // The title depends on the host: the order title inside DetallePedidoActivity, and the
        // generic purchase-detail title anywhere else.
        if (getActivity() instanceof DetallePedidoActivity){
            getActivity().setTitle(getString(R.string.title_pedido));
        }else {
            getActivity().setTitle(getString(R.string.purchase_detail));
        }

    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected DetallePedidoModel createPresentationModel() {
        // Requires non-null arguments. "Codigo" has no default, so a missing key leaves the
        // confirmation code null. The booking id, transaction number and payment method fall back
        // to "", which showBoletos depends on when it calls isEmpty on the payment method.
        DetallePedidoModel model = new DetallePedidoModel();

        model.setTipoCompra((TipoCompra) getArguments().getSerializable("TipoCompra"));

        Boletos boleto = (Boletos) getArguments().getSerializable("Boletos");

        // Boletos is stored only when present, so a food-only order keeps whatever the model holds
        // by default.
        if (boleto != null) {
            model.setBoletos(boleto);
        }

        CompraResponse response = (CompraResponse) getArguments().getSerializable("CompraResponse");
        String codigo = getArguments().getString("Codigo");


        model.setCodigoConfirmacion(codigo);
        model.setCompraResponse(response);
        String bockingID = getArguments().getString("BoockingID", "");
        String transactionNumber = getArguments().getString("TransactionNumber", "");
        model.setBockingID(bockingID);
        model.setTransactionNumber(transactionNumber);
        model.setPaymentMethod(getArguments().getString("PaymentMethod", ""));

        return model;
    }

    @Override
    public void showPedido(PedidoAlimentos pedido) {
        // Food-only layout: ticket sections and the ticket QR are hidden, while the food detail
        // and its QR are shown.
        llDetalleBoleto.setVisibility(View.GONE);
        llDetallePedido.setVisibility(View.VISIBLE);
        llQrBoletos.setVisibility(View.GONE);
        llQrAlimentos.setVisibility(View.VISIBLE);
        mInformationContainer.setVisibility(View.VISIBLE);
        llTransactionBoletos.setVisibility(View.GONE);
        // Without food detail, a non-cancellable dialog closes the activity on accept. showContent
        // still runs, so the scroll view becomes visible behind the dialog.
        if (pedido.getDetalleAlimentos() != null) {
            fillPedido(pedido);
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.notificacion_pedido_no_encontrado), getString(R.string.accept),
                    getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    });
        }
        showContent();
    }

    @Override
    public void showBoletos(Boletos boleto, String bock, String trans, ExtraCompras extraCompras) {
        // Ticket-only layout: food detail and the food QR are hidden.
        llDetalleBoleto.setVisibility(View.VISIBLE);
        llDetallePedido.setVisibility(View.GONE);
        llQrAlimentos.setVisibility(View.GONE);
        llQrBoletos.setVisibility(View.VISIBLE);
        llTransactionAlimentos.setVisibility(View.GONE);

       // An empty payment method always keeps the information container visible. Only a method
       // equal to the unpaid-booking string hides it, shows the reservation text and marks the
       // payment as a reservation.
       if (!getPresenter().getPresentationModel().getPaymentMethod().isEmpty()){
           if (getPresenter().getPresentationModel().getPaymentMethod().equals(getString(R.string.payment_method_unpaid_booking))){
               mInformationContainer.setVisibility(View.GONE);
               tvDescripcionZonaEntrega.setVisibility(View.VISIBLE);
               isReservePayment = true;
               // The country preference defaults to "ES" when unset, so the Spain reservation text
               // is the fallback.
               if (preferencesHelper.getString("current.country", "ES").equals("ES"))
                    tvDescripcionZonaEntrega.setText(getString(R.string.mi_perfil_detalle_boleto_descripcion_reserva));
               else
                   tvDescripcionZonaEntrega.setText(getString(R.string.mensaje_reserva_latam));
           }else{
               tvDescripcionZonaEntrega.setVisibility(View.GONE);
               mInformationContainer.setVisibility(View.VISIBLE);
           }
       }else
           mInformationContainer.setVisibility(View.VISIBLE);

        tvLabelBoletos.setText(getString(R.string.qr_generic_title));
        if (boleto != null) {
            // The ticket total is formatted as it comes, whereas fillPedido divides the food total
            // by 100.
            tvTransactionTotal.setText(CurrencyUtils.floatToMoney(getActivity(),(float) boleto.getTotal()));
            fillBoleto(boleto, bock, trans,false);
        }

        // The payment card is filled only when extra purchase data was passed.
        if (extraCompras != null) {
            mostrarPagoZenroren(extraCompras);
        }
        showContent();
        showPlancMessage();
    }


    @Override
    public void showPedidoConBoletos(PedidoAlimentos pedido, Boletos boleto, CompraResponse compraResponse, ExtraCompras extraCompras, String b, String t) {

        // Mixed layout: both details are shown, and the delivery card and the separate ticket
        // transaction row are hidden.
        llDetalleBoleto.setVisibility(View.VISIBLE);
        mInformationContainer.setVisibility(View.VISIBLE);
        llDetallePedido.setVisibility(View.VISIBLE);
        llQrAlimentos.setVisibility(View.GONE);
        cvDatosEntrega.setVisibility(View.GONE);
        llTransactionBoletos.setVisibility(View.GONE);

        tvLabelTransactionAlimentos.setText(getString(R.string.transaccion_mix));

        // fillPedido runs before fillBoleto, so the QR drawn by fillBoleto replaces the food QR
        // and encodes the booking id. tvCodeBoletos keeps the food code's last four characters
        // because isMix is true.
        fillPedido(pedido);
        productsAdapter.setAlimentos(pedido.getDetalleAlimentos());

        if (boleto != null) {
            // Booking id and transaction number come from compraResponse rather than the b and t
            // parameters, so compraResponse and its ticket confirmation must be non-null whenever
            // a ticket is present.
            fillBoleto(boleto, compraResponse.getTicketsConfirmation().getBooking_id(),
                    compraResponse.getTicketsConfirmation().getTransaction_number(), true);
        }

        if (extraCompras != null) {
            mostrarPagoZenroren(extraCompras);
        }
        showContent();
        showPlancMessage();
    }

    /**
     * Reveals the scroll view; each show callback calls this after filling the views.
     */
    private void showContent() {
        scrollViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the message from the model's Boletos, not from the callback argument. A null model,
     * null tickets, or a null or empty message hides the view.
     */
    private void showPlancMessage() {
        String plancMessage = "";
        if (getPresenter().getPresentationModel() != null && getPresenter().getPresentationModel().getBoletos() != null) {
            plancMessage = getPresenter().getPresentationModel().getBoletos().getPlancMessage();
        }

        if (plancMessage != null && !plancMessage.isEmpty()) {
            tvPlancMessage.setText(plancMessage);
            tvPlancMessage.setVisibility(View.VISIBLE);
        } else {
            tvPlancMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Expects getDetalleAlimentos and getDatosEntrega to be non-null. A new adapter is attached on
     * each call, so earlier items are discarded.
     */
    private void fillPedido(PedidoAlimentos pedido) {
        setupProductList();
        // An empty product list hides the whole food detail card instead of showing an empty list.
        if (pedido.getDetalleAlimentos().size() == 0 ){
            cvDetalleAlimentos.setVisibility(View.GONE);
        }else{
            cvDetalleAlimentos.setVisibility(View.VISIBLE);
        }
        productsAdapter.setAlimentos(pedido.getDetalleAlimentos());
        tvCinemaName.setText(pedido.getDatosEntrega().getNombreCinema());
        tvMovieName.setText(pedido.getDatosEntrega().getNombrePelicula());
        tvFecha.setText(DateUtil.getDateComingSoonComplete(pedido.getDatetime()));
        tvHoraEntrega.setText(pedido.getDatosEntrega().getHoraFuncion());
        tvSala.setText(pedido.getDatosEntrega().getSala());

        // The seat is shown only for "vip" cinemas; otherwise the seat row is hidden. The vip
        // branch does not set the row back to visible.
        if ("vip".equals(pedido.getTipoCinema())){
            tvAsientos.setText(pedido.getDatosEntrega().getAsiento());
        }else {
            llAsientosEntrega.setVisibility(View.GONE);
        }

        String codigo = "";
        // Keeps only the last four characters, e.g. "AB123456" becomes "3456". A code of four
        // characters or fewer is used whole, and a null code would throw here.
        if (pedido.getCodigoConfirmacion().length() > 4){
            codigo = pedido.getCodigoConfirmacion().substring(pedido.getCodigoConfirmacion().length() -4,pedido.getCodigoConfirmacion().length());
        }else {
            codigo = pedido.getCodigoConfirmacion();
        }
        // The short code goes to both code views, while the transaction view shows the full code.
        tvCodeAlimentos.setText(codigo);
        tvCodeBoletos.setText(codigo);
        mTransactionAlimentos.setText(pedido.getCodigoConfirmacion());

        // The delivery description is set but hidden on this path; only showBoletos makes this
        // view visible, and it replaces the text there.
        tvDescripcionZonaEntrega.setText(getDescripcion(pedido));
        tvDescripcionZonaEntrega.setVisibility(View.GONE);
        mCine.setText(pedido.getDatosEntrega().getIdCinema());
        // The food total is stored in hundredths: 12550 becomes 125.50 before formatting. A total
        // of zero or less hides the total row.
        if (pedido.getTotal() > 0){
            tvTransactionTotal.setText(CurrencyUtils.floatToMoney(getActivity(),(float) pedido.getTotal() / 100));
        }else
            llTransactionTotal.setVisibility(View.GONE);

        // The food QR encodes the full confirmation code, not the shortened one.
        generarBarcode(pedido.getCodigoConfirmacion());
    }

    /**
     * Expects at least one ticket type, non-null seats, and non-null movie and show data.
     */
    private void fillBoleto(Boletos boleto, String bockID, String transaction, boolean isMix) {
        showReserveTitle();
        String tiposBoletos = "";
        // Builds one line per ticket type, e.g. "Adulto (2) \nNiño (1) \n". The substring below
        // removes the final " \n" to give "Adulto (2) \nNiño (1)". An empty list would make
        // substring(0, -2) throw.
        for (TipoBoleto tipoBoleto : boleto.getTiposBoletos()) {
            tiposBoletos = tiposBoletos.concat(tipoBoleto.getTipo() + " ("
                    + Integer.toString(tipoBoleto.getCantidad()) + ") \n");
        }

        // Each label is wrapped in a font tag whose color is the colorAccent int value, and the
        // data value follows through %s.
        Spanned peliculaNombre = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(),R.color.colorAccent)
                + "'>" + getString(R.string.label_confirmacion_pelicula) + "</font> %s", boleto.getPelicula().getNombrePelicula()));
        Spanned complexName = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(),R.color.colorAccent) + "'>"
                + getString(R.string.label_cine) + "</font> %s", boleto.getComplejo()));
        Spanned fechaCinema = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(),R.color.colorAccent) +
                "'>" + getString(R.string.label_confirmacion_fecha) + "</font> %s",
                DateUtil.getDateComingSoonComplete(boleto.getDetalleFuncion().getFechaHora())));
        Spanned boletosString = Html.fromHtml(String.format(" <font color='" +
                ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s:</font> %s", getString(R.string.label_boletos),
                tiposBoletos.substring(0, tiposBoletos.length() - 2)));
        mMovieTitleTextView.setText(peliculaNombre);
        mComplexNameTextView.setText(complexName);
        mDateValueTextView.setText(fechaCinema);
        mFunctionTimeTextView.setText(DateUtil.getShowTime(boleto.getDetalleFuncion().getFechaHora()));
        // An empty seat string hides both the seat label and its value. Otherwise the value is
        // shown and the label is left as it is.
        if (boleto.getAsientos().isEmpty()) {
            tvSeatsLabel.setVisibility(View.GONE);
            mSeatsValueTextView.setVisibility(View.GONE);
        } else {
            mSeatsValueTextView.setText(boleto.getAsientos());
        }
        mTicketsValueTextView.setText(boletosString);
        mScreenValueTextView.setText(String.valueOf(boleto.getDetalleFuncion().getSala()));
        mCine.setText(boleto.getIdVistaComplejo());
        mTransactionBoletos.setText(transaction);
        // In the mixed case tvCodeBoletos keeps the four-character code set by fillPedido, and the
        // booking id is shown only for ticket-only purchases.
        if (!isMix)
            tvCodeBoletos.setText(bockID);

        // Both QR images receive this bitmap, so the booking id replaces any food code drawn
        // earlier.
        generarBarcode(bockID);

        // Loads the poster as a bitmap resized to 225x328, with the generic image used both while
        // loading and on error.
        Glide.with(this).load(boleto.getPelicula().getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(mMovieCoverImageView);
    }

    /**
     * Requires a PAN of at least four characters and an authorized amount Float.parseFloat
     * accepts, e.g. "150.00" becomes 150.0. Either would throw otherwise.
     */
    private void mostrarPagoZenroren(ExtraCompras extraCompras) {
        llDetalleZenroren.setVisibility(View.VISIBLE);
        tvNumeroPedido.setText(extraCompras.getNumeroOrden());
        tvTarjetahabiente.setText(extraCompras.getNombreUsuario());
        tvTarjetaBancaria.setText(String.format(getString(R.string.masked_card), extraCompras.getPan().substring(extraCompras.getPan().length() - 4, extraCompras.getPan().length())));
        tvFechaHora.setText(extraCompras.getFechaYHora());
        tvImporte.setText(CurrencyUtils.floatToMoney(getActivity(), Float.parseFloat(extraCompras.getImporteAutorizado())));

        // Settings saved under "KEY_SETTINGS" must exist, or accessing purchases throws. Without
        // purchase settings the terms line is hidden.
        ConfigurationResponse configuration = (ConfigurationResponse) preferencesHelper.getSerializable("KEY_SETTINGS");
        if (configuration.purchases != null) {
            String text = String.format(getString(R.string.format_tyc), configuration.purchases.terms);
            // The terms text is parsed as HTML, and LinkMovementMethod makes its links clickable.
            tvTYC.setText(Html.fromHtml(text));
            tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        } else
            tvTYC.setVisibility(View.GONE);
    }

    /**
     * Picks the advance or late purchase text for vip or traditional cinemas. The threshold is a
     * difference above 30 minutes between show time and order time, so 45 gives the advance text
     * and exactly 30 does not. A null cinema type gives "".
     */
    private String getDescripcion(PedidoAlimentos pedido) {
        if (pedido.getTipoCinema() != null) {
            if (pedido.getTipoCinema().equals("vip")) {
                return DateUtil.getDifferenceInMinuts(pedido.getDatosEntrega().getHoraFuncionOriginalFormat(), pedido.getDatetime()) > 30 ?
                        getString(R.string.descripcion_vip_compra_anticipada) :
                        getString(R.string.descripcion_vip_compra_no_anticipada);
            } else {
                return DateUtil.getDifferenceInMinuts(pedido.getDatosEntrega().getHoraFuncionOriginalFormat(), pedido.getDatetime()) > 30 ?
                        getString(R.string.descripcion_tradicional_compra_anticipada) :
                        getString(R.string.descripcion_tradicional_compra_no_anticipada);
            }
        }
        return "";
    }

    /**
     * Both images are cleared first, so a failed encode leaves no earlier code showing. A
     * WriterException is only printed.
     */
    private void generarBarcode(String id) {
        mImgQRBoletos.setImageBitmap(null);
        imgQRAlimentos.setImageBitmap(null);
        try {
            // The 200 dp side is converted to pixels: at density 2.0 the QR is 400 x 400 px.
            int codeSize = (int) (200 * getResources().getDisplayMetrics().density);
            Bitmap bitmap = BitmapUtils.encodeAsBitmap(id, BarcodeFormat.QR_CODE, Color.BLACK, codeSize, codeSize);
            mImgQRBoletos.setImageBitmap(bitmap);
            imgQRAlimentos.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * For reservations, the ticket QR gets the primary-color background and its container is
     * shown. For other payments nothing is changed, so the layout defaults stand.
     */
    private void showReserveTitle() {
        if (isReservePayment) {
            mImgQRBoletos.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            llQRContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Vertical list; setHasFixedSize tells the RecyclerView that content changes do not resize it.
     */
    private void setupProductList() {
        productsAdapter = new DetalleAlimentosTotalAdapter();
        rvProductosListDetail.setAdapter(productsAdapter);
        rvProductosListDetail.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvProductosListDetail.setHasFixedSize(true);
    }
}
