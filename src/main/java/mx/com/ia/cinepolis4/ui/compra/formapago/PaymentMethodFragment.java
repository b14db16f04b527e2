/*
 * Builds the list of payment options for a ticket purchase and sends the user's choice to the
 * hosting CompraActivity. onCreate restores or fetches ticketsSettings and then calls
 * getPaymentMethods, which filters the configured method keys into paymentMethods; the adapter
 * created in onViewCreated shows that list and reports the choice through OnPaymentMethodSelected.
 * Most choices start the next fragment at once. CINECASH may first open a login activity and is
 * retried in onResume once a token is stored, or it may request a balance whose arrival calls
 * onCinecashBalanceResponse. The checkout helper in visaChekout exists only when its key is
 * configured, and onDetach cancels it.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.metododepago.ConfigureVisaPaymentInfo;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.pelvinex.checkout.VisaPaymentSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CineCashPurchaseActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.adapters.PaymentMethodAdapter;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class PaymentMethodFragment extends BaseFragmentNoVMP implements PaymentMethodAdapter.PaymentMethodListener, CompraActivity.CinepolisActivityPurchaseService, ConfigureVisaPaymentInfo.VisaCheckoutResult {

    /**
     * Intent extra name under which validateCinecash passes the bill-to email to
     * CineCashPurchaseActivity.
     */
    public static final String KEY_EMAIL = "emailPurchase";
    private RecyclerView recyclerView;
    private PaymentMethodAdapter adapter;
    private List<PaymentMethod> paymentMethods;
    private DatosUsuarioNew billTo;
    /**
     * Assigned only by initializateVisaCheckout, so it stays null unless "visa_checkout_tickets"
     * passed the filter in getPaymentMethods.
     */
    private ConfigureVisaPaymentInfo visaChekout;
    /**
     * Empty string when no token is stored under "clubcinepolisid.token"; validateCinecash and
     * onResume branch on whether it is empty.
     */
    private String token;
    /**
     * Set true when validateCinecash opens the login activity, so that onResume retries CINECASH;
     * onViewCreated and each validateCinecash call reset it to false.
     */
    private Boolean isLoginStarted;
    private Button btnBack;
    private ConfigurationResponse configuration;
    private ShowtimeDetails showtimeDetails;
    private List<TicketSelected> ticketSelecteds;
    private TicketsSettingsResponse ticketsSettings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // State comes from the app-wide save-state store keyed by class name, the same key
        // onSaveInstanceState writes, and that bundle is also what super.onCreate receives.
        Bundle savedState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        super.onCreate(savedState);
        if (savedState != null) {
            ticketsSettings = (TicketsSettingsResponse) savedState.getSerializable("ticketsSettings");
        } else {
            // On first creation the settings come from the host, which must be a CompraActivity or
            // the cast throws.
            ticketsSettings = ((CompraActivity) getActivity()).getTicketSettings();
        }
        // The list must exist, and ticketsSettings must be set, before getPaymentMethods fills it;
        // onViewCreated later hands this same list to the adapter.
        paymentMethods = new ArrayList<>();
        getPaymentMethods();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medio_pago, container, false);

        recyclerView = view.findViewById(R.id.rv_medios_pago);
        btnBack = view.findViewById(R.id.btn_previous);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isLoginStarted = false;
        // Loading here guarantees token is non-null before any selection reaches
        // validateCinecash's isEmpty check.
        loadToken();

        adapter = new PaymentMethodAdapter(getContext(), paymentMethods, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        InstrumentationCallbacks.setOnClickListenerCalled(btnBack,clickListener);
        ((CompraActivity) context).setCinepolisActivityPurchaseService(this);

        // Both argument keys are required; the values are used only for the analytics event sent
        // after each selection.
        showtimeDetails = (ShowtimeDetails) getArguments().getSerializable("ShowTimeDetails");
        ticketSelecteds = (List<TicketSelected>) getArguments().getSerializable("TicketsSelected");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.label_metodo_pago));

        // On return from the login started by validateCinecash, CINECASH is retried only if a
        // token was stored. Otherwise nothing happens and the flag stays true for the next resume.
        if (isLoginStarted) {
            loadToken();
            if (!token.isEmpty()) {
                refreshBillTo();
                OnPaymentMethodSelected(PaymentMethod.CINECASH);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only ticketsSettings is kept; it goes into the shared store under the class name, which
        // onCreate reads back.
        outState.putSerializable("ticketsSettings", ticketsSettings);
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), outState);
    }

    @Override
    public void OnPaymentMethodSelected(PaymentMethod paymentMethod) {
        ((CompraActivity)context).setPaymentMethod(paymentMethod);

        switch (paymentMethod) {
            // CREDIT_CARD and BIZUM share one flow: build the card request from the activity's
            // bill-to data, then go to confirmation.
            case CREDIT_CARD:
            case BIZUM:
                billTo = ((CompraActivity)context).getBillTo();
                ((CompraActivity)context).generarCompraConTarjetaRedsysRequest();
                ((CompraActivity)context).startNextFragment(new ConfirmacionFragment());
                break;
            case CREDIT_CARD_SPREEDLY:
                ((CompraActivity)context).startNextFragment(new CreditCardSpreedlyFragment());
                break;
            case AMEX_CARD:
                ((CompraActivity)context).startNextFragment(new BankCardDataFragment(), true);
                break;
            case RESERVE:
                billTo = ((CompraActivity)context).getBillTo();
                ((CompraActivity)context).generarReservaRequest(billTo);
                ((CompraActivity)context).startNextFragment(new ConfirmacionFragment());
                break;
            case CLUB_CINEPOLIS:
                ((CompraActivity)context).startNextFragment(new LoyatlyDataFragment());
                break;
            // CINECASH takes the balance and purchase total from the activity and prefers user
            // data saved under KEY_USER_DATA over the activity's billTo.
            case CINECASH:
                float balance = ((CompraActivity)context).getUserCinecashBalance();
                float totalToPay = ((CompraActivity)context).getCurrentPurchaseValue();
                if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
                    billTo = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
                } else {
                    billTo = ((CompraActivity)context).getBillTo();
                }
                validateCinecash(billTo, balance, totalToPay);
                break;
            case VISA_CHECKOUT:
                // VISA_CHECKOUT is listed only after initializateVisaCheckout has run, so the
                // helper is set whenever this case is reached from the list.
                visaChekout.startVisaCheckout();
                break;
            case PAYPAL:
                if (getActivity() instanceof CompraActivity){
                    ((CompraActivity)context).getUrlPayPal();
                }
                break;
            case VISA_NET:
                if (getActivity() instanceof CompraActivity){
                    ((CompraActivity)context).startNextFragment(new ConfirmacionFragment());
                }
                break;
        }
        // Sent after every selection, including ones that only start login, fetch a balance or
        // show a dialog, so the retries from onResume and the activity callbacks send it again.
        App.getInstance().getGaController().sendBeginCheckout(AnalyticsUtils.getBeginCheckoutData(showtimeDetails, ticketSelecteds, 4, getString(R.string.analytics_checkout_step_4)));
    }

    /**
     * Maps each configured key, in configuration order, to a PaymentMethod. Keys disabled by
     * ticketsSettings are dropped, but when KEY_FOLIO_PROMOTION is true only five keys pass,
     * whether or not they are disabled. Example: keys ["paypal_tickets", "amex_tickets"],
     * "paypal_tickets" disabled, promotion on: paypal becomes valid again, amex becomes invalid,
     * and the list is [PAYPAL].
     */
    private void getPaymentMethods() {

        // Expects the "Settings" preference to hold a ConfigurationResponse with a payment_methods
        // list.
        configuration = (ConfigurationResponse) preferences.getSerializable("Settings");

        for (String payment : configuration.payment_methods) {
            boolean isValid = true;
            if (ticketsSettings != null && ticketsSettings.getPaymentMethodsDisabled() != null && ticketsSettings.getPaymentMethodsDisabled().contains(payment)) {
                isValid = false;
            }
            // With the promotion flag set, this switch replaces the earlier result entirely; its
            // match is case-sensitive.
            if (App.getInstance().getPrefs().getBoolean("KEY_FOLIO_PROMOTION",false)) {
                switch (payment) {
                    case "visa_checkout_tickets":
                    case "paytpv_tickets":
                    case "redsys_tickets":
                    case "paypal_tickets":
                    case "bizum_tickets":
                        isValid = true;
                        break;
                    default:
                        isValid = false;
                        break;
                }
            }
            if (isValid) {
                // Matching uses lower case in Locale.ROOT so the result does not depend on the
                // device language. Unknown keys add nothing, and "paytpv_tickets" and
                // "redsys_tickets" both add CREDIT_CARD, so having both gives two entries.
                switch (payment.toLowerCase(Locale.ROOT)) {
                    case "visa_checkout_tickets":
                        paymentMethods.add(PaymentMethod.VISA_CHECKOUT);
                        // The helper is created while the list is built, during onCreate, so it is
                        // ready before the user can pick it.
                        initializateVisaCheckout();
                        break;
                    case "paytpv_tickets":
                        paymentMethods.add(PaymentMethod.CREDIT_CARD);
                        break;
                    case "spreedly_tickets":
                        paymentMethods.add(PaymentMethod.CREDIT_CARD_SPREEDLY);
                        break;
                    case "unpaid_booking_tickets":
                        paymentMethods.add(PaymentMethod.RESERVE);
                        break;
                    case "redsys_tickets":
                        paymentMethods.add(PaymentMethod.CREDIT_CARD);
                        break;
                    case "loyalty_tickets":
                        paymentMethods.add(PaymentMethod.CLUB_CINEPOLIS);
                        break;
                    case "paypal_tickets":
                        paymentMethods.add(PaymentMethod.PAYPAL);
                        break;
                    case "amex_tickets":
                        paymentMethods.add(PaymentMethod.AMEX_CARD);
                        break;
                    case "cinecash_tickets":
                        paymentMethods.add(PaymentMethod.CINECASH);
                        break;
                    case "zenroren":
                        paymentMethods.add(PaymentMethod.VISA_NET);
                        break;
                    case "bizum_tickets":
                        paymentMethods.add(PaymentMethod.BIZUM);
                        break;
                }
            }
        }
    }

    /**
     * Reads the total and session id from the host CompraActivity and starts the SDK at once; the
     * fragment itself receives the checkout callbacks.
     */
    private void initializateVisaCheckout() {
        CompraActivity compraActivity = (CompraActivity) getActivity();
        Integer totalPayment = compraActivity.getTotalPayment();
        String sessionId = compraActivity.getSessionId();
        visaChekout = new ConfigureVisaPaymentInfo(this, compraActivity, totalPayment, sessionId);
        visaChekout.initializeVisaCheckoutSdk();
    }

    /**
     * Only btn_previous is handled, and it behaves like the system back button.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_previous:
                    context.onBackPressed();
                    break;
            }
        }
    };

    /**
     * Called back through the purchase service once loyalty data is ready; it re-runs the
     * CLUB_CINEPOLIS selection.
     */
    @Override
    public void onLoyaltyResponse() {
        OnPaymentMethodSelected(PaymentMethod.CLUB_CINEPOLIS);
    }

    /**
     * Re-enters the CINECASH branch so validateCinecash sees the balance the activity has just
     * fetched.
     */
    @Override
    public void onCinecashBalanceResponse() {
        OnPaymentMethodSelected(PaymentMethod.CINECASH);
    }

    /**
     * Picks one of three outcomes. With no token it opens login. With a token and a balance of
     * exactly 0 it asks the activity for the balance. Otherwise it compares balance with total:
     * 150.0 against 120.0 creates the purchase and goes to confirmation, while 100.0 against 120.0
     * shows the insufficient-credit dialog.
     */
    private void validateCinecash(DatosUsuarioNew billTo, float balance, float totalPurchase) {
        String cardNumber = ((CompraActivity)context).getLoyaltyCard();
        isLoginStarted = false;
        if (token.isEmpty()) {
            isLoginStarted = true;
            Intent intent = new Intent(getActivity(), CineCashPurchaseActivity.class);
            intent.putExtra(KEY_EMAIL, billTo.getEmail());
            startActivity(intent);
        } else if (!token.isEmpty() && balance == 0) {
            ((CompraActivity)context).getCinecashBalance(billTo, token, cardNumber);
        } else {
            if (balance >= totalPurchase) {
                ((CompraActivity)context).createCinecashPurchse(billTo, cardNumber);
                ((CompraActivity)context).startNextFragment(new ConfirmacionFragment());
            } else {
                DialogBuilder.showAlertDialog(getString(R.string.cinecash_insuficient_credits), getString(R.string.accept), context, true);
            }
        }
    }

    private void loadToken() {
        // Empty default, so a missing token reads as not logged in.
        token = preferences.getString("clubcinepolisid.token", "");
    }

    /**
     * Replaces the bill-to data in both the activity and this fragment with the saved user data,
     * or with null when none is stored.
     */
    private void refreshBillTo() {
        DatosUsuarioNew mUserData = null;
        if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
            mUserData = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
        }
        ((CompraActivity)context).setBillTo(mUserData);
        billTo = mUserData;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Hides the loading state, then hands the summary to the activity for decryption.
     */
    @Override
    public void onVisaCheckoutSuccess(VisaPaymentSummary visaPaymentSummary) {
        ((CompraActivity)context).hideLoading();
        ((CompraActivity)context).startDecryptVisaCheckout(visaPaymentSummary);
    }

    @Override
    public void onVisaCheckoutError(VisaPaymentSummary visaPaymentSummary, int i) {
        // Code 6 produces no dialog or analytics, and the loading state is left as it is; every
        // other code shows the retry dialog and logs an error.
        if (i != 6) {
            ((CompraActivity)context).hideLoading();
            DialogBuilder.showAlertDialog(getString(R.string.servicio_no_disponible_intenta_nuevamente), getString(R.string.accept), context, true);
            App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("PaymentMethod", getString(R.string.servicio_no_disponible_intenta_nuevamente), DateUtil.getNowTimeWithSeconds()));
        }
    }

    /**
     * Delegates to the helper, so it needs visaChekout to have been initialized.
     */
    public void doProfileVisaCheckout(String visaKey, String pass, String token) {
        visaChekout.doProfileVisaCheckout(visaKey, pass, token);
    }

    @Override
    public void onVisaCheckoutProfileSuccess(String visaToken) {
        ((CompraActivity)getActivity()).hideLoading();
        ((CompraActivity)getActivity()).createVisaCheckoutRequest(visaToken);
    }

    @Override
    public void onVisaCheckoutProfileError() {
        ((CompraActivity)getActivity()).hideLoading();
        DialogBuilder.showAlertDialog(getString(R.string.servicio_no_disponible_intenta_nuevamente), getString(R.string.accept), context, true);
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("PaymentMethod", getString(R.string.servicio_no_disponible_intenta_nuevamente), DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Null check needed because the helper exists only when the checkout key was configured.
        if (visaChekout != null) {
            visaChekout.cancelProfileVisaCheckout();
        }
        super.onDetach();
    }
}
