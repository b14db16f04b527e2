/*
 * Shows the purchase confirmation screen after a completed purchase. onCreate gets the purchase
 * response from app-level saved state or from the hosting CompraActivity. onViewCreated binds the
 * views and asks the interactor to load the ticket by booking id. The onGetTicket callback then
 * fills the screen with the QR code, movie, cinema, date, time, seats, screen, reservation notice
 * and optional tax-invoicing button, and sends analytics. The host is assumed to be
 * CompraActivity, which is cast to throughout. Payment method, transaction number and cinema id
 * are only set once onGetTicket has run.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.Utils;
import com.jakewharton.rxbinding4.view.RxView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.boletos.GetMisBoletosDetailInteractor;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class CompraFinalizadaFragment extends BaseFragmentNoVMP implements GetMisBoletosDetailInteractor.OnGetTransaction {

    private static final String TAG = "CompraFinalizadaFragmen";

    @BindView(R.id.btn_ver_detalle)
    Button btnVerDetalle;
    //movie details
    @BindView(R.id.tv_pelicula)
    TextView tvPelicula;
    //cinema details
    @BindView(R.id.tv_cinema)
    TextView tvCinema;
    @BindView(R.id.img_poster)
    ImageView imgPoster;

    @BindView(R.id.tv_fecha)
    TextView tvFechaFuncion;
    @BindView(R.id.tv_hora)
    TextView tvHoraFuncion;
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_label_asientos)
    TextView tvLabelAsientos;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;

    @BindView(R.id.code_qr)
    TextView tvCode;

    @BindView(R.id.qr_code_imageview)
    ImageView imgQR;
    @BindView(R.id.ll_qr_container)
    LinearLayout llQRContainer;
    @BindView(R.id.description_zona_entrega)
    TextView tvDescripcionZonaEntrega;
    @BindView(R.id.compra_finalizada_plan_c)
    TextView tvPlancMessage;
    @BindView(R.id.btn_tax_invoicing)
    Button btnTaxInvoicing;

    /**
     * Created in onCreate with this fragment as its listener, so a loadTicket call ends in
     * onGetTicket.
     */
    private GetMisBoletosDetailInteractor mGetMisBoletosDetailInteractor;

    /**
     * Never null after onCreate: it is restored, taken from the activity, or replaced by an empty
     * CompraResponse.
     */
    private CompraResponse compraResponse;
    /**
     * True only for PaymentMethod.RESERVE. It is set in onGetTicket before showReserveTitle reads
     * it.
     */
    private boolean isReservePayment;
    private PaymentMethod paymentMethod;

    /**
     * Null until onGetTicket runs. The tax-invoicing click passes whatever this holds at click
     * time.
     */
    private String transactionNumber;

    private String cinemaVistaID;

    /**
     * The args may carry a serializable "showtime_details" entry, which onGetTicket uses to add
     * the movie language to the title.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new CompraFinalizadaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String className = getClass().getName();
        // State is kept in an application-wide store keyed by class name, not only in the system
        // bundle. That store's bundle is what gets passed to super.
        Bundle restoreStateBundle = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(className);
        super.onCreate(restoreStateBundle);
        if (restoreStateBundle != null && restoreStateBundle.containsKey("compraResponse")) {
            compraResponse = (CompraResponse) restoreStateBundle.getSerializable("compraResponse");
        } else {
            // Falls back to the purchase held by the activity, using the context field from the
            // base class.
            compraResponse = ((CompraActivity) context).getCompraResponse();
            if (compraResponse == null) {
                compraResponse = new CompraResponse();
            }
        }
        mGetMisBoletosDetailInteractor = new GetMisBoletosDetailInteractor();
        mGetMisBoletosDetailInteractor.setListener(this);

        // Only a weak reference to the activity is handed over, so the call does not keep the
        // activity alive.
        Utils.inviteToRate(new WeakReference<>(getActivity()), false);
    }
    /**
     * Only ever sets the button to VISIBLE and never hides it. Because of short-circuiting,
     * isInvoicingEnable runs only when the country is CR and the payment is by credit card.
     */
    private void taxInvoicingVisibility() {
        // With no stored country, the default "ES" is used, so the button stays in its layout
        // state.
        String country = preferences.getString("current.country", "ES");
        if (country.equalsIgnoreCase("CR") && paymentMethod == PaymentMethod.CREDIT_CARD && isInvoicingEnable()) {
            btnTaxInvoicing.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Also written to the application store so that the next onCreate can read it back under
        // the same class-name key.
        outState.putSerializable("compraResponse", compraResponse);

        String className = getClass().getName();
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(className, outState);
    }

    /**
     * Reads the booking id and transaction number from the tickets confirmation at click time, not
     * when the listener is created.
     */
    private View.OnClickListener verDetalleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((CompraActivity) context).showDetalleCompra(
                    compraResponse.getTicketsConfirmation().getBooking_id(),
                    compraResponse.getTicketsConfirmation().getTransaction_number());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compra_finalizada_new, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Must run before any bound field is used. Everything below depends on the views being
        // set.
        ButterKnife.bind(this, v);

        // Registers the click listener through the AppDynamics instrumentation helper, so the
        // click is tracked.
        InstrumentationCallbacks.setOnClickListenerCalled(btnVerDetalle, verDetalleClickListener);
        String bookingId = compraResponse.getTicketsConfirmation().getBooking_id();
        // Starts the asynchronous load. All screen content except the buttons is filled when
        // onGetTicket is called back.
        mGetMisBoletosDetailInteractor.loadTicket(bookingId);


        // throttleFirst keeps the first click and drops any further clicks within 1000 ms. For
        // example, clicks at 0, 400 and 1200 ms open the screen twice, at 0 and 1200.
        RxView.clicks(btnTaxInvoicing)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Skips the call when the fragment is no longer attached.
                    if (getActivity() != null)
                        ((CompraActivity) getActivity()).showTaxInvoicing(transactionNumber ,cinemaVistaID,bookingId);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.confirmacion_compra));
    }

    @Override
    public void onGetTicket(Transaction response, String showTimeInfo) {
        // Must be set before generarCodeQR and taxInvoicingVisibility, because both branch on it.
        paymentMethod = ((CompraActivity) getActivity()).getPaymentMethod();
        transactionNumber = response.getTransactionNumber();
        cinemaVistaID = response.getCinemaVistaId();

        isReservePayment = (paymentMethod == PaymentMethod.RESERVE);
        if (isReservePayment) {
            tvDescripcionZonaEntrega.setVisibility(View.VISIBLE);
            // Spain, the default country, gets its own reservation text. Every other country gets
            // the LATAM text.
            if(preferences.getString("current.country","ES").equals("ES")) {
                tvDescripcionZonaEntrega.setText(getString(R.string.mi_perfil_detalle_boleto_descripcion_reserva));
            } else {
                tvDescripcionZonaEntrega.setText(getString(R.string.mensaje_reserva_latam));
            }
        } else {
            tvDescripcionZonaEntrega.setVisibility(View.GONE);
        }

        generarCodeQR(response.getBookingId());
        // Runs after generarCodeQR, so for reservations its primary-colour background replaces the
        // border that generarCodeQR set.
        showReserveTitle();

        String showTime = "";
        if (getArguments() != null) {
            ShowtimeDetails showtimeDetails = (ShowtimeDetails) getArguments().getSerializable("showtime_details");
            if (showtimeDetails != null) {
                // Adds the language after a space. For example, a movie name "Title" with language
                // "ESP" shows as "Title ESP". Without arguments or details, the plain movie name
                // is shown.
                showTime = String.format(" %s", showtimeDetails.getMovie().getLenguage());
            }
        }
        tvPelicula.setText(String.format("%s%s", response.getMovieName(), showTime));
        tvCinema.setText(response.getCinemaName());
        sendDemographics(response);

        //poster
        Glide.with(this)
                .load(response.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(imgPoster);

        //details content
        tvFechaFuncion.setText(DateUtil.getDateComingSoonComplete(response.getShowtime()));
        tvHoraFuncion.setText(DateUtil.getShowTime(response.getShowtime(), getContext()));

        tvBoletos.setText(showTimeInfo);
        // An empty seats string hides both the label and the value instead of showing an empty
        // field.
        if (response.getSeats().isEmpty()) {
            tvLabelAsientos.setVisibility(View.GONE);
            tvAsientos.setVisibility(View.GONE);
        } else {
            tvAsientos.setText(response.getSeats());
        }
        // String.valueOf converts the screen value for display, whatever its type.
        tvSala.setText(String.valueOf(response.getScreen()));
        tvCode.setText(response.getBookingId());
        taxInvoicingVisibility();
        sendAppDynamicsPurchase();
        showPlancMessage();
        App.getInstance().getGaController().sendPurchase(AnalyticsUtils.getSendPurchaseData(response, paymentMethod));
    }

    /**
     * An empty message hides the view. The message itself comes from the activity, not from the
     * ticket.
     */
    private void showPlancMessage() {
        String plancMsg = ((CompraActivity) context).getPlancMessage();
        if (!plancMsg.isEmpty()) {
            tvPlancMessage.setText(plancMsg);
            tvPlancMessage.setVisibility(View.VISIBLE);
        } else {
            tvPlancMessage.setVisibility(View.GONE);
        }
    }

    private void trackEcommerceLastStep(String transactionId) {
        App.getInstance().getGaController().setBookingID(transactionId);
        App.getInstance().getGaController().sendEcommerceStep(5, "", getString(R.string.ecommerce_step_5));
    }

    /**
     * Clears the image first, so that a WriterException leaves the view empty rather than showing
     * an older code.
     */
    private void generarCodeQR(String code) {
        int sizeQR = BitmapUtils.QR_SIZE;
        imgQR.setImageBitmap(null);
        Bitmap bitmap = null;
        try {
            int codeColor = Color.BLACK;

            // Reservations get a gray code and all other payments a black one.
            if (paymentMethod == PaymentMethod.RESERVE) {
                codeColor = this.getContext().getResources().getColor(R.color.text_gray_hint);
            }

            float scale = getResources().getDisplayMetrics().density;
            // Converts the base size from dp to pixels. If QR_SIZE were 200, a density of 2.0
            // would give a 400×400 px bitmap.
            int dimenSQR = (int) (sizeQR * scale);
            bitmap = BitmapUtils.encodeAsBitmap(code, BarcodeFormat.QR_CODE, codeColor, dimenSQR, dimenSQR);
            imgQR.setImageBitmap(bitmap);
            imgQR.setBackgroundResource(R.drawable.background_border);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the QR container for reservations and never hides it, so other payments keep its
     * layout visibility.
     */
    private void showReserveTitle() {
        if (isReservePayment) {
            imgQR.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            llQRContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the movie and cinema names as segment attributes. The e-mail is sent only when the
     * activity has billing data.
     */
    private void sendDemographics(Transaction response) {
        App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_movie), response.getMovieName());
        App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_cinema), response.getCinemaName());
        DatosUsuarioNew billTo = ((CompraActivity)getActivity()).getBillTo();
        if (billTo != null) {
            App.getInstance().getAmazonAnalytics().UserAttribute(billTo.getEmail());
        }
    }

    /**
     * Records the activity's currentPurchaseValue as double user data under both keys, "SessionID"
     * and "Amount".
     */
    private void sendAppDynamicsPurchase() {
        CompraActivity compraActivity = (CompraActivity) getActivity();
        double purchaseValue = compraActivity.currentPurchaseValue;
        Instrumentation.setUserDataDouble("SessionID", purchaseValue);
        Instrumentation.setUserDataDouble("Amount", purchaseValue);
    }

    /**
     * True only when the "Settings" configuration stored in preferences lists the
     * feature_invoicing string among its features.
     */
    private boolean isInvoicingEnable() {
        boolean isInvoicingEnable = false;
        ConfigurationResponse configurationResponse = (ConfigurationResponse) preferences.getSerializable("Settings");
        String invoicing = getString(R.string.feature_invoicing);
        if (configurationResponse.features.contains(invoicing)) {
            isInvoicingEnable = true;
        }
        return isInvoicingEnable;
    }
}
