/*
 * Shows the details of one ticket purchase or reservation. netInstance stores a booking id in the
 * arguments, initView reads it back, and onViewCreated asks the presenter to load that ticket. The
 * presenter answers through updateTicket, which fills the views, uses the payment method to choose
 * between the reservation message and the billing block, draws the QR code and then makes the
 * scroll view visible. updateTicket sets isReservePayment and transactionNumber before it calls
 * the helpers that read them, so those helpers only give correct output when called from there.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.utils.DateUtil;

/**
 * Screen that shows all the details of a ticket.
 * <p/>
 * Use the {@link MisBoletosDetailFragment#netInstance(String)} factory method to
 * create an instance of this fragment for a specific booking id.
 */
public class MisBoletosDetailFragment extends BaseFragment<Transaction, MisBoletosDetailView, MisBoletosDetailPresenter>
        implements MisBoletosDetailView {

    /**
     * Argument key under which netInstance stores the booking id and initView reads it back.
     */
    public static final String BOOKIN_ID = "bookingId";

    /**
     * Order type compared case-insensitively in setTransactionTickets; a match is treated as a
     * tickets-only order, and any other value as a mixed order that includes food.
     */
    private static String ORDER_TYPE = "BOLETOS";

    /**
     * The view fields below are bound by MisBoletosDetailFragment_ViewBinding from the
     * fragment_detalle_pedido_mix layout, and they become null again when that binding is unbound.
     */
    @BindView(R.id.ll_detalle_pedido)
    LinearLayout llDetallePedido;
    @BindView(R.id.ll_detalle_boleto)
    LinearLayout llDetalleBoleto;
    @BindView(R.id.movie_cover)
    ImageView mMovieCoverImageView;
    @BindView(R.id.movie_title)
    TextView mMovieTitleTextView;
    @BindView(R.id.complex_name)
    TextView mComplexNameTextView;
    @BindView(R.id.date_value)
    TextView mDateValueTextView;
    @BindView(R.id.function_time)
    TextView mFunctionTimeTextView;
    @BindView(R.id.tickets_value)
    TextView mTicketsValueTextView;
    @BindView(R.id.seats)
    TextView tvSeatsLabel;
    @BindView(R.id.seats_value)
    TextView mSeatsValueTextView;
    @BindView(R.id.screen_value)
    TextView mScreenValueTextView;
    @BindView(R.id.ll_qr_boletos)
    LinearLayout llQrBoletos;
    @BindView(R.id.tv_label_boletos)
    TextView tvLabelBoletos;
    @BindView(R.id.img_qr_boletos)
    ImageView mImgQRBoletos;
    @BindView(R.id.tv_code_boletos)
    TextView tvCodeBoletos;
    @BindView(R.id.ll_qr_alimentos)
    LinearLayout llQrAlimentos;
    @BindView(R.id.description_zona_entrega)
    TextView tvDescripcionZonaEntrega;
    @BindView(R.id.label_transactio_transaction_alimentos)
    LinearLayout llTransactionAlimentos;
    @BindView(R.id.ll_datos_facturacion)
    LinearLayout mInformationContainer;
    @BindView(R.id.cine)
    TextView mCine;
    @BindView(R.id.transaction_boletos)
    TextView mTransaction;
    @BindView(R.id.transaction_total)
    TextView tvTransactionTotal;
    /**
     * Block with extra payment details; updateTicket makes it visible only when the presenter
     * passes non-null extras.
     */
    @BindView(R.id.ll_detalle_zenroren)
    LinearLayout llDetalleZenroren;
    @BindView(R.id.cv_pago_zenroren)
    CardView cvPagoZenroren;
    @BindView(R.id.ll_pago_zenroren)
    LinearLayout llZenroren;
    @BindView(R.id.tv_numero_pedido)
    TextView tvNumeroPedido;
    @BindView(R.id.tv_tarjetahabiente)
    TextView tvTarjetahabiente;
    @BindView(R.id.tv_tarjeta_bancaria)
    TextView tvTarjetaBancaria;
    @BindView(R.id.tv_fecha_hora)
    TextView tvFechaHora;
    @BindView(R.id.tv_importe)
    TextView tvImporte;
    /**
     * Container that only showReserveTitle makes visible, and only for reservations.
     */
    @BindView(R.id.ll_qr_container)
    LinearLayout llQRContainer;
    @BindView(R.id.tv_plan_c)
    TextView tvPlancMessage;
    /**
     * Row holding the total; updateTicket hides it when the transaction has no order type.
     */
    @BindView(R.id.label_transaction_total)
    LinearLayout llLabelTransactionTotal;
    /**
     * updateTicket makes this visible as its last step, after every field has been filled.
     */
    @BindView(R.id.fragment_detalle_pedido_scroll_view_contenido)
    ScrollView scrollViewContainer;

    /**
     * Booking id taken from the arguments; it is passed to loadTicket and shown as the code of
     * tickets-only orders.
     */
    private String bookingId;
    /**
     * Copied from the loaded transaction in updateTicket; setTransactionTickets and setTotalMix
     * read it, so it must be set before they run.
     */
    private String transactionNumber;

    /**
     * True when the payment method equals the unpaid booking string; it greys the QR code and
     * shows the reservation container.
     */
    private boolean isReservePayment;
    /**
     * Fetched from App in setTotalMix and used there to look up the food order.
     */
    private RealmHelper realmHelper;

    /**
     * Method used to make a new instance of this fragment.
     *
     * @param bookingId used to identify the ticket that will be shown.
     * @return fragment instance.
     */
    public static MisBoletosDetailFragment netInstance(String bookingId) {
        MisBoletosDetailFragment fragment = new MisBoletosDetailFragment();
        Bundle args = new Bundle();
        // The id goes in the arguments bundle so it is still there when the system recreates the
        // fragment.
        args.putString(BOOKIN_ID, bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the host is CompraActivity; any other host keeps its own
        // title.
        if (getActivity() instanceof CompraActivity) {
            ((CompraActivity)getActivity()).setTitle(getString(R.string.title_detalle_compra));
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Without arguments bookingId stays null, and null is what loadTicket later receives.
        if (getArguments() != null) {
            this.bookingId = getArguments().getString(BOOKIN_ID);
        }
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected Transaction createPresentationModel() {
        return new Transaction();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_detalle_pedido_mix;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loaded result comes back to this fragment through the presenter calling
        // updateTicket.
        getPresenter().loadTicket(bookingId);
    }

    @Override
    public void updateTicket(Transaction transaction, String tickets, ExtraCompras extras) {
        // Switches the shared layout into ticket mode: the ticket detail and ticket QR are shown,
        // while the food order detail, the food QR and the food transaction row are hidden.
        llDetalleBoleto.setVisibility(View.VISIBLE);
        llDetallePedido.setVisibility(View.GONE);
        llQrAlimentos.setVisibility(View.GONE);
        llQrBoletos.setVisibility(View.VISIBLE);
        mInformationContainer.setVisibility(View.VISIBLE);
        tvLabelBoletos.setText(getString(R.string.qr_generic_title));
        llTransactionAlimentos.setVisibility(View.GONE);
        this.transactionNumber = transaction.getTransactionNumber();
        // Computed before generarCodeQR and showReserveTitle because both read it.
        isReservePayment = transaction.getPaymentMethod().equals(getString(R.string.payment_method_unpaid_booking));
        generarCodeQR(transaction.getBookingId());
        showReserveTitle();
        showPlancMessage(transaction.getPlanC());

        // Each labeled line is built as HTML: the label, followed by a colon, inside a font tag
        // that carries the accent colour value, and then the plain value, giving " label: value";
        // the variable named paymentMethod holds the cinema line.
        Spanned movieTitle = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s:</font> %s",
                getString(R.string.boletos_titulo_pelicula), transaction.getMovieName()));
        Spanned paymentMethod = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s:</font> %s",
                getString(R.string.boletos_titulo_cine), transaction.getCinemaName()));
        Spanned date = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s:</font> %s",
                getString(R.string.boletos_titulo_fecha), DateUtil.getDateComingSoonComplete(transaction.getShowtime())));
        Spanned tickts = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s:</font> %s",
                getString(R.string.label_boletos), tickets));

        mMovieTitleTextView.setText(movieTitle);
        mComplexNameTextView.setText(paymentMethod);
        mDateValueTextView.setText(date);
        mFunctionTimeTextView.setText(DateUtil.getShowTime(transaction.getShowtime(), getContext()));
        // With no seats, both the seat label and the seat value are hidden instead of showing an
        // empty row.
        if (transaction.getSeats().isEmpty()) {
            tvSeatsLabel.setVisibility(View.GONE);
            mSeatsValueTextView.setVisibility(View.GONE);
        } else {
            mSeatsValueTextView.setText(transaction.getSeats());
        }
        mTicketsValueTextView.setText(tickts);
        mScreenValueTextView.setText(String.valueOf(transaction.getScreen()));

        // There are three cases. A non-empty payment method shows the reservation message for an
        // unpaid booking and the billing data otherwise. An empty payment method with transaction
        // number "0" shows the reservation text with no billing block. Any other empty payment
        // method shows the billing data.
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            tvDescripcionZonaEntrega.setVisibility(View.GONE);
            if (transaction.getPaymentMethod().equals(getString(R.string.payment_method_unpaid_booking))) {
                tvDescripcionZonaEntrega.setVisibility(View.VISIBLE);
                // Country code "ES" picks the mi_perfil_detalle_boleto_descripcion_reserva text;
                // every other country gets mensaje_reserva_latam.
                if (transaction.getCurrentCountry().equals("ES")) {
                    tvDescripcionZonaEntrega.setText(getString(R.string.mi_perfil_detalle_boleto_descripcion_reserva));
                } else {
                    tvDescripcionZonaEntrega.setText(getString(R.string.mensaje_reserva_latam));
                }
                mInformationContainer.setVisibility(View.GONE);
            } else {
                mInformationContainer.setVisibility(View.VISIBLE);
                tvDescripcionZonaEntrega.setVisibility(View.GONE);
                mCine.setText(transaction.getCinemaVistaId());
                // With a null order type, the total row is hidden and no code or total is set.
                if (transaction.getTypeOrder() != null) {
                    setTransactionTickets(transaction.getTypeOrder(), transaction.getTotal());
                } else {
                    llLabelTransactionTotal.setVisibility(View.GONE);
                }
                mTransaction.setText(transactionNumber);
                mInformationContainer.setVisibility(View.VISIBLE);
            }
        } else if (transaction.getTransactionNumber().equals("0")) {
            mInformationContainer.setVisibility(View.GONE);
            tvDescripcionZonaEntrega.setText(getString(R.string.mi_perfil_detalle_boleto_descripcion_reserva));
        } else {
            mInformationContainer.setVisibility(View.VISIBLE);
            tvDescripcionZonaEntrega.setVisibility(View.GONE);
            mCine.setText(transaction.getCinemaVistaId());
            if (transaction.getTypeOrder() != null) {
                setTransactionTickets(transaction.getTypeOrder(), transaction.getTotal());
            } else {
                llLabelTransactionTotal.setVisibility(View.GONE);
            }
            mTransaction.setText(transactionNumber);
            mInformationContainer.setVisibility(View.VISIBLE);
        }

        // The extra payment block is filled only when the presenter found extras for this booking;
        // otherwise its visibility is left as it was.
        if(extras != null){
            llDetalleZenroren.setVisibility(View.VISIBLE);
            tvNumeroPedido.setText(extras.getNumeroOrden());
            tvTarjetahabiente.setText(extras.getNombreUsuario());
            tvTarjetaBancaria.setText(extras.getPan());
            tvFechaHora.setText(extras.getFechaYHora());
            tvImporte.setText(extras.getImporteAutorizado());
        }

        // The poster is loaded as a bitmap resized to 225 by 328 pixels, with the generic image
        // shown while loading and on error.
        Glide.with(this)
                .load(transaction.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .override(225,328)
                .error(R.drawable.img_generico_individual)
                .into(mMovieCoverImageView);
        // Revealed only after all the fields above have been set.
        scrollViewContainer.setVisibility(View.VISIBLE);
    }

    private void generarCodeQR(String code) {
        // The old image is cleared first, so if encoding throws WriterException the view stays
        // empty and the error is only printed.
        mImgQRBoletos.setImageBitmap(null);
        try {
            Bitmap bitmap;
            // The side length in pixels is QR_SIZE scaled by screen density; at density 2.0 the
            // square is twice QR_SIZE pixels wide and high.
            int widthPixels = (int) (BitmapUtils.QR_SIZE * getResources().getDisplayMetrics().density);
            // Reservations get a grey code and paid tickets a black one.
            int color =  isReservePayment
                    ? getContext().getResources().getColor(R.color.text_gray_hint)
                    : Color.BLACK;
            bitmap = BitmapUtils.encodeAsBitmap(code, BarcodeFormat.QR_CODE, color,
                    widthPixels, widthPixels);
            mImgQRBoletos.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showReserveTitle(){
        if (isReservePayment){
            // Reservation styling sets the QR background to the primary colour and shows the
            // reservation container; for paid tickets neither is changed.
            mImgQRBoletos.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            llQRContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty message hides the view.
     */
    private void showPlancMessage(String planCMessage){
        if (planCMessage != null && !planCMessage.isEmpty()) {
            tvPlancMessage.setText(planCMessage);
            tvPlancMessage.setVisibility(View.VISIBLE);
        } else {
            tvPlancMessage.setVisibility(View.GONE);
        }
    }

    private void setTransactionTickets(String typeOrder, double total){
        // A tickets-only order shows the booking id as its code and the transaction total
        // formatted as money.
        if (typeOrder.equalsIgnoreCase(ORDER_TYPE)){
            tvCodeBoletos.setText(bookingId);
            tvTransactionTotal.setText(CurrencyUtils.floatToMoney(getActivity(),
                    CurrencyUtils.getTotalFloat(total)));
        } else {
            String ticketcode;
            // A mixed order shows only the last four characters of the transaction number. For
            // "123456789" (length 9), substring(5) gives "6789"; a number of four or fewer
            // characters, such as "123", is shown whole.
            if (transactionNumber.length() > 4) {
                ticketcode = transactionNumber.substring(transactionNumber.length() - 4);
            } else {
                ticketcode = transactionNumber;
            }
            tvCodeBoletos.setText(ticketcode);
            setTotalMix();
        }
    }

    private void setTotalMix(){
        // The total of a mixed order comes from the locally stored food order with the same
        // transaction number, not from the transaction's own total.
        realmHelper = App.getInstance().getRealmHelper();
        PedidoAlimentos pedidoAlimentos = realmHelper.getPedido(transactionNumber);
        tvTransactionTotal.setText(CurrencyUtils.floatToMoney(getActivity(),
                CurrencyUtils.getTotalFloat(pedidoAlimentos.getTotal())));
    }
}
