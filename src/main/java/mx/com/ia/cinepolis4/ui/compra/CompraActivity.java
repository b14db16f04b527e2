/*
 * Runs a ticket purchase as a chain of fragment steps, with CompraPresenter making the server
 * calls and answering through the CompraView callbacks. createPresentationModel fills the model
 * once from the intent extras; onCreate then continues from a seats answer that came with the
 * intent, opens the seat map, or leaves onStart to confirm the preselected seats. Each payment
 * path first builds its request and stores it in the model, a ConfirmacionFragment is shown, and a
 * pay method later sends the stored request. Each payment callback ends in onPurchaseDone, while
 * errors, session ends and back navigation finish the activity with a result that tells the caller
 * whether to end the session.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.Funcion;
import com.ia.alimentoscinepolis.models.boletos.Pelicula;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.ConfigureZenroRenPaymentInfo;
import mx.com.ia.cinepolis4.ui.compra.formapago.ConfirmacionFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.PayPalFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.UserDataFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillToNew;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CardVisaCheckout;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.TarjetaCredito;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.SpreedlyResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.model.AreaCategory;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatPosition;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingActivity;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaComboLunesFragment;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaFragment;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import pe.com.zenroren.lib.ZenroRenPaymentActivity;

/**
 * Ticket purchase flow started by TicketsSelectActivity: seats, food suggestion, user data,
 * payment method, confirmation and result, each a fragment in R.id.container. The state of the
 * purchase lives in CompraModel; the fragments read and fill it through this activity.
 */
public class CompraActivity extends BaseActivity<CompraModel, CompraView, CompraPresenter> implements CompraView, SessionTimerListener {

    /**
     * Implemented by the fragment currently waiting for a loyalty card check or a Cinecash
     * balance requested through this activity.
     */
    public interface CinepolisActivityPurchaseService {
        /**
         * Called from onTarjetaCCValidada once the card is accepted and, when the user asked for
         * it, saved.
         */
        void onLoyaltyResponse();

        /**
         * Called from onGetCinecashBalanceResponse only when the balance is above zero; the
         * fragment can then read it through getUserCinecashBalance.
         */
        void onCinecashBalanceResponse();
    }

    /**
     * Back stack name that showErrorQuestion pops back to, keeping that entry itself, when the
     * user wants to try another payment method.
     */
    private static final String FRAGMENT_PAYMENT_METHODS = "FRAGMENT_PAYMENT_METHODS";
    /**
     * SugerenciaComboLunesFragment starts the combo product with this code on this activity.
     */
    private static final int REQUEST_CODE_COMBO_LUNES = 100;

    Toolbar mToolbar;

    /**
     * Amount of the purchase in currency units; 0 means nothing to pay.
     */
    public double currentPurchaseValue;

    /**
     * The same object createPresentationModel hands to the base class, kept here so the activity
     * reads and fills the purchase state directly.
     */
    private CompraModel compraModel;
    /**
     * One listener at a time: a later setCinepolisActivityPurchaseService call replaces the
     * previous one, and this class never clears it.
     */
    private CinepolisActivityPurchaseService cinepolisActivityPurchaseService;
    /**
     * At most one progress dialog: showLoading reuses a dialog that is showing, and hideLoading
     * sets this to null every time.
     */
    private ProgressDialog progressDialog;
    /**
     * Read only by getInitialSessionId, to take the session id of the tickets answer.
     */
    private TicketsResponse ticketsResponse;
    /**
     * Passed into most requests built here; a new AppDynamics is used when the intent has no such
     * extra.
     */
    private AppDynamics appDynamics;
    /**
     * True when the room lets the user pick seats: onCreate opens SeatSelectionFragment instead of
     * onStart confirming the preselected seats.
     */
    private boolean isAllocateSeating;
    private boolean addFoods;
    /**
     * Above zero, startNextStep shows the Monday combo before anything else, ahead of addFoods;
     * the default 0 skips it.
     */
    private int idComboLunes;
    private int maxQuantity;
    /**
     * Passed unchanged, together with maxQuantity, to SugerenciaComboLunesFragment.
     */
    private int totalPriceComboLunes;
    /**
     * Copied only into the request built by generarCompraConTarjetaRedsysRequest; null when
     * neither spelling of the extra is present.
     */
    private String clubCarrefourCard;
    /**
     * Starts at 0; updateTotals sets it and currentPurchaseValue together, so both describe the
     * same total.
     */
    private Integer totalPayment = 0;
    /**
     * Set on every balance answer; a null answer gives 0.
     */
    private float userCinecashBalance;
    /**
     * Reset to 0 on each loyalty answer, so an answer without a points entry does not leave an
     * older balance behind.
     */
    private float userLoyaltyBalance;
    /**
     * Kept between startZenroren and the activity result, where pagoZenroren puts it into the
     * request and the receipt data.
     */
    private String zenrorenPurchaseNumber;
    private String plancMessage = "";
    /**
     * Makes the automatic seat confirmation in onStart run at most once per activity instance;
     * onCreate sets it up front for every case that must not trigger it.
     */
    private boolean seatsRequested;
    /**
     * Set once a result screen is shown; back on an empty back stack then returns RESULT_OK
     * instead of a cancel.
     */
    private boolean purchaseFinished;
    /**
     * False until the first step is committed; removeFragment resets it when it removes a step
     * that was not on the back stack, so the next step is again added without a back stack entry.
     */
    private boolean firstFragmentShown;
    /**
     * Makes initToken run once per activity instance instead of on every onStart.
     */
    private boolean tokenRequested;

