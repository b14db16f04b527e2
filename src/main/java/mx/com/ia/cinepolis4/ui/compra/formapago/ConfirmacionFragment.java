/*
 * Shows the last screen of a ticket purchase, a read-only summary of movie, cinema, date, tickets,
 * seats and totals for the payment method already chosen, and starts the payment when the user
 * confirms. Showtime, payment method and seat booking come from the host CompraActivity, or from
 * state saved under this class name. Half a second after the view is built, a delayed task fills
 * the summary. Pressing pay either hands off to the activity, runs a device-profiling step first,
 * or opens ClearOnePayActivity for a result. That result is only recorded on arrival and is acted
 * on in onResume.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Concession;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.StringUtils;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.TarjetaCredito;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import rx.Observable;

/**
 * Listens for TrustDefenderProfiler results, so a device profile can be taken before some card
 * payments are sent.
 */
public class ConfirmacionFragment extends BaseFragmentNoVMP implements TrustDefenderProfiler.TrustDefenderProfilerListener {

    /**
     * The showtime, the payment method and the seat booking response are the only values this
     * fragment saves and restores; everything else is read again from the host activity or from
     * preferences.
     */
    private ShowtimeDetails showtimeDetails;
    private PaymentMethod paymentMethod;

    @BindView(R.id.btn_cancel)
    Button btnCancelar;
    @BindView(R.id.btn_realizar_compra)
    Button btnPagar;
    @BindView(R.id.tv_name)
    TextView tvNameUser;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.tv_metodo_pago)
    TextView tvMetodoPago;
    @BindView(R.id.tv_detalle_pago)
    TextView tvDetallePago;
    @BindView(R.id.tv_fecha)
    TextView tvFecha;
    @BindView(R.id.tv_showtime)
    TextView tvFuncion;
    @BindView(R.id.tv_boletos)
    TextView tvBoletos;
    @BindView(R.id.tv_asientos)
    TextView tvAsientos;
    @BindView(R.id.tv_label_asientos)
    TextView tvLabelAsientos;
    @BindView(R.id.tv_precios)
    TextView tvPrecios;
    @BindView(R.id.tv_sala)
    TextView tvSala;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * When terms are disabled in settings, this box is hidden and pre-checked, because the pay
     * button only proceeds while it is checked.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBoxTYC;
    @BindView(R.id.tv_label_tyc)
    TextView tvTYC;

    /**
     * Service charge and subtotal rows for tickets; setSubtotal fills them and shows their labels
     * only when the booking carries a positive booking fee.
     */
    @BindView(R.id.service_charge_value_tickets)
    TextView tvServiceChargeValueTictets;

    @BindView(R.id.subtotal_value_tickets)
    TextView tvSubtotalValueTickets;

    @BindView(R.id.lbl_subtotal_tickets)
    TextView lblSubtotalTickets;

    @BindView(R.id.lbl_service_charge_tickets)
    TextView lblServiceChargeTickets;

    //CyberSource
    private ConfigurationResponse configurationResponse;

    /**
     * Request objects taken from the activity by the setup method that matches the payment method;
     * only the one for the current method is filled.
     */
    private CompraRequest compraRequest;
    private ReservaRequest reservaRequest;
    private CompraConTarjetaRequest compraConTarjetaRequest;
    private CompraClubCinepolisRequest clubCinepolisRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    private CompraCinecashRequest cinecashRequest;
    private CompraPayPalRequest compraPayPalRequest;
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    private PaymentZenrorenRequest paymentZenrorenRequest;
    /**
     * Comma-separated seat list built by setupSeatSelection, for example "F12, F13". Besides being
     * shown, it is passed with REDSYS and BIZUM results, and those results are ignored while it is
     * null or empty.
     */
    private String seatsString;
    /**
     * Booking response from seat selection; supplies the booking fee and subtotal, and the seats
     * to list.
     */
    private SeatsSelectResponse seatsSelectResponse;
    private PreferencesHelper preferencesHelper;
    /**
     * Runs the delayed summary setup; its pending task is removed in onDestroyView.
     */
    private Handler mHandler;

    @BindView(R.id.lbl_total)
    TextView lblTotal;

    @BindView(R.id.img_expand_collapse)
    ImageView imgExpandCollapse;

    @BindView(R.id.rl_expand_collapse)
    RelativeLayout rlExpandCollapse;

    @BindView(R.id.expandableLayout)
    ExpandableLinearLayout rlExpandable;

    @BindView(R.id.label_ver_ocultar_detalle)
    TextView tvLabelExpandColapse;

    @BindView(R.id.lbl_taxes)
    TextView lblTaxes;

    @BindView(R.id.no_foods_message)
    TextView tvNoFoodsMessage;

    /**
     * Ignores the platform's savedInstanceState and restores from the application's save-state
     * store, keyed by this class name, matching onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());
        super.onCreate(bundle);

        // A restored bundle wins; without one, the values are read from the host, which must be a
        // CompraActivity because the context is cast without a check.
        if (bundle != null) {
            showtimeDetails = (ShowtimeDetails) bundle.getSerializable("showtimeDetails");
            paymentMethod = (PaymentMethod) bundle.getSerializable("paymentMethod");
            seatsSelectResponse = (SeatsSelectResponse) bundle.getSerializable("seatsSelectResponse");
        } else {
            this.showtimeDetails = ((CompraActivity) this.context).getShowtimeDetails();
            this.paymentMethod = ((CompraActivity) this.context).getPaymentMethod();
            this.seatsSelectResponse = ((CompraActivity) this.context).getSeatSelectRespose();
        }

        // Kept for the cybersource feature check done when the pay button is pressed.
        configurationResponse = (ConfigurationResponse) preferences.getSerializable("Settings");
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        // Must run after paymentMethod is set, because getOptionGA switches on it to name the
        // checkout option for step 4.
        App.getInstance().getGaController().sendEcommerceStep(4, getOptionGA(), getString(R.string.ecommerce_step_4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_buy_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the click listeners are attached and before any view is
        // touched below.
        ButterKnife.bind(this, view);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnCancelar, this.clickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnPagar, this.clickListener);

        // Read through preferencesHelper under the same "Settings" key that isTermsEnable reads
        // through the base class preferences, so settings must be stored there before this screen
        // opens.
        ConfigurationResponse settings = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        // Runs right away, unlike the rest of the summary, which waits for the delayed task.
        setSubtotal();
        // The terms line is built from the terms and privacy policy values in settings;
        // LinkMovementMethod makes the links in the formatted HTML clickable.
        if(isTermsEnable() && settings.purchases != null) {
            String html = String.format(getString(R.string.format_checkbox_tyc),
                            settings.purchases.terms, settings.purchases.privacyPolicy, StringUtils.getPrivacePolicyTitle(getContext()));
            tvTYC.setText(Html.fromHtml(html));
            tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        } else{
            tvTYC.setVisibility(View.GONE);
            checkBoxTYC.setVisibility(View.GONE);
            // Pre-checking keeps the pay button usable when the terms checkbox is not shown.
            checkBoxTYC.setChecked(true);
        }

        // The summary setup waits 500 ms; the views stay empty or at their layout defaults until
        // then, and seatsString stays null.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupRequestDetails();
                setupSeatSelection();
                setupExpandableLayout();
                updateTaxesLabel();
            }
        }, 500);

        // Arguments are optional; when the "foods_message" entry is missing or empty, the message
        // view is hidden.
        String foodsMessage = "";
        if (getArguments() != null) {
            foodsMessage = getArguments().getString("foods_message");
        }

        tvNoFoodsMessage.setVisibility(foodsMessage != null && !foodsMessage.isEmpty() ? View.VISIBLE : View.GONE);
        tvNoFoodsMessage.setText(foodsMessage);

        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.confirm_data_analytics));
    }

    @Override
    public void onResume() {
        super.onResume();
         ((CompraActivity) getActivity()).showBackArrow();
         getActivity().invalidateOptionsMenu();
         ((CompraActivity) this.context).setTitle(getString(R.string.title_confirmar));

         // Refreshed on every resume from CurrencyUtils, which decides the tax wording of the
         // total label.
         lblTotal.setText(CurrencyUtils.typeTaxWithTotal(getActivity()));
        // A payment result recorded by onActivityResult is handled here, once the fragment is
        // resumed again.
        validateResponseCompra();
    }

    /**
     * Saves into the application's save-state store under this class name as well as into
     * outState, so onCreate can restore from there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("showtimeDetails", this.showtimeDetails);
        outState.putSerializable("paymentMethod", this.paymentMethod);
        outState.putSerializable("seatsSelectResponse", this.seatsSelectResponse);
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
    }

    /**
     * Starts collapsed; the arrow turns 0 to 180 degrees before opening and back before closing,
     * so it always points the way the next tap will move.
     */
    private void setupExpandableLayout() {
        rlExpandable.initLayout();
        rlExpandable.setExpanded(false);
        rlExpandable.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(imgExpandCollapse, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(imgExpandCollapse, 180f, 0f).start();
            }
        });

        // Each tap toggles the layout, then sets the label from the state isExpanded reports right
        // after the toggle.
        InstrumentationCallbacks.setOnClickListenerCalled(rlExpandCollapse, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlExpandable.toggle();
                if(rlExpandable.isExpanded()) {
                    tvLabelExpandColapse.setText(context.getString(R.string.label_ver_detalle));
                } else {
                    tvLabelExpandColapse.setText(context.getString(R.string.label_ocultar_detalle));
                }
            }
        });
    }

    /**
     * Shows the taxes note only when settings hold purchases with a managementBills value;
     * otherwise the label keeps its layout text. The value is put into an HTML string resource,
     * and its links become clickable.
     */
    private void updateTaxesLabel() {
        ConfigurationResponse settings = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");

        if(settings != null && settings.purchases != null
                && settings.purchases.managementBills != null) {

            String html = String.format(getString(R.string.tickets_taxes), settings.purchases.managementBills);
            lblTaxes.setText(Html.fromHtml(html));
            lblTaxes.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending summary task so it cannot touch views that no longer exist after the
        // view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the summary from the host activity: one line per ticket type and concession, the
     * matching prices, movie, cinema, date, time, seats, screen and total.
     */
    private void setupSeatSelection() {
        List<TicketSelected> ticketsSelected = ((CompraActivity) this.context).getTicketsSelected();
        // Every ticket entry from the activity is reported to analytics, before the lines below
        // are built.
        addProductsToEcommerce(ticketsSelected);

        String strTickets = "";
        String strPrecios = "";
        for (TicketSelected ticket : ticketsSelected) {
            // Only ticket types with a positive quantity get a line; each line and its price end
            // in " \n". Example: 2 of type "Adulto" gives "Adulto (2) \n", and the price line is
            // the unit price times 2, formatted as money.
            if (ticket.getQuantity() > 0) {
                strTickets = strTickets.concat(ticket.getTypeTicket() + " (" + Integer.toString(ticket.getQuantity()) + ") \n");
                strPrecios = strPrecios.concat(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(ticket.getPrice() * ticket.getQuantity())) + " \n");
            }
        }

        // Each concession adds a name and quantity line, but the prices column gets a single line
        // for the concessions total, and only when that total is not zero.
        ConcessionDataResponse concessionData = ((CompraActivity) this.context).getConcessionData();

        if (concessionData != null) {
            List<Concession> mConcessions = concessionData.getConcessions();

            if (mConcessions != null && !mConcessions.isEmpty()) {
                for (Concession concession : mConcessions) {
                    strTickets = strTickets.concat(concession.getName() + " (" + Integer.toString(concession.getQuantity()) + ") \n");
                }

                if (concessionData.getConcessionsTotal() != 0) {
                    strPrecios = strPrecios.concat(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(concessionData.getConcessionsTotal())) + " \n");
                }
            }
        }

        // Cuts the trailing " \n" from each string, two characters, so no blank line follows the
        // last entry. This is done only when both strings are non-empty; with concessions alone
        // and a zero concessions total, the ticket text keeps its ending.
        if (strTickets.length() > 0 && strPrecios.length() > 0) {
            strTickets = strTickets.substring(0, strTickets.length() - 2);
            strPrecios = strPrecios.substring(0, strPrecios.length() - 2);
        }

        this.tvBoletos.setText(strTickets);
        this.tvPrecios.setText(strPrecios);
        // Movie title and language joined by one space, for example a title followed by its
        // language code.
        this.tvMovieName.setText(String.format("%s %s", this.showtimeDetails.getMovie().getName(), this.showtimeDetails.getMovie().getLenguage()));
        this.tvCinemaName.setText(this.showtimeDetails.getCinema().getName());
        this.tvFecha.setText(DateUtil.getDateComingSoonComplete(this.showtimeDetails.getShowtime().getDatetime()));
        this.tvFuncion.setText(DateUtil.getShowTime(this.showtimeDetails.getShowtime().getDatetime(), this.context));

        // The seat layout from the activity maps each booked seat, by area code and row and column
        // indexes, back to a row name and seat id.
        SeatsLayout seatsLayout = ((CompraActivity) this.context).getSeatsLayout();

        // Builds the "row + seat id" list of the selected seats
        this.seatsString = "";
        String row;
        // With no booking response, seatsString stays empty, and the seat label and value are
        // hidden below.
        if (this.seatsSelectResponse != null) {
            for (SeatSelected ticket : seatsSelectResponse.getTickets()) {
                // Seats whose area code is not found in the layout add nothing to the list.
                Area area = seatsLayout.findArea(ticket.getAreaCategoryCode());

                if (area != null) {
                    final List<SeatsRow> rows = new ArrayList<>();
                    // A row is matched by the row index of its first seat, so every row in the
                    // area must hold at least one seat. The first match is used.
                    Observable.from(area.getRows()).filter(item -> item.getSeats().get(0).getPosition().getRowIndex() == ticket.getRowIndex()).subscribe(rows::add);
                    if (rows.size() > 0) {
                        SeatsRow mSeatsRow = rows.get(0);
                        row = mSeatsRow.getPhysicalName();

                        final List<Seat> seats = new ArrayList<>();
                        // Within the row, the seat with the booked column index supplies the id.
                        // Example: row "F" and seat id "12" add "F12, ".
                        Observable.from(mSeatsRow.getSeats()).filter(item -> item.getPosition().getColumnIndex() == ticket.getColumnIndex()).subscribe(seats::add);
                        if (seats.size() > 0) {
                            row = row + seats.get(0).getId() + ", ";
                        }
                    } else {
                        // A selected seat whose row cannot be found adds nothing.
                        row = "";
                    }

                    this.seatsString = this.seatsString.concat(row);
                }
            }
        }
        // Removes the separator after the last seat, so "F12, F13, " becomes "F12, F13".
        if (this.seatsString.endsWith(", ")) {
            this.seatsString = this.seatsString.substring(0, this.seatsString.length() - 2);
        }
        if (this.seatsString.isEmpty()) {
            this.tvAsientos.setVisibility(View.GONE);
            this.tvLabelAsientos.setVisibility(View.GONE);
        } else {
            this.tvAsientos.setText(this.seatsString);
        }

        // The screen is shown as its number.
        this.tvSala.setText(Integer.toString(this.showtimeDetails.getShowtime().getScreen()));

        setTotal();
    }

    /**
     * The total comes from the host activity as an int and is converted with
     * CurrencyUtils.getTotalFloat, both for display and for the analytics total.
     */
    private void setTotal() {
        int total = ((CompraActivity) getActivity()).getTotalPayment();

        tvTotal.setText(String.format(getString(R.string.label_total_compra), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(total))));

        App.getInstance().getGaController().setTotal((double) CurrencyUtils.getTotalFloat(total));
    }

    /**
     * Leaves the subtotal rows untouched when there is no booking response or its booking fee is
     * zero or negative. Otherwise it shows the booking fee and the subtotal, each converted the
     * same way as the total.
     */
    private void setSubtotal() {

        if(seatsSelectResponse == null || seatsSelectResponse.getBookingFeeValue() <= 0){
            return;
        }

        Integer serviceCharge = seatsSelectResponse.getBookingFeeValue();
        Integer subtotal = seatsSelectResponse.getSubtotalValue();


        lblServiceChargeTickets.setVisibility(View.VISIBLE);
        lblSubtotalTickets.setVisibility(View.VISIBLE);
        tvServiceChargeValueTictets.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(serviceCharge)));
        tvSubtotalValueTickets.setText(CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(subtotal)));

    }

    /**
     * Chooses how the name, payment method and payment detail lines are filled. Each case reads
     * its own request or stored data; a method not listed leaves those lines at their layout text.
     */
    private void setupRequestDetails() {
        switch (paymentMethod) {
            case CREDIT_CARD:
                setupCardBankRedsys();
                break;
            case BIZUM:
                setupCardBankBizum();
                break;
            case RESERVE:
                setupReserva();
                break;
            case CLUB_CINEPOLIS:
                setupLoyalty();
                break;
            case CREDIT_CARD_SPREEDLY:
                setupSpreedly();
                break;
            case ANNUAL_PASS:
                setupAnnualPass();
                break;
            case AMEX_CARD:
                setupAmexCard();
                break;
            case CINECASH:
                setupCinecash();
                break;
            case VISA_NET:
                setupZenroRen();
                break;
            case PAYPAL:
                setupPayPal();
                break;
            case VISA_CHECKOUT:
                setupVisaCheckout();
                break;
            case PASS_ZERO:
                setupPassZero();
                break;
            default:
                break;
        }
    }

    /**
     * Label for the checkout option sent with ecommerce step 4; any method not named here gives an
     * empty string.
     */
    private String getOptionGA() {
        switch (paymentMethod) {
            case CREDIT_CARD:
                return getString(R.string.payment_method_label_bank_card);
            case BIZUM:
                return getString(R.string.payment_method_label_bizum);
            case RESERVE:
                return getString(R.string.payment_method_label_unpaid_booking);
            case CLUB_CINEPOLIS:
                return getString(R.string.payment_method_label_loyalty_points);
            case CREDIT_CARD_SPREEDLY:
                return getString(R.string.payment_method_label_bank_card_spreedly);
            case ANNUAL_PASS:
                return getString(R.string.payment_method_label_annual_pass);
            case AMEX_CARD:
                return getString(R.string.payment_method_label_amex_card);
            case CINECASH:
                return getString(R.string.payment_method_label_cinecash);
            case VISA_NET:
                return getString(R.string.payment_method_label_visa_peru);
            case PAYPAL:
                return getString(R.string.payment_method_label_paypal);
            case VISA_CHECKOUT:
                return getString(R.string.payment_method_label_visa_checkout);
            default:
                return "";
        }
    }

    /**
     * The name comes from the activity's loyalty request, and the detail line shows the user's
     * loyalty balance in the points format.
     */
    private void setupLoyalty() {
        ((CompraActivity) this.context).getTccClubCinepolis();
        String balance = String.format(getString(R.string.points_format2), "" + ((CompraActivity) this.context).getUserLoyaltyBalance());

        clubCinepolisRequest = ((CompraActivity) this.context).getCompraClubCinepolisRequest();
        this.tvNameUser.setText(clubCinepolisRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_loyalty_points));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_loyalty_points));
        this.tvDetallePago.setText(balance);
    }

    /**
     * A booking without payment also relabels the pay button, and the email from the bill-to data
     * is shown as the detail.
     */
    private void setupReserva() {
        reservaRequest = ((CompraActivity) this.context).getReservaRequest();
        this.tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_unpaid_booking));
        // The pay button shows the unpaid-booking label instead of its default text.
        this.btnPagar.setText(getString(R.string.payment_method_label_unpaid_booking));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_unpaid_booking));
        this.tvDetallePago.setText(reservaRequest.getBillTo().getEmail());
    }

    private void setupCardBank() {
        compraConTarjetaRequest = ((CompraActivity) this.context).getCompraConTarjetaRequest();
        this.tvNameUser.setText(compraConTarjetaRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_bank_card));
        TarjetaCredito tarjetaCredito = compraConTarjetaRequest.getCard();
        if (tarjetaCredito != null) {
            String cardNumber = tarjetaCredito.getNumber();
            this.tvDetallePago.setText(String.format(getString(R.string.maskedpan), cardNumber.substring(cardNumber.length() - 4, cardNumber.length())));
        }
    }

    /**
     * For CREDIT_CARD and BIZUM only the name and method label are filled; the card details are
     * entered later in ClearOnePayActivity, which the pay button opens.
     */
    private void setupCardBankRedsys() {
        compraRequest = ((CompraActivity) this.context).getCompraRedsysRequest();
        this.tvNameUser.setText(compraRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_bank_card));
    }

    private void setupCardBankBizum() {
        compraRequest = ((CompraActivity) this.context).getCompraRedsysRequest();
        this.tvNameUser.setText(compraRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_bizum));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_bizum));
    }

    /**
     * The card number is masked by keeping its last four characters, so a number ending in 1234
     * shows as the maskedpan format with "1234". The request must hold a card with a number of at
     * least four characters.
     */
    private void setupAmexCard() {
        compraConTarjetaRequest = ((CompraActivity) this.context).getCompraConTarjetaRequest();
        this.tvNameUser.setText(compraConTarjetaRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_amex_card));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_amex_card));
        String cardNumber = compraConTarjetaRequest.getCard().getNumber();
        this.tvDetallePago.setText(String.format(getString(R.string.maskedpan), cardNumber.substring(cardNumber.length() - 4, cardNumber.length())));
    }

    /**
     * The name comes from the booking request, and the pass number comes from the annual pass
     * stored as JSON in the preferences' sensitive data under KEY_ANNUAL_PASS.
     */
    private void setupAnnualPass() {
        reservaRequest = ((CompraActivity) this.context).getReservaRequest();
        this.tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_annual_pass));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_annual_pass));
        // The stored pass must parse into a PaseAnual with a number of at least four characters,
        // because the number is masked to its last four.
        PaseAnual annualPass = (PaseAnual) ParseUtil.jsonToObject(preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
        String pass = annualPass.getNumber();
        this.tvDetallePago.setText(String.format(getString(R.string.maskedpan), pass.substring(pass.length() - 4, pass.length())));
    }

    /**
     * The method label depends on the KEY_FOLIO_ANNUAL_PASS flag: annual pass when set, pass folio
     * otherwise. The detail line shows the bill-to email.
     */
    private void setupPassZero() {
        reservaRequest = ((CompraActivity) this.context).getReservaRequest();
        this.tvNameUser.setText(reservaRequest.getBillTo().getFullName());

        boolean hasFolioAnnualPass = App.getInstance().getPrefs().getBoolean("KEY_FOLIO_ANNUAL_PASS", false);

        if (hasFolioAnnualPass) {
            this.tvMetodoPago.setText(getString(R.string.payment_method_label_annual_pass));
        } else {
            this.tvMetodoPago.setText(getString(R.string.payment_method_label_pass_folio));
        }

        this.tvDetallePago.setText(reservaRequest.getBillTo().getEmail());
    }

    /**
     * Name and email come from the PayPal request's bill-to data.
     */
    private void setupPayPal() {
        compraPayPalRequest = ((CompraActivity) this.context).getCompraPayPalRequest();
        this.tvNameUser.setText(compraPayPalRequest.getBillTo().getFullName());
        this.tvDetallePago.setText(compraPayPalRequest.getBillTo().getEmail());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_paypal));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_paypal));
    }

    /**
     * The balance float is shown as Java prints it before the credits word, for example 150.0
     * followed by the credits string.
     */
    private void setupCinecash() {
        cinecashRequest = ((CompraActivity) this.context).getCinecashPurchaseRequest();
        this.tvNameUser.setText(cinecashRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_cinecash));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_cinecash));
        float balance = ((CompraActivity) this.context).getUserCinecashBalance();
        this.tvDetallePago.setText(balance + " " + getString(R.string.cinecash_credits));
    }

    /**
     * The detail line shows the card number exactly as the request's card returns it.
     */
    private void setupVisaCheckout() {
        paymentVisaCheckoutRequest = ((CompraActivity) this.context).getPaymentVisaCheckoutRequest();
        this.tvNameUser.setText(paymentVisaCheckoutRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_visa_checkout));
        this.tvDetallePago.setText(paymentVisaCheckoutRequest.getCard().getCardNumber());
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_visa_checkout));
    }

    /**
     * Unlike the other methods, the name and email come from the user data saved in preferences
     * under KEY_USER_DATA, not from a request in the activity.
     */
    private void setupZenroRen() {
        DatosUsuarioNew user = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
        this.tvNameUser.setText(user.getFullName());
        this.tvDetallePago.setText(user.getEmail());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_visa_peru));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_visa_peru));
    }

    /**
     * The detail text is prepared by the activity's getDetailBuy and shown as is.
     */
    private void setupSpreedly() {
        paymentSpreedlyRequest = ((CompraActivity) this.context).getPaymentSpreedlyRquest();
        String detailBuy = ((CompraActivity) this.context).getDetailBuy();
        this.tvNameUser.setText(paymentSpreedlyRequest.getBillTo().getFullName());
        this.tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card_spreedly));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_bank_card_spreedly));
        this.tvDetallePago.setText(detailBuy);
    }

    /**
     * Shows the activity's loading view, then starts an asynchronous device profile with the
     * session id, the cinema's vista id, its merchant id and the organisation id. The outcome
     * comes back through onProfilerOk or onProfilerError.
     */
    private void obtenerFingerprintCybersource() {
        ((CompraActivity) this.context).showLoading();

        String sessionID = App.getInstance().getSessionID();
        Cinema cinema = this.showtimeDetails.getCinema();

        String tdcOrgId = CinepolisApplication.getInstance().getTdcOrgId();

        // This fragment is passed as the listener, so the callbacks below run on it.
        TrustDefenderProfiler profiler = new TrustDefenderProfiler(this.context, this);
        profiler.setIdSesion(sessionID);
        profiler.setCinemaIdVista(cinema.getVistaId());
        profiler.setMerchantId(cinema.getSettings().getCsMerchantId());
        profiler.setOrgId(tdcOrgId);
        profiler.doProfile();
    }

    /**
     * Sends the card payment with the session id from the profiler: CREDIT_CARD and AMEX_CARD
     * through pagoConTarjeta, CREDIT_CARD_SPREEDLY through pagoConSpreedly. Any other method does
     * nothing here.
     */
    @Override
    public void onProfilerOk(String sessionId) {
        if (this.paymentMethod == PaymentMethod.CREDIT_CARD || this.paymentMethod == PaymentMethod.AMEX_CARD) {
            ((CompraActivity) context).pagoConTarjeta(sessionId);
        } else if (this.paymentMethod == PaymentMethod.CREDIT_CARD_SPREEDLY) {
            ((CompraActivity) context).pagoConSpreedly(sessionId);
        }
    }

    /**
     * Ends the loading started in obtenerFingerprintCybersource and shows the cybersource error
     * through the activity.
     */
    @Override
    public void onProfilerError() {
        ((CompraActivity) this.context).hideLoading();
        ((CompraActivity) this.context).showError(getString(R.string.error_cybersource), false);
    }

    /**
     * Handles both buttons. Cancel ends the purchase; pay runs only while the terms box is checked
     * and then starts the flow for the current payment method.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.btn_cancel:
                    // The host gets RESULT_CANCELED with an "EndSession" extra and is finished,
                    // which leaves the purchase entirely.
                    Intent intent = new Intent();
                    intent.putExtra("EndSession", true);
                    context.setResult(Activity.RESULT_CANCELED, intent);
                    context.finish();
                    break;
                case R.id.btn_realizar_compra:

                    if(checkBoxTYC.isChecked()) {
                        switch (paymentMethod) {
                            // CREDIT_CARD and BIZUM tag the activity's request as a ticket order
                            // and open ClearOnePayActivity for a result, with "REDSYS" or "BIZUM"
                            // as the method. The result comes back through onActivityResult and
                            // validateResponseCompra.
                            case CREDIT_CARD:
                                CompraRequest mCompraRequest = ((CompraActivity) getActivity()).getCompraRedsysRequest();
                                mCompraRequest.setOrderType(TipoCompra.BOLETOS.toString());
                                Intent mIntent = ClearOnePayActivity.createIntent(getContext(), mCompraRequest, "REDSYS");
                                startActivityForResult(mIntent, ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE);
                                break;
                            case BIZUM:
                                CompraRequest mCompraRequestBizum = ((CompraActivity) getActivity()).getCompraRedsysRequest();
                                mCompraRequestBizum.setOrderType(TipoCompra.BOLETOS.toString());
                                Intent mIntentBizum = ClearOnePayActivity.createIntent(getContext(), mCompraRequestBizum, "BIZUM");
                                startActivityForResult(mIntentBizum, ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE);
                                break;
                            // The remaining methods hand the payment to the host activity, which
                            // handles it from there.
                            case RESERVE:
                                ((CompraActivity) context).reserva();
                                break;
                            case CLUB_CINEPOLIS:
                                ((CompraActivity) context).pagoConClubCinepolis();
                                break;
                            case CREDIT_CARD_SPREEDLY:
                                // With the cybersource feature in settings, a device profile is
                                // taken first and the payment follows in onProfilerOk; without it,
                                // the payment is sent right away with an empty session id.
                                if(configurationResponse.features.contains(getString(R.string.feature_cybersource))) {
                                    obtenerFingerprintCybersource();
                                } else {
                                    ((CompraActivity) context).pagoConSpreedly("");
                                }
                                break;
                            case ANNUAL_PASS:
                                ((CompraActivity) context).compraPaseAnual();
                                break;
                            case AMEX_CARD:
                                if(configurationResponse.features.contains(getString(R.string.feature_cybersource))) {
                                    obtenerFingerprintCybersource();
                                } else {
                                    ((CompraActivity) context).pagoConTarjeta("");
                                }
                                break;
                            case CINECASH:
                                ((CompraActivity) context).pagoConCinecash();
                                break;
                            case PAYPAL:
                                ((CompraActivity) context).pagoConPayPal();
                                break;
                            case VISA_CHECKOUT:
                                ((CompraActivity) context).pagoVisaCheckout();
                                break;
                            case VISA_NET:
                                ((CompraActivity) context).getNextCounterZenroren();
                                break;
                            case PASS_ZERO:
                                ((CompraActivity) context).compraPaseZeroTicket();
                                break;
                        }

                    }else{

                        // With the box unchecked, an alert asks the user to accept; RESERVE gets
                        // its own wording, and both include the privacy policy title.
                        String strPP = StringUtils.getPrivacePolicyTitle(getContext());

                        String error = paymentMethod.equals(PaymentMethod.RESERVE)
                                ? String.format(getString(R.string.alert_reserve),strPP ): String.format(getString(R.string.alert_tyc),strPP );

                        DialogBuilder.showAlertDialog(error,
                                getString(R.string.accept), getActivity(), true);
                    }
                    break;
            }
        }
    };

    /**
     * Rotation animator for the expand arrow; the property name comes from a string resource, it
     * lasts 300 ms, and it uses an interpolator from the expandable layout library's Utils.
     */
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, getString(R.string.rotation), from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Reports each ticket entry as an analytics product, with code, type, area, format, unit price
     * converted by CurrencyUtils.getTotalFloat, and quantity.
     */
    private void addProductsToEcommerce(List<TicketSelected> seatsSelection) {
        for (TicketSelected ticketSelected : seatsSelection) {
            App.getInstance().getGaController().addProduct(
                    ticketSelected.getTicketTypeCode(),
                    ticketSelected.getTypeTicket(),
                    ticketSelected.getAreaName(),
                    ticketSelected.getFormatName(),
                    (double) CurrencyUtils.getTotalFloat(ticketSelected.getPrice()),
                    ticketSelected.getQuantity());
        }
    }

    /**
     * True when the settings feature list holds the terms feature; settings must be stored under
     * "Settings", because their features are read without a null check.
     */
    private boolean isTermsEnable() {
        ConfigurationResponse settings = (ConfigurationResponse) preferences.getSerializable("Settings");
        return settings.features.contains(getString(R.string.feature_terms));
    }


    /**
     * The last activity result, kept from onActivityResult until validateResponseCompra handles
     * it.
     */
    private int requestCode;
    private int resultCode;
    private Intent data;


    /**
     * Only records the result; it is acted on in onResume, after the fragment and its activity are
     * resumed again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode,resultCode,data);
       this.requestCode = requestCode;
       this.resultCode = resultCode;
       this.data = data;
    }

    // Handles the payment result stored in onActivityResult once the fragment is visible again
    private void validateResponseCompra() {
        // Only a successful ClearOnePayActivity result with data is handled; anything else stays
        // stored until a later resume or until onActivityResult replaces it.
        if (this.requestCode == ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE && this.resultCode == Activity.RESULT_OK && data != null) {
            // The "METHOD_PAY" extra chooses which response extra is read, "REDSYS" or "BIZUM";
            // any other value matches no case.
            String method = this.data.getStringExtra("METHOD_PAY");
            switch (method) {
                case "REDSYS":
                    validateRedsys();
                    break;
                case "BIZUM":
                    validateBizum();
                    break;
            }

            // Clearing the stored result keeps it from being handled a second time on the next
            // resume.
            this.requestCode = -1;
            this.resultCode = -1;
            this.data = null;
        }
    }

    /**
     * Passes the REDSYS order response and the seat list to the activity. It does nothing when the
     * response is missing, when seatsString is null or empty, or when the fragment is no longer
     * attached.
     */
    private void validateRedsys() {
        CompraRedsysResponse mPurchaseResponse = (CompraRedsysResponse) data.getSerializableExtra("REDSYS_ORDER_RESPONSE");
        if (mPurchaseResponse != null && seatsString != null && !seatsString.isEmpty()) {
            CompraActivity mCompraActivity = (CompraActivity) getActivity();
            if (mCompraActivity != null) {
                mCompraActivity.redsysPurchase(mPurchaseResponse, seatsString, "REDSYS");
            }
        }
    }

    /**
     * Does the same as validateRedsys for BIZUM, reading the "BIZUM_ORDER_RESPONSE" extra.
     */
    private void validateBizum() {
        CompraBizumResponse mPurchaseBizumResponse = (CompraBizumResponse) data.getSerializableExtra("BIZUM_ORDER_RESPONSE");
        if (mPurchaseBizumResponse != null && seatsString != null && !seatsString.isEmpty()) {
            CompraActivity mCompraActivity = (CompraActivity) getActivity();
            if (mCompraActivity != null) {
                mCompraActivity.bizumPurchase(mPurchaseBizumResponse, seatsString, "BIZUM");
            }
        }
    }

    private void validateClearOneResponse() {
        if (this.requestCode == ClearOnePayActivity.REQUEST_CODE_CLEAR_ONE && this.resultCode == Activity.RESULT_OK && this.data != null) {
            ClearOneOrderResponse clearOneOrderResponse = data.getParcelableExtra("CLEAR_ONE_ORDER_RESPONSE");

            if (clearOneOrderResponse != null && this.seatsString != null && !this.seatsString.isEmpty()) {
                CompraActivity mCompraActivity = (CompraActivity) getActivity();
                if (mCompraActivity != null) {
                    mCompraActivity.clearOnePurchase(clearOneOrderResponse, seatsString);
                }
            }

            this.requestCode = -1;
            this.resultCode = -1;
            this.data = null;
        }
    }
}