    @Override
    protected int getLayout() {
        return R.layout.activity_compra;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * "seats_response", "showtime_details" and "tickets_details" are required; the other extras
     * depend on the path TicketsSelectActivity took.
     */
    @Override
    protected CompraModel createPresentationModel() {
        compraModel = new CompraModel();
        // getExtras must not be null here, since every line below reads from it.
        Bundle extras = getIntent().getExtras();
        compraModel.setSeatsResponse((SeatsResponse) extras.getSerializable("seats_response"));
        compraModel.setShowtimeDetails((ShowtimeDetails) extras.getSerializable("showtime_details"));
        compraModel.setTicketsDetails((List<TicketSelected>) extras.getSerializable("tickets_details"));
        compraModel.setTicketsSettings((TicketsSettingsResponse) extras.getSerializable("tickets_settings"));
        compraModel.setSeatsSelectResponse((SeatsSelectResponse) extras.getSerializable("SeatsSelectResponse"));
        compraModel.setBuyWithAnnualPass(extras.getBoolean("isBuyWithAnnualPass", false));
        compraModel.setZeroTicket(extras.getBoolean("isZeroTicket", false));
        ticketsResponse = (TicketsResponse) extras.getSerializable("tickets_response");
        appDynamics = extras.containsKey("AppDynamics") ? (AppDynamics) extras.getSerializable("AppDynamics") : new AppDynamics();
        isAllocateSeating = extras.getBoolean("isAllocateSeating", false);
        addFoods = extras.getBoolean("addFoods", false);
        idComboLunes = extras.getInt("idComboLunes", 0);
        maxQuantity = extras.getInt("maxQuantity", 0);
        totalPriceComboLunes = extras.getInt("totalPriceComboLunes", 0);
        // The two starts in TicketsSelectActivity spell this key differently.
        clubCarrefourCard = extras.containsKey("clubCarrefourCard") ? extras.getString("clubCarrefourCard") : extras.getString("club_carrefour_card");
        // Runs last because getInitialSessionId reads ticketsResponse and the seats answer set
        // above.
        compraModel.setSessionID(getInitialSessionId());
        return compraModel;
    }

    /**
     * First non-null of the tickets answer's session id, then the seats answer's session id, then
     * the app's current session id.
     */
    private String getInitialSessionId() {
        if (ticketsResponse != null && ticketsResponse.getSessionId() != null) {
            return ticketsResponse.getSessionId();
        }
        if (compraModel.getSeatsSelectResponse() != null && compraModel.getSeatsSelectResponse().getSessionID() != null) {
            return compraModel.getSeatsSelectResponse().getSessionID();
        }
        return App.getInstance().getSessionID();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
        // With a seats answer from the intent its total is used; otherwise the prices of the
        // tickets chosen are summed.
        updateTotals(compraModel.getSeatsSelectResponse());
        // Needs the session id that createPresentationModel already put in the model.
        iniciarSesionCompra();

        // True for a restored activity, for a seats answer passed in, or for seat choice; only a
        // fresh start without seat choice and without a seats answer lets onStart confirm the
        // preselected seats.
        seatsRequested = savedInstanceState != null || compraModel.getSeatsSelectResponse() != null || isAllocateSeating;
        // On a restore the fragment manager brings back the steps, so no step is started here.
        if (savedInstanceState == null) {
            if (compraModel.getSeatsSelectResponse() != null) {
                // The seats are already confirmed, so the flow goes straight on to the combo, the
                // food or the user data.
                startNextStep();
            } else if (isAllocateSeating) {
                startNextFragment(SeatSelectionFragment.newInstance(compraModel.getSeatsResponse(),
                        compraModel.getShowtimeDetails(), compraModel.getTicketsSelected(), getSessionId(), appDynamics));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!tokenRequested) {
            tokenRequested = true;
            getPresenter().initToken();
        }
        // Without allocated seating the seats the server preselected are confirmed at once; the
        // presenter needs its view for the answer, so this waits for onStart.
        if (!seatsRequested) {
            seatsRequested = true;
            selectSeats(getDefaultSeatsRequest());
        }
    }

    /**
     * The purchase session of the tickets runs on the app's session timer, which the payment
     * steps read and stop.
     */
    private void iniciarSesionCompra() {
        // No new timer when there is no session id or when it equals the app's own session id, as
        // when getInitialSessionId fell back to it.
        if (getSessionId() == null || getSessionId().equals(App.getInstance().getSessionID())) {
            return;
        }
        // purchase_session_time comes from the settings saved under KEY_SETTINGS; missing settings
        // or a value of 0 or less leave the timer off.
        ConfigurationResponse configuration = (ConfigurationResponse) App.getInstance().getPrefs().getSerializable("KEY_SETTINGS");
        if (configuration != null && configuration.purchase_session_time > 0) {
            App.getInstance().startSessionTimer(getSessionId(), configuration.purchase_session_time, getString(R.string.order_type_tickets));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity again as the session timer listener each time it comes to the
        // front.
        App.getInstance().setSessionListener(this, this);
        getPresenter().showResult();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog so it does not outlive the activity's window.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ZenroRen screen answers with the REQUEST_CODE_VISA_NET code; only RESULT_OK goes on
        // to the payment, any other result is shown as a non-fatal error.
        if (requestCode == ConfigureZenroRenPaymentInfo.REQUEST_CODE_VISA_NET) {
            if (resultCode == Activity.RESULT_OK) {
                pagoZenroren();
            } else {
                hideLoading();
                showError(getString(R.string.servicio_no_disponible_intenta_nuevamente), false);
            }
        } else if (requestCode == REQUEST_CODE_COMBO_LUNES) {
            // The Monday combo continues in the food screens; their outcome ends this purchase
            // and goes back to the tickets screen as it came.
            if (resultCode != Activity.RESULT_CANCELED || data != null) {
                setResult(resultCode, data);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes one step back. Leaving the first step returns to the tickets with the order kept open
     * there; leaving the result returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (purchaseFinished) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // EndSession false tells the caller not to end the session; cancelPurchase sends true
            // instead.
            Intent intent = new Intent();
            intent.putExtra("EndSession", false);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    // region navigation

    public void startNextFragment(Fragment fragment) {
        // UserDataFragment reads the showtime and the tickets from its arguments and hands them on
        // to PaymentMethodFragment.
        if (fragment instanceof UserDataFragment && fragment.getArguments() == null) {
            // Only when the caller set no arguments, so arguments prepared elsewhere are kept as
            // they are.
            fragment.setArguments(getUserDataArguments());
        }
        startNextFragment(fragment, (String) null);
    }

    /**
     * Adds isAmericanExpress to the fragment's arguments, creating the bundle when needed, then
     * goes through the plain overload; because arguments now exist, a UserDataFragment started
     * this way does not get the showtime and tickets added there.
     */
    public void startNextFragment(Fragment fragment, boolean isAmericanExpress) {
        Bundle arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        arguments.putBoolean("isAmericanExpress", isAmericanExpress);
        fragment.setArguments(arguments);
        startNextFragment(fragment);
    }

    /**
     * The first fragment is not kept on the back stack, so back from it leaves the activity.
     */
    public void startNextFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (firstFragmentShown) {
            transaction.addToBackStack(tag);
        }
        firstFragmentShown = true;
        // commitAllowingStateLoss lets a step start from a server callback that arrives after
        // onSaveInstanceState, at the price of losing that transaction if the state is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Drops the current step without going back to it later.
     */
    public void removeFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            // With an empty back stack the fragment in the container is the first step, which was
            // never stacked and so cannot be popped.
            Fragment current = manager.findFragmentById(R.id.container);
            if (current != null) {
                manager.beginTransaction().remove(current).commitAllowingStateLoss();
            }
            firstFragmentShown = false;
        }
    }

    private Bundle getUserDataArguments() {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ShowTimeDetails", compraModel.getShowtimeDetails());
        // The cast requires the list the model holds to be of a serializable type such as
        // ArrayList.
        arguments.putSerializable("TicketsSelected", (Serializable) compraModel.getTicketsSelected());
        return arguments;
    }

    /**
     * After the seats: the Monday combo, the food suggestion when the user asked for food, or the
     * user data.
     */
    private void startNextStep() {
        // idComboLunes wins over addFoods: with both set, only the Monday combo is shown.
        if (idComboLunes > 0) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("InfoTicket", getBoletos());
            arguments.putInt("idComboLunes", idComboLunes);
            arguments.putInt("maxQuantity", maxQuantity);
            arguments.putInt("totalPriceComboLunes", totalPriceComboLunes);
            arguments.putSerializable("AppDynamics", appDynamics);
            SugerenciaComboLunesFragment fragment = SugerenciaComboLunesFragment.newInstance();
            fragment.setArguments(arguments);
            startNextFragment(fragment);
        } else if (addFoods) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("InfoTicket", getBoletos());
            arguments.putSerializable("ShowTime", compraModel.getShowtimeDetails());
            SugerenciaFragment fragment = SugerenciaFragment.newInstance();
            fragment.setArguments(arguments);
            startNextFragment(fragment);
        } else {
            startNextFragment(new UserDataFragment());
        }
    }

    /**
     * Opens the food module in tickets-plus-food mode with the cinema id, the Boletos summary and
     * the concession data of the seats response; getConcessionData gives null when the intent
     * brought no seats response.
     */
    public void startAlimentos() {
        Bundle arguments = new Bundle();
        arguments.putString("CinemaVistaId", compraModel.getShowtimeDetails().getCinema().getVistaId());
        arguments.putSerializable("Boletos", getBoletos());
        arguments.putSerializable("TipoCompra", TipoCompra.BOLETOS_ALIMENTOS);
        arguments.putSerializable("Concessions", getConcessionData());
        AlimentosFragment fragment = new AlimentosFragment();
        fragment.setArguments(arguments);
        startNextFragment(fragment);
    }

    /**
     * Builds the order summary the food screens show: cinema, movie, showtime and one TipoBoleto
     * per ticket type with its line amount as money text. Seats, booking fee and subtotal are
     * filled only when the model holds a seats answer. Example: a ticket with price 750 and
     * quantity 2 passes 1500 to CurrencyUtils.getTotalFloat before formatting.
     */
    private Boletos getBoletos() {
        SeatsSelectResponse seatsSelectResponse = compraModel.getSeatsSelectResponse();
        Boletos boletos = new Boletos();
        boletos.setIdSesion(getSessionId());
        boletos.setComplejo(compraModel.getShowtimeDetails().getCinema().getName());
        boletos.setIdVistaComplejo(compraModel.getShowtimeDetails().getCinema().getVistaId());
        // Reads currentPurchaseValue, so the totals must already be updated for the latest seats
        // answer.
        boletos.setTotal(currentPurchaseValue);
        boletos.setPlancMessage(plancMessage);
        ShowtimeDetails showtimeDetails = compraModel.getShowtimeDetails();
        boletos.setPelicula(new Pelicula(showtimeDetails.getMovie().getId(), showtimeDetails.getMovie().getName(),
                showtimeDetails.getMovie().getLength(), showtimeDetails.getMovie().getPoster()));
        boletos.setDetalleFuncion(new Funcion(showtimeDetails.getShowtime().getVistaId(),
                showtimeDetails.getShowtime().getDatetime(), showtimeDetails.getShowtime().getScreen()));
        List<TipoBoleto> tiposBoletos = new ArrayList<>();
        for (TicketSelected ticket : compraModel.getTicketsSelected()) {
            tiposBoletos.add(new TipoBoleto(ticket.getTypeTicket(), ticket.getTicketTypeCode(), ticket.getAreaName(),
                    ticket.getFormatName(), CurrencyUtils.floatToMoney(this, CurrencyUtils.getTotalFloat(ticket.getPrice() * ticket.getQuantity())),
                    ticket.getQuantity()));
        }
        boletos.setTiposBoletos(tiposBoletos);
        if (seatsSelectResponse != null) {
            boletos.setAsientos(ParseUtil.getSeatsLayoutFromSeatResponse(getSeatsLayout(), seatsSelectResponse));
            boletos.setBookingFeeValue(seatsSelectResponse.getBookingFeeValue());
            boletos.setSubTotal(seatsSelectResponse.getSubtotalValue());
        }
        return boletos;
    }

    /**
     * Clears the whole back stack and replaces the container, so back on the result screen finds
     * no entries and, with purchaseFinished set, returns RESULT_OK.
     */
    private void showPurchaseResult(Fragment fragment) {
        purchaseFinished = true;
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public void showDetalleCompra(String bookingId, String transactionNumber) {
        startNextFragment(MisBoletosDetailFragment.netInstance(bookingId));
    }

    /**
     * Starts invoicing as a separate activity on top; this purchase activity stays open behind it.
     */
    public void showTaxInvoicing(String transactionNumber, String cinemaVistaID, String bookingId) {
        Intent intent = new Intent(this, TaxInvoicingActivity.class);
        intent.putExtra("KEY_NUMBER_TRANSACTION_INVOICING", transactionNumber);
        intent.putExtra("KEY_CINEMA_ID_INVOICING", cinemaVistaID);
        intent.putExtra("KEY_BOOKING_ID", bookingId);
        startActivity(intent);
    }

    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    // endregion

    // region seats

    public void selectSeats(SeatsSelectRequest seatsSelectRequest) {
        // The presenter answers through onSeatsSelect.
        getPresenter().selectSeats(seatsSelectRequest);
    }

    /**
     * The seats the server preselected in each area category, for rooms without seat choice.
     */
    private SeatsSelectRequest getDefaultSeatsRequest() {
        // Each preselected seat becomes a SeatSelected with its area category code, area number,
        // row and column; two categories with 2 and 1 preselected seats give three entries. With
        // no layout or no categories the request goes out with an empty seat list.
        List<SeatSelected> seats = new ArrayList<>();
        SeatsLayout seatsLayout = getSeatsLayout();
        if (seatsLayout != null && seatsLayout.getAreasCategories() != null) {
            for (AreaCategory areaCategory : seatsLayout.getAreasCategories()) {
                for (SeatPosition seat : areaCategory.getSelectedSeats()) {
                    seats.add(new SeatSelected(areaCategory.getAreaCategoryCode(), seat.getAreaNumber(),
                            seat.getRowIndex(), seat.getColumnIndex()));
                }
            }
        }
        ShowtimeDetails showtimeDetails = compraModel.getShowtimeDetails();
        return new SeatsSelectRequest(getSessionId(), getCountryCode(), showtimeDetails.getCinema().getVistaId(),
                showtimeDetails.getShowtime().getVistaId(), seats, appDynamics);
    }

    @Override
    public void onSeatsSelect(SeatsSelectResponse seatsSelectResponse) {
        hideLoading();
        // A new session id from the server replaces the current one; null keeps the old one.
        if (seatsSelectResponse.getSessionID() != null) {
            compraModel.setSessionID(seatsSelectResponse.getSessionID());
        }
        // Totals are refreshed before startNextStep because getBoletos, used by the combo and food
        // steps, reads currentPurchaseValue.
        updateTotals(seatsSelectResponse);
        startNextStep();
    }

    /**
     * The total comes from the seats answer; before it, from the tickets chosen.
     */
    private void updateTotals(SeatsSelectResponse seatsSelectResponse) {
        // Example without a seats total: tickets at 500 x 2 and 700 x 1 give totalPayment 1700,
        // and currentPurchaseValue becomes getTotalFloat(1700).
        if (seatsSelectResponse != null && seatsSelectResponse.getTotalValue() != null) {
            totalPayment = seatsSelectResponse.getTotalValue();
        } else {
            int total = 0;
            if (compraModel.getTicketsSelected() != null) {
                for (TicketSelected ticket : compraModel.getTicketsSelected()) {
                    total += ticket.getPrice() * ticket.getQuantity();
                }
            }
            totalPayment = total;
        }
        currentPurchaseValue = CurrencyUtils.getTotalFloat(totalPayment.intValue());
    }

    // endregion

    // region user data and loyalty

    public void setCinepolisActivityPurchaseService(CinepolisActivityPurchaseService cinepolisActivityPurchaseService) {
        this.cinepolisActivityPurchaseService = cinepolisActivityPurchaseService;
    }

    /**
     * Puts the card both on the user data and in the model; the overload without a card sets the
     * model's card to an empty string instead.
     */
    public void setUserData(DatosUsuarioNew datosUsuario, String tarjetaCC, boolean saveData) {
        datosUsuario.setTarjetaCC(tarjetaCC);
        compraModel.setBillTo(datosUsuario);
        compraModel.setTcc(tarjetaCC);
        compraModel.setSaveData(saveData);
    }

    public void setUserData(DatosUsuarioNew datosUsuario, boolean saveData) {
        compraModel.setBillTo(datosUsuario);
        compraModel.setTcc("");
        compraModel.setSaveData(saveData);
    }

    /**
     * Stores the user data first, so onTarjetaCCValidada can read the card and the save flag from
     * the model once the check succeeds.
     */
    public void validaTarjetaClubCinepolis(DatosUsuarioNew datosUsuario, String tarjetaCC, boolean saveData) {
        setUserData(datosUsuario, tarjetaCC, saveData);
        LoyaltyDetailsRequest request = new LoyaltyDetailsRequest();
        request.setCardNumber(tarjetaCC);
        request.setCountryCode(getCountryCode());
        request.setSessionId(getSessionId());
        request.setOrderType(getString(R.string.order_type_tickets));
        getPresenter().validaTarjetaCC(request);
    }

    /**
     * The card is valid: it is kept when the user asked to save the data, and the waiting
     * fragment continues.
     */
    @Override
    public void onTarjetaCCValidada() {
        String tarjetaCC = compraModel.getTcc();
        // Only with saving requested do the user data and the card stay on the device; the card
        // attribute is sent either way.
        if (compraModel.isSaveData()) {
            App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", compraModel.getBillTo());
            App.getInstance().setTCC("clubcinepolis.tarjeta", tarjetaCC);
        }
        getPresenter().sendTccAttribute(tarjetaCC);
        if (cinepolisActivityPurchaseService != null) {
            cinepolisActivityPurchaseService.onLoyaltyResponse();
        }
    }

    public void validatePinLoyalty(LoyaltyDetailsRequest request) {
        // Card and PIN are kept in the model before the call; country and session are then set
        // here over whatever the caller put in the request.
        compraModel.setTcc(request.getCardNumber());
        compraModel.setTccPin(request.getPin());
        request.setCountryCode(getCountryCode());
        request.setSessionId(getSessionId());
        getPresenter().validatePinLoyalty(request);
    }

    /**
     * Card and PIN are accepted and the points cover the total: the loyalty purchase is prepared
     * and confirmed next.
     */
    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse loyaltyDetailsResponse) {
        userLoyaltyBalance = 0;
        // When several entries carry the points key the last one wins; no such entry leaves the
        // balance at 0.
        if (loyaltyDetailsResponse.getBalanceList() != null) {
            for (LoyaltyDetailsResponse.balanceList balance : loyaltyDetailsResponse.getBalanceList()) {
                if (getString(R.string.points).equals(balance.getKey())) {
                    userLoyaltyBalance = balance.getBalance();
                }
            }
        }
        // No card or PIN is set on this request here; it stays in the model until
        // pagoConClubCinepolis sends it.
        CompraClubCinepolisRequest request = new CompraClubCinepolisRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(getBillTo()));
        request.setAppDynamics(appDynamics);
        request.setOrderType(getString(R.string.order_type_tickets));
        compraModel.setCompraClubCinepolisRequest(request);
        startNextFragment(new ConfirmacionFragment());
    }

    public void recuperarPin(RecuperarPinRequest request) {
        getPresenter().recuperarPin(request);
    }

    @Override
    public void onPinRecuperado(RecuperarPinResponse recuperarPinResponse) {
        // A null answer or a null message falls back to the generic error text.
        String message = recuperarPinResponse != null && recuperarPinResponse.getMesssage() != null
                ? recuperarPinResponse.getMesssage() : getString(R.string.unknown_error);
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, true);
    }

    // endregion

    // region payment requests

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        compraModel.setPaymentMethod(paymentMethod);
    }

    public void setBillTo(DatosUsuarioNew billTo) {
        compraModel.setBillTo(billTo);
    }

    /**
     * Builds the card request with the food module's own BillToNew, copying only name, email and
     * phone, and stores it in the model without sending it.
     */
    public void generarCompraConTarjetaRedsysRequest() {
        // The model must already hold user data, set through setUserData or setBillTo, or the
        // reads below fail.
        DatosUsuarioNew datosUsuario = getBillTo();
        com.ia.alimentoscinepolis.ui.compra.models.BillToNew billTo = new com.ia.alimentoscinepolis.ui.compra.models.BillToNew();
        billTo.setFullName(datosUsuario.getFullName());
        billTo.setEmail(datosUsuario.getEmail());
        billTo.setPhone(datosUsuario.getPhone());

        CompraRequest request = new CompraRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(billTo);
        request.setLoyaltyCard(compraModel.getTcc());
        request.setOrderType(getString(R.string.order_type_tickets));
        request.setCinemaVistaId(compraModel.getShowtimeDetails().getCinema().getVistaId());
        request.setShowTimeVistaId(compraModel.getShowtimeDetails().getShowtime().getVistaId());
        request.setClubCarrefour(clubCarrefourCard);
        compraModel.setCompraConTarjetaRedsysRequest(request);
    }

    /**
     * Stored only; pagoConTarjeta later adds the device fingerprint and sends it.
     */
    public void generarCompraConTarjetaRequest(TarjetaCredito tarjetaCredito) {
        CompraConTarjetaRequest request = new CompraConTarjetaRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(getBillTo()));
        request.setTcc(compraModel.getTcc());
        request.setCard(tarjetaCredito);
        request.setOrderType(getString(R.string.order_type_tickets));
        compraModel.setCompraConTarjetaRequest(request);
    }

    /**
     * Comes from the Spreedly page's script, off the main thread.
     */
    public void generarCompraSpreedly(SpreedlyResponse spreedlyResponse) {
        PaymentSpreedlyRequest request = new PaymentSpreedlyRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(getBillTo()));
        request.setTcc(compraModel.getTcc());
        request.setPaymentMethod(spreedlyResponse.getToken());
        request.setOrderType(getString(R.string.order_type_tickets));
        request.setAppDynamics(appDynamics);
        compraModel.setPaymentSpreedlyRequest(request);
        // Card type, when known, followed by the last four digits formatted with the maskedpan
        // string; trim drops the leading space left when the type is null.
        compraModel.setDetailBuy(String.format("%s %s", spreedlyResponse.getCardType() != null ? spreedlyResponse.getCardType() : "",
                String.format(getString(R.string.maskedpan), spreedlyResponse.getLastFourDigits())).trim());
        // Fragment transactions must run on the main thread, hence runOnUiThread; the request is
        // already in the model when the confirmation step runs.
        runOnUiThread(() -> startNextFragment(new ConfirmacionFragment()));
    }

    public void generarReservaRequest(DatosUsuarioNew billTo) {
        compraModel.setReservaRequest(newReservaRequest(billTo));
    }

    /**
     * Shared by the reservation, annual pass and zero ticket payments, which all send the request
     * generarReservaRequest stored.
     */
    private ReservaRequest newReservaRequest(DatosUsuarioNew billTo) {
        ReservaRequest request = new ReservaRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(billTo));
        request.setAppDynamics(appDynamics);
        return request;
    }

    public void startConfirmationTicketZero(DatosUsuarioNew billTo) {
        // The method is set before the request, so saveTransaction later names it with the annual
        // pass label.
        setPaymentMethod(PaymentMethod.PASS_ZERO);
        generarReservaRequest(billTo);
        startNextFragment(new ConfirmacionFragment());
    }

    public void startConfirmationAnnualPass() {
        setPaymentMethod(PaymentMethod.ANNUAL_PASS);
        // Takes the user data already in the model, where the zero ticket path takes it as an
        // argument.
        generarReservaRequest(getBillTo());
        startNextFragment(new ConfirmacionFragment());
    }

    public void getCinecashBalance(DatosUsuarioNew billTo, String token, String cardNumber) {
        // The presenter answers through onGetCinecashBalanceResponse.
        getPresenter().getCinechasBalance(getSessionId(), token);
    }

    /**
     * A zero balance ends the Cinecash attempt here, so the payment method screen does not ask
     * for the balance again.
     */
    @Override
    public void onGetCinecashBalanceResponse(CineCashResponse cineCashResponse) {
        // A null answer counts as a zero balance and, like a balance of 0, only shows the
        // insufficient credits alert.
        userCinecashBalance = cineCashResponse != null ? (float) cineCashResponse.getCredits_available() : 0;
        if (userCinecashBalance > 0) {
            if (cinepolisActivityPurchaseService != null) {
                cinepolisActivityPurchaseService.onCinecashBalanceResponse();
            }
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.cinecash_insuficient_credits), getString(R.string.accept), this, true);
        }
    }

    /**
     * Stored for pagoConCinecash; the buyer is the billTo passed in, not the model's user data.
     */
    public void createCinecashPurchse(DatosUsuarioNew billTo, String cardNumber) {
        CompraCinecashRequest request = new CompraCinecashRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(billTo));
        request.setAppDynamics(appDynamics);
        request.setOrderType(getString(R.string.order_type_tickets));
        compraModel.setCinecashPurchaseRequest(request);
    }

    /**
     * Asks for the PayPal page of this order; the page comes back through onUrlPayPal.
     */
    public void getUrlPayPal() {
        PayPalRequest request = new PayPalRequest();
        // The amount is totalPayment as it stands; each product carries its unit price and
        // quantity, so 2 tickets at 500 make one product line worth 1000.
        request.setAmount(getTotalPayment());
        List<PayPalRequest.Producto> productos = new ArrayList<>();
        if (compraModel.getTicketsSelected() != null) {
            for (TicketSelected ticket : compraModel.getTicketsSelected()) {
                PayPalRequest.Producto producto = new PayPalRequest.Producto();
                producto.setProduct(ticket.getTicketTypeCode());
                producto.setDescription(ticket.getTypeTicket());
                producto.setPrice(ticket.getPrice());
                producto.setQuantity(ticket.getQuantity());
                productos.add(producto);
            }
        }
        request.setProductos(productos);
        request.setAppDynamics(appDynamics);
        getPresenter().getUrlPayPal(request);
    }

    @Override
    public void onUrlPayPal(PayPalResponse payPalResponse) {
        hideLoading();
        startNextFragment(PayPalFragment.newInstance(payPalResponse.getUrl()));
    }

    /**
     * null clears a previous PayPal answer; an answer from the PayPal page (off the main thread)
     * is completed with the order data and confirmed next.
     */
    public void confirmationRequestPayPal(CompraPayPalRequest compraPayPalRequest) {
        if (compraPayPalRequest == null) {
            compraModel.setCompraPayPalRequest(null);
            return;
        }
        compraPayPalRequest.setSessionId(getSessionId());
        compraPayPalRequest.setCountryCode(getCountryCode());
        // The PayPal request takes the food module's BillTo built from the model's user data,
        // unlike the other requests built here.
        compraPayPalRequest.setBillTo(new com.ia.alimentoscinepolis.ui.compra.models.BillTo(getBillTo()));
        compraPayPalRequest.setLoyaltyCard(compraModel.getTcc());
        compraPayPalRequest.setAppDynamics(appDynamics);
        compraModel.setCompraPayPalRequest(compraPayPalRequest);
        runOnUiThread(() -> startNextFragment(new ConfirmacionFragment()));
    }

    /**
     * The wallet token is decrypted by the server into the buyer and card of the Visa Checkout
     * payment.
     */
    public void createVisaCheckoutRequest(String visaToken) {
        DecryptVisaCheckoutRequest request = new DecryptVisaCheckoutRequest();
        request.setData(visaToken);
        request.setCountryCode(getCountryCode());
        request.setAppDynamics(appDynamics);
        getPresenter().startDecryptVisaCheckout(request);
    }

    /**
     * Same decryption request as createVisaCheckoutRequest, with the encrypted data taken from the
     * checkout summary instead of a token string.
     */
    public void startDecryptVisaCheckout(VisaPaymentSummary visaPaymentSummary) {
        DecryptVisaCheckoutRequest request = new DecryptVisaCheckoutRequest();
        request.setData(visaPaymentSummary.getEncPaymentData());
        request.setCountryCode(getCountryCode());
        request.setAppDynamics(appDynamics);
        getPresenter().startDecryptVisaCheckout(request);
    }

    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse) {
        hideLoading();
        PaymentVisaCheckoutRequest request = new PaymentVisaCheckoutRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        // Server values win; missing buyer data falls back to the model's user data and a missing
        // card to an empty CardVisaCheckout.
        request.setBillTo(decryptVisaCheckoutResponse.getBillTo() != null
                ? decryptVisaCheckoutResponse.getBillTo() : new BillToNew(getBillTo()));
        request.setCard(decryptVisaCheckoutResponse.getCardVisaCheckout() != null
                ? decryptVisaCheckoutResponse.getCardVisaCheckout() : new CardVisaCheckout());
        compraModel.setPaymentVisaCheckoutRequest(request);
        // The method is set only here, after decryption succeeded, so getPaymentMethodName reports
        // Visa Checkout only for a payment that reached confirmation.
        setPaymentMethod(PaymentMethod.VISA_CHECKOUT);
        startNextFragment(new ConfirmacionFragment());
    }

    // endregion

    // region payments

    public void reserva() {
        // Sends the request that generarReservaRequest or one of the confirmation starters stored;
        // they must have run first.
        getPresenter().reserva(compraModel.getReservaRequest());
    }

    public void compraPaseAnual() {
        getPresenter().pagoPaseAnual(compraModel.getReservaRequest());
    }

    public void compraPaseZeroTicket() {
        getPresenter().pagoPaseZeroTicket(compraModel.getReservaRequest());
    }

    public void pagoConClubCinepolis() {
        // Sends the request onValidateLoyalty stored.
        getPresenter().pagoConClubCinepolis(compraModel.getCompraClubCinepolisRequest());
    }

    public void pagoConCinecash() {
        // Sends the request createCinecashPurchse stored.
        getPresenter().doCinecashPurchase(compraModel.getCinecashPurchaseRequest());
    }

    public void pagoConPayPal() {
        // Sends the request confirmationRequestPayPal stored.
        getPresenter().pagoConPayPal(compraModel.getCompraPayPalRequest());
    }

    public void pagoVisaCheckout() {
        // Sends the request onDecryptVisaCheckout stored.
        getPresenter().pagoVisaCheckout(compraModel.getPaymentVisaCheckoutRequest());
    }

    /**
     * sessionId is the device profiling session, empty when profiling is off.
     */
    public void pagoConTarjeta(String sessionId) {
        // generarCompraConTarjetaRequest must have run first; the fingerprint goes into both the
        // request and the model, so later steps can still read it.
        CompraConTarjetaRequest request = compraModel.getCompraConTarjetaRequest();
        request.setCyberSourceFingerprint(sessionId);
        compraModel.setCybersourceFingerprint(sessionId);
        getPresenter().pagoConTarjeta(request, appDynamics);
    }

    public void pagoConSpreedly(String sessionId) {
        // generarCompraSpreedly must have run first; the fingerprint is handled as in
        // pagoConTarjeta.
        PaymentSpreedlyRequest request = compraModel.getPaymentSpreedlyRequest();
        request.setCyberSourceFingerprint(sessionId);
        compraModel.setCybersourceFingerprint(sessionId);
        getPresenter().pagoConSpreedly(request);
    }

    /**
     * The loyalty card travels as the payment token and the seats as the payment detail.
     */
    public void redsysPurchase(CompraRedsysResponse compraRedsysResponse, String seats, String paymentType) {
        getPresenter().methodPayPurchase(compraRedsysResponse, compraModel.getShowtimeDetails(), getBillTo(),
                compraModel.getTcc(), seats, paymentType);
    }

    /**
     * Same call as redsysPurchase with the answer of a Bizum payment: the loyalty card and the
     * seats travel with the user data and the showtime.
     */
    public void bizumPurchase(CompraBizumResponse compraBizumResponse, String seats, String paymentType) {
        getPresenter().methodPayPurchase(compraBizumResponse, compraModel.getShowtimeDetails(), getBillTo(),
                compraModel.getTcc(), seats, paymentType);
    }

    /**
     * Like redsysPurchase, with no payment type.
     */
    public void clearOnePurchase(ClearOneOrderResponse clearOneOrderResponse, String seats) {
        getPresenter().clearOnePurchase(clearOneOrderResponse, compraModel.getShowtimeDetails(), getBillTo(),
                compraModel.getTcc(), seats);
    }

    public void getNextCounterZenroren() {
        getPresenter().getNextCounterZenroren();
    }

    /**
     * The purchase number is paid on the ZenroRen screen; its answer arrives in onActivityResult.
     */
    @Override
    public void startZenroren(String code) {
        zenrorenPurchaseNumber = code;
        Intent intent = new Intent(this, ZenroRenPaymentActivity.class);
        // The request code is the one onActivityResult checks to continue with pagoZenroren.
        startActivityForResult(intent, ConfigureZenroRenPaymentInfo.REQUEST_CODE_VISA_NET);
    }

    private void pagoZenroren() {
        // Reached only after RESULT_OK from the ZenroRen screen; the model must hold user data.
        DatosUsuarioNew billTo = getBillTo();
        PaymentZenrorenRequest request = new PaymentZenrorenRequest();
        request.setCountryCode(getCountryCode());
        request.setSessionID(getSessionId());
        request.setBillTo(new BillToNew(billTo));
        request.setAppDynamics(appDynamics);
        request.setPurchaseNumber(zenrorenPurchaseNumber);
        request.setOrderType(getString(R.string.order_type_tickets));
        compraModel.setPaymentZenrorenRequest(request);
        // Receipt data: the purchase number, buyer name, the current time with seconds and the
        // purchase value formatted as money.
        ExtraCompras extraCompras = new ExtraCompras(null, zenrorenPurchaseNumber, billTo.getFullName(), "",
                DateUtil.getNowTimeWithSeconds(), CurrencyUtils.floatToMoney(this, (float) currentPurchaseValue), "");
        getPresenter().pagoZenroren(request, extraCompras);
    }

    // endregion

    // region results

    @Override
    public void onPagoConTarjeta(CompraResponse compraResponse) {
        // Each payment callback ends in onPurchaseDone, so every payment method shares one result
        // path.
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoCinecash(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoClubCinepolis(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoZenroren(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoSpreedly(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoPayPal(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onReserva(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPaymentVisaCheckout(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    @Override
    public void onPagoPaseAnual(CompraResponse compraResponse) {
        onPurchaseDone(compraResponse);
    }

    /**
     * The tickets are stored on the device before the final screen, which loads them back by
     * booking id.
     */
    private void onPurchaseDone(CompraResponse compraResponse) {
        // saveTransaction runs first, so the model holds the response before the final screen
        // reads it through getCompraResponse.
        saveTransaction(compraResponse);
        Bundle arguments = new Bundle();
        arguments.putSerializable("showtime_details", compraModel.getShowtimeDetails());
        showPurchaseResult(CompraFinalizadaFragment.newInstance(arguments));
    }

    private void saveTransaction(CompraResponse compraResponse) {
        compraModel.setCompraResponse(compraResponse);
        // The label comes from the payment method in the model; null gets the bank card label.
        getPresenter().saveTransaction(compraResponse, getPaymentMethodName(compraModel.getPaymentMethod()),
                TipoCompra.BOLETOS.toString(), plancMessage);
        getPresenter().sendAttributes();
    }

    /**
     * Example: PASS_ZERO shares the annual pass label with ANNUAL_PASS, and any method not listed,
     * like null, gets the bank card label.
     */
    private String getPaymentMethodName(PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            return getString(R.string.payment_method_bank_card);
        }
        switch (paymentMethod) {
            case RESERVE:
                return getString(R.string.payment_method_unpaid_booking);
            case ANNUAL_PASS:
            case PASS_ZERO:
                return getString(R.string.payment_method_annual_pass);
            case CINECASH:
                return getString(R.string.payment_method_cinecash);
            case PAYPAL:
                return getString(R.string.payment_method_paypal);
            case VISA_CHECKOUT:
                return getString(R.string.payment_method_visa_checkout);
            default:
                return getString(R.string.payment_method_bank_card);
        }
    }

    // endregion

    // region errors and loading

    @Override
    public void showLoading() {
        // A dialog already showing is reused, so repeated calls never stack a second dialog.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.alert_loading_wait_compra), this, false);
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading builds a fresh
        // one.
        progressDialog = null;
    }

    /**
     * A refused seat selection goes back to the seat map; a fatal error ends the purchase.
     */
    @Override
    public void showError(String message, boolean isFatal) {
        hideLoading();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only a non-fatal error while the seat map is shown goes to it; everything else gets a
        // dialog.
        if (!isFatal && current instanceof SeatSelectionFragment) {
            ((SeatSelectionFragment) current).onSelectSeatsError(message);
            return;
        }
        // No dialog on a finishing activity, whose window may already be gone.
        if (isFinishing()) {
            return;
        }
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, false, (dialog, id) -> {
            dialog.dismiss();
            // A non-fatal error on a shown step only closes the dialog and leaves the user on that
            // step.
            if (isFatal) {
                cancelPurchase();
            } else if (current == null) {
                // Nothing to retry on an empty screen: the seats were never confirmed.
                onBackPressed();
            }
        });
    }

    /**
     * The payment was declined: the user may pick another payment method or leave the purchase.
     */
    @Override
    public void showErrorQuestion(String question) {
        hideLoading();
        if (isFinishing()) {
            return;
        }
        DialogBuilder.showQuestionDialog(question, getString(R.string.si), getString(R.string.no), this, false, new DialogBuilder.AlertAction() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Flag 0 pops the entries above FRAGMENT_PAYMENT_METHODS and keeps that entry, so
                // the user lands back on the payment methods.
                getSupportFragmentManager().popBackStack(FRAGMENT_PAYMENT_METHODS, 0);
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Refusing to retry ends the purchase and asks the caller to end the session.
                cancelPurchase();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void showErrorBack(String message) {
        hideLoading();
        if (isFinishing()) {
            return;
        }
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, false, (dialog, id) -> {
            // After the alert the user steps back once, as with the back key; on the first step
            // that leaves the activity.
            dialog.dismiss();
            onBackPressed();
        });
    }

    /**
     * The result of the payment is unknown (timeout): the order is not cancelled, the user is
     * told whom to contact.
     */
    @Override
    public void showEmailContacError(String message) {
        showContactError(message);
    }

    @Override
    public void showCallCineticketError(String msg) {
        showContactError(msg);
    }

    /**
     * Ends with RESULT_OK, the same result as after a finished purchase, and not with a cancel.
     */
    private void showContactError(String message) {
        hideLoading();
        if (isFinishing()) {
            return;
        }
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, false, (dialog, id) -> {
            dialog.dismiss();
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * Used for fatal errors, a declined payment the user gives up on, and both session timer ends;
     * EndSession true asks the caller to end the session.
     */
    private void cancelPurchase() {
        Intent intent = new Intent();
        intent.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void cancelSession() {
        cancelPurchase();
    }

    @Override
    public void onSessionEnd() {
        cancelPurchase();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch resets the app's inactivity timer.
        App.getInstance().refreshUserInactivityTimer();
    }

    @Override
    public Context getContext() {
        return this;
    }

    // endregion

    // region state read by the fragments

    private String getCountryCode() {
        // Country saved under current.country, ES when none is saved.
        return preferencesHelper.getString("current.country", "ES");
    }

    public String getSessionId() {
        // Read from the model on each call, because onSeatsSelect may replace the session id.
        return compraModel.getSessionID();
    }

    public DatosUsuarioNew getBillTo() {
        return compraModel.getBillTo();
    }

    public ShowtimeDetails getShowtimeDetails() {
        return compraModel.getShowtimeDetails();
    }

    public List<TicketSelected> getTicketsSelected() {
        return compraModel.getTicketsSelected();
    }

    public TicketsSettingsResponse getTicketSettings() {
        return compraModel.getTicketsSettings();
    }

    public SeatsSelectResponse getSeatSelectRespose() {
        return compraModel.getSeatsSelectResponse();
    }

    public SeatsLayout getSeatsLayout() {
        // null when the intent brought no seats response.
        return compraModel.getSeatsResponse() != null ? compraModel.getSeatsResponse().getSeatsLayout() : null;
    }

    public ConcessionDataResponse getConcessionData() {
        return compraModel.getSeatsResponse() != null ? compraModel.getSeatsResponse().getConcessionData() : null;
    }

    /**
     * In cents, as the server sends it.
     */
    public Integer getTotalPayment() {
        return totalPayment;
    }

    public float getCurrentPurchaseValue() {
        // Narrowed to float for the fragments.
        return (float) currentPurchaseValue;
    }

    public PaymentMethod getPaymentMethod() {
        return compraModel.getPaymentMethod();
    }

    public CompraResponse getCompraResponse() {
        return compraModel.getCompraResponse();
    }

    public ReservaRequest getReservaRequest() {
        return compraModel.getReservaRequest();
    }

    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        return compraModel.getCompraConTarjetaRequest();
    }

    public CompraRequest getCompraRedsysRequest() {
        return compraModel.getCompraRedsysRequest();
    }

    public CompraClubCinepolisRequest getCompraClubCinepolisRequest() {
        return compraModel.getCompraClubCinepolisRequest();
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraModel.getCompraPayPalRequest();
    }

    public CompraCinecashRequest getCinecashPurchaseRequest() {
        return compraModel.getCinecashPurchaseRequest();
    }

    public PaymentVisaCheckoutRequest getPaymentVisaCheckoutRequest() {
        return compraModel.getPaymentVisaCheckoutRequest();
    }

    public PaymentSpreedlyRequest getPaymentSpreedlyRquest() {
        return compraModel.getPaymentSpreedlyRequest();
    }

    public String getDetailBuy() {
        return compraModel.getDetailBuy();
    }

    public String getTccClubCinepolis() {
        return compraModel.getTcc();
    }

    /**
     * Returns the same card as getTccClubCinepolis.
     */
    public String getLoyaltyCard() {
        return compraModel.getTcc();
    }

    public float getUserLoyaltyBalance() {
        // Points found in the last loyalty answer; 0 before any answer.
        return userLoyaltyBalance;
    }

    public float getUserCinecashBalance() {
        // Credits of the last balance answer; 0 before any answer.
        return userCinecashBalance;
    }

    public String getPlancMessage() {
        return plancMessage;
    }

    public boolean isBuyWithAnnualPass() {
        return compraModel.isBuyWithAnnualPass();
    }

    public boolean isZeroTicket() {
        return compraModel.isZeroTicket();
    }

    public void setZeroTicket(boolean zeroTicket) {
        // Lets a later step change the value createPresentationModel read from isZeroTicket.
        compraModel.setZeroTicket(zeroTicket);
    }

    // endregion
}
