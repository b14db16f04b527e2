/*
 * Runs the ticket-quantity step for one showtime: it loads ticket types per seating area, lets the
 * user pick quantities and optionally a promotion card or folio, then requests seats and hands off
 * to CompraActivity. onCreate reads the intent extras and stored settings and binds an empty area
 * adapter. onResume asks the presenter for tickets once, and the presenter answers through
 * onTickets or showFullScreenError. The adapter reports each change through changeListener,
 * setSelected, removeItem and onUpdateQuantity, which keep totalBoletos, precioTotal and
 * ticketsSelectedMap in step. Next calls getSeats; the presenter answers in onSeats or
 * onSeatsSelect, which start CompraActivity, and its result comes back in onActivityResult.
 * Several boolean flags in App preferences carry the folio and combo state to later screens, so
 * each path that changes the selection resets or sets them.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.CancelOrdenListener;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Bins;
import mx.com.ia.cinepolis4.models.Folios;
import mx.com.ia.cinepolis4.models.Ticket;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.AreaTicketAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.ItemTicketAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.InsertFolioPromotionDialog;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnCloseDialogAnimateCardListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnInsertFolioPromotionListener;
import mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans.OnShowLayoutHelpListener;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.SelectCardPromotionDialog;
import mx.com.ia.cinepolis4.utils.dialog.selectticket.beans.OnSelectCardPromotionListener;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

/**
 * Acts as the presenter's view, the adapter's TicketsListener, the order-cancel listener and the
 * callback target of both promotion dialogs, so network results, adapter changes and dialog input
 * all update the same fields of this activity.
 */
public class TicketsSelectActivity extends BaseActivity<TicketsSelectModel, TicketsSelectView, TicketsSelectPresenter>
        implements TicketsSelectView, ItemTicketAdapter.TicketsListener, CancelOrdenListener
                , OnSelectCardPromotionListener, OnInsertFolioPromotionListener, OnCloseDialogAnimateCardListener, OnShowLayoutHelpListener {


    @BindView(R.id.tickets_container)
    LinearLayout llTicketsContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tickets)
    RecyclerView tickets;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.ll_come_back)
    LinearLayout llComeBack;
    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.loading)
    LinearLayout loading;

    @BindView(R.id.iv_slide_up)
    ImageView ivSlideUpOpen;

    @BindView(R.id.rl_bg_collapse)
    RelativeLayout rlBgCollapse;

    @BindView(R.id.rl_data_card)
    RelativeLayout rlDataCard;

    @BindView(R.id.rl_delete_type_card_folio)
    RelativeLayout rlDeleteTypeCardFolio;

    @BindView(R.id.iv_delete_card_folio)
    ImageView ivDeleteCardFolio;

    @BindView(R.id.ll_delete_folio_card)
    LinearLayout llDeleteFolioCard;

    @BindView(R.id.iv_have_card_promotion)
    ImageView ivHaveCardPromotion;

    @BindView(R.id.rl_data_folio_added_help)
    RelativeLayout rlDataFolioAddedHelp;

    @BindView(R.id.rl_data_folio_added)
    RelativeLayout rlDataFolioAdded;

    @BindView(R.id.tv_change_card_folio)
    CinepolisTextView tvChangeCardFolio;

    @BindView(R.id.tv_number_folio)
    CinepolisTextView tvNumberFolio;

    @BindView(R.id.iv_bg_other)
    ImageView ivBgOther;

    @BindView(R.id.rl_data_card_folio)
    RelativeLayout rlDataCardFolio;

    @BindView(R.id.tv_type_card)
    CinepolisTextView tvTypeCArd;

    @BindView(R.id.tv_maximo_tickets)
    TextView tvMaximoTickets;

    @BindView(R.id.layout_main)
    CoordinatorLayout layoutMain;

    @BindView(R.id.tv_delete_type_card_folio)
    CinepolisTextView tvDeleteTypeCardFolio;

    @BindView(R.id.booking_fee_content)
    LinearLayout llBookingFeeContent;
    @BindView(R.id.tv_booking_fee_message)
    TextView tvBookingFeeMessage;
    @BindView(R.id.lbl_total)
    TextView lblTotal;
    @BindView(R.id.lbl_taxes)
    TextView lblTaxes;

    /**
     * Read once in onCreate from the "Settings" preference and used only for the booking-fee
     * banner; updateTaxesLabel and onViewBenefit read the same preference again themselves.
     */
    private ConfigurationResponse configurationResponse;

    public static final int TICKETS_REQUEST_CODE = 100;
    public static final int SUGGESTION_FOOD_CODE = 120;
    /**
     * Request code for CompraActivity, started from onSeats and onSeatsSelect; onActivityResult
     * handles only this code and passes every other code to the superclass.
     */
    private static final int COMPRA_REQUEST_CODE = 1;


    private ShowtimeDetails showtimeDetails;
    private String showtimeId;

    private SelectCardPromotionDialog selectCardPromotionDialog;
    private InsertFolioPromotionDialog insertFolioPromotionDialog;

    private AreaTicketAdapter areaTicketAdapter;
    private String cinemaId;

    /**
     * Every ticket the adapter has reported through setSelected, keyed by ticket code, including
     * tickets whose quantity has since dropped to zero. Quantities are read from these Ticket
     * objects when Next is pressed, so the map is the source for getSeats and for the adult,
     * family and minimum checks.
     */
    private HashMap<String, Ticket> ticketsSelectedMap = new HashMap<>();
    /**
     * Rebuilt by getSeats from ticketsSelectedMap, and the same instance is handed to the adapter
     * in onTickets and sent as "tickets_details". clearTicketsOnReload replaces it with a fresh
     * ArrayList, which keeps the cast in onSeats valid.
     */
    private List<TicketSelected> ticketsSelected = new ArrayList<>();

    private String formatName;

    /**
     * Largest getCantidadMaxima over all tickets of the last response, set in setMaximoTickets.
     * changeListener rejects any addition that would push totalBoletos above it.
     */
    private int numeroMaximoTickets;
    /**
     * Running ticket count and price sum changed by changeListener and reset to 0 by
     * clearTicketsOnReload and deleteFolio; precioTotal is passed through
     * CurrencyUtils.getTotalFloat before it is displayed.
     */
    private int totalBoletos = 0;
    private int precioTotal = 0;

    private ProgressDialog progressDialogSeats;
    private boolean isReady = true;
    /**
     * True from the moment getSeats sends the seats request until onSeats or onSeatsSelect handles
     * the answer; onPause reads it to cancel an order left in between.
     */
    private boolean isClickNext;
    /**
     * Set in onActivityResult when CompraActivity ends the session; after that, onDelete and
     * onDeleteError stop reloading tickets.
     */
    private boolean isCanceled = false;

    /**
     * Promotion list held by the application object, refreshed in onViewBenefit and handed to
     * SelectCardPromotionDialog.
     */
    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;
    /**
     * Promotion whose folio is currently applied, or null. Its code and name decide the club-card
     * checks on Next and the extras sent to CompraActivity.
     */
    private FoliosRedemptionResponse foliosRedemptionSelect;
    private PaseAnual anualPass;
    /**
     * Tracks whether the collapsible folio panel is expanded; only the end of the slide animations
     * and deleteFolio change it.
     */
    private boolean isOpenViewCardFolio = false;
    /**
     * True while a folio card is shown. It keeps onViewBenefit from touching the promotion button
     * and decides that button's visibility in showFullScreenError.
     */
    private boolean isAddFolioButtonHidden = false;
    private List<TicketsArea> ticketsAreas = new ArrayList<>();
    /**
     * Natural height of the folio panel, recorded only by animateLayoutClose. animateLayoutOpen
     * slides to this value, so before the first close it is 0 and an open would animate from 0 to
     * 0.
     */
    private int measuredHeight;
    private String folioSelected;
    private boolean isFromPaseAnualActivity = false;
    /**
     * Filled by getSeats from a combo ticket and forwarded to CompraActivity only by onSeats.
     */
    private int idComboLunes = 0, maxQuantity = 0;
    private int totalPriceComboLunes = 0;
    private boolean isBuyWithAnnualPass;

    /**
     * Screen and cinema type are set in onCreate; the same object is attached to each tickets and
     * seats request and to both CompraActivity intents.
     */
    AppDynamics appDynamics = new AppDynamics();

    @Override
    protected int getLayout() {
        return R.layout.activity_tickets_select;
    }

    /**
     * Reads the annual pass and showtime details from the intent and stores them in the new model.
     * getExtras() has no null check here, so an intent without extras throws a
     * NullPointerException.
     */
    @Override
    protected TicketsSelectModel createPresentationModel() {
        TicketsSelectModel model = new TicketsSelectModel();
        // Returns the "anualPass" extra when the key is present, otherwise null; like
        // createPresentationModel it expects extras to be non-null.
        anualPass = getAnualPass();
        showtimeDetails = (ShowtimeDetails) getIntent().getExtras().getSerializable("showtime_details");
        model.setShowtimeDetails(showtimeDetails);
        model.setAnualPass(anualPass);
        return model;
    }

    private PaseAnual getAnualPass() {
        PaseAnual pass = null;
        if (getIntent().getExtras().containsKey("anualPass"))
            pass = (PaseAnual) getIntent().getExtras().getSerializable("anualPass");
        return pass;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The state bundle comes from SaveStateUtil under this class name instead of
        // savedInstanceState, pairing with onSaveInstanceState, which stores outState under the
        // same key.
        super.onCreate(CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()));
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        setUpToolBar();

        // The remaining ids come from the same extras; anualPass is read again here from the key
        // getAnualPass used.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showtimeId = extras.getString("showtime_id");
            cinemaId = extras.getString("cinema_id");
            formatName = extras.getString("formatName");
            anualPass = (PaseAnual) extras.get("anualPass");
            isFromPaseAnualActivity = extras.getBoolean("fromPaseAnualActivity");
        }

        // showtimeDetails is not read from this bundle but was set in createPresentationModel; if
        // it were null this line would throw.
        appDynamics.setScreen("Sala " + showtimeDetails.getShowtime().getScreen());
        appDynamics.setCinemaType(formatName);

        // Clicks are routed through the AppDynamics instrumentation wrapper to the single
        // onClickListener field. That field is initialized when the instance is constructed, so it
        // already exists here.
        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(llComeBack,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(ivHaveCardPromotion,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(tvChangeCardFolio,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(ivDeleteCardFolio,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(rlDataFolioAddedHelp,onClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(rlDeleteTypeCardFolio,onClickListener);

        // Deserialized application settings; null is allowed and only hides the booking-fee
        // banner.
        configurationResponse = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");


        // The adapter starts on an empty area list and a maximum that has not been set; onTickets
        // later replaces it with one built from the response.
        areaTicketAdapter = new AreaTicketAdapter(TicketsSelectActivity.this, ticketsAreas, showtimeDetails.getCinema(), this);
        tickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tickets.setAdapter(areaTicketAdapter);
        tickets.setNestedScrollingEnabled(false);
        tickets.setFocusable(false);
        llTicketsContainer.requestFocus();

        InstrumentationCallbacks.setOnClickListenerCalled(btnAdelante, onClickListener);

        // Shows the total as zero before any ticket is loaded.
        total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), 0)));

        // Next stays disabled until setSelected or onUpdateQuantity find a valid selection.
        disableNextButton();
        App.getInstance().getAmazonAnalytics().logEvent(getString(R.string.tickets_analytics));

        ivSlideUpOpen.setImageDrawable(getContext().getDrawable(R.drawable.arrow_up_anim));
        foliosRedemptionResponseList = CinepolisApplication.getInstance().getFoliosRedemptionResponseList();

        // Clears the loyalty and combo flags so values left by an earlier purchase do not reach
        // later screens.
        App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY",false);
        App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);

        showBookingFeeMessage();
        updateTaxesLabel();

        // Margins equal the system bar insets; for example, a 63-pixel top bar and a 126-pixel
        // navigation bar give a 63-pixel top margin and a 126-pixel bottom margin on layout_main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_main), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Apply the insets as a margin to the view.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            // Return CONSUMED so the insets don't keep passing
            // down to descendant views.
            return WindowInsetsCompat.CONSUMED;
        });

    }

    /**
     * The banner appears only when the settings carry a non-empty bookingFeeMeesage; otherwise its
     * visibility is left as the layout defines it.
     */
    private void showBookingFeeMessage(){
        if(configurationResponse != null && configurationResponse.others != null &&
                configurationResponse.others.bookingFeeMeesage != null &&
                !configurationResponse.others.bookingFeeMeesage.isEmpty()){
            tvBookingFeeMessage.setText(configurationResponse.others.bookingFeeMeesage);
            llBookingFeeContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats managementBills into the tickets_taxes string, renders it as HTML and sets
     * LinkMovementMethod so links inside the text respond to taps. Without settings the label
     * keeps its layout text.
     */
    private void updateTaxesLabel(){
        ConfigurationResponse cResponse = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        if(cResponse != null && cResponse.purchases != null && cResponse.purchases.managementBills != null){
            String html = String.format(getString(R.string.tickets_taxes), cResponse.purchases.managementBills);
            lblTaxes.setText(Html.fromHtml(html));
            lblTaxes.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Loads tickets only while the model holds no tickets request. If an annual pass was passed in
     * and the promotion list has a "pase-anual" entry, that pass is applied at once as a folio
     * with the entry's first bin, so the first response already carries pass pricing. Otherwise a
     * plain tickets request is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(getPresenter().getPresentationModel().getTicketsRequest() == null ){
            FoliosRedemptionResponse response = getAnnualPassRedemption(foliosRedemptionResponseList);
            if (anualPass != null && foliosRedemptionResponseList != null && foliosRedemptionResponseList.size() > 0 && response != null) {
                onInsertFolioPromotion(response, response.getBins().get(0), anualPass.getNumber(), anualPass.getPin());
                preferencesHelper.saveBoolean("ANNUAL_PASS_ENABLED", true);
            } else {
                getPresenter().getTickets(getTicketsRequest());
            }
        }
        // Registers this activity for onDelete and onDeleteError on every resume.
        App.getInstance().setCancelOrdenListener(this);
        if (showtimeDetails != null) {
            CinepolisApplication.getInstance().getGaController().initEcommerce(showtimeDetails.getCinema().getName());
            CinepolisApplication.getInstance().getGaController().setMovieName(showtimeDetails.getMovie().getName());
        }
        lblTotal.setText(CurrencyUtils.typeTaxWithTotal(this));

    }

    /**
     * Linear scan that treats a null list as empty and returns the first item whose code is
     * "pase-anual", or null. Each item's code must be non-null because equals is called on it.
     */
    private FoliosRedemptionResponse getAnnualPassRedemption(List<FoliosRedemptionResponse> dataList) {
        for (FoliosRedemptionResponse item : dataList != null ? dataList : new ArrayList<FoliosRedemptionResponse>()) {
            if (item.getCode().equals("pase-anual")) {
                return item;
            }
        }
        return null;
    }


    /**
     * Stores the bundle under the class name for the restore in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onSeats and onSeatsSelect clear isClickNext before starting CompraActivity. So this
        // cancels only when the screen is left after Next but before the seats response arrived.
        if (isClickNext) {
            isClickNext = false;
            App.getInstance().cancelOrden();
        }
    }

    /**
     * Handles the return from CompraActivity. On a cancel or a combo back-out it cancels the order
     * and clears the loyalty and combo flags.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case COMPRA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_CANCELED || resultCode == ProductoActivity.RESULT_BACK_COMBO_LUNES) {
                    App.getInstance().cancelOrden();
                    App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY",false);
                    App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
                    if (data != null) {
                        // A missing "EndSession" extra counts as true. For example,
                        // RESULT_CANCELED with that extra set to true finishes this screen, while
                        // RESULT_BACK_COMBO_LUNES with it reloads tickets. With the extra set to
                        // false neither happens.
                        boolean endSession = data.getBooleanExtra("EndSession", true);
                        if (endSession) {
                            isCanceled = true;
                            if (resultCode == Activity.RESULT_CANCELED)
                                finish();
                            else
                                getPresenter().getTickets(getTicketsRequest());
                        }
                    }else {
                        // With no result intent at all, only the loading view is shown.
                        showLoading();
                    }
                    App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * One listener serves every clickable view and dispatches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete_card_folio:
                    // Reveals the delete-confirmation overlay from the centre of the delete icon.
                    openAnimateDeleteFolio(llDeleteFolioCard);
                    break;
                case R.id.rl_data_folio_added_help:
                    // Toggles the folio panel and swaps the arrow drawable to match. The drawable
                    // may be null, so it is started only when created.
                    if (!isOpenViewCardFolio) {
                        animateLayoutOpen(rlBgCollapse);
                        final AnimatedVectorDrawableCompat d5 = AnimatedVectorDrawableCompat.create(TicketsSelectActivity.this, R.drawable.arrow_down_anim);
                        ivSlideUpOpen.setImageDrawable(d5);
                        if (d5 != null)
                            d5.start();
                    } else {
                        animateLayoutClose(rlBgCollapse);
                        final AnimatedVectorDrawableCompat d6 = AnimatedVectorDrawableCompat.create(TicketsSelectActivity.this, R.drawable.arrow_up_anim);
                        ivSlideUpOpen.setImageDrawable(d6);
                        if (d6 != null)
                            d6.start();
                    }
                    break;
                case R.id.ll_come_back:
                    closeAnimateDeleteFolio(llDeleteFolioCard);
                    break;
                case R.id.iv_have_card_promotion:
                case R.id.tv_change_card_folio:

                    // The dialog field doubles as a tap guard: it is nulled 1000 ms after showing,
                    // so repeated taps within that second open no second dialog.
                    if (selectCardPromotionDialog == null) {
                        selectCardPromotionDialog = new SelectCardPromotionDialog();
                        selectCardPromotionDialog.setData(foliosRedemptionResponseList, TicketsSelectActivity.this);
                        selectCardPromotionDialog.show(getSupportFragmentManager(), "SelectCardPromotionDialog");
                        new Handler().postDelayed(() -> {
                            selectCardPromotionDialog = null;
                        }, 1000);
                    }
                    break;
                case R.id.btn_next:

                    if (totalBoletos > 0) {
                        // For the promotion matched by this name, every ticket at a positive
                        // quantity must be an adult type, with at least one such ticket. If not,
                        // the user is asked whether to drop the promotion. "Yes" removes the folio
                        // without reloading tickets and fetches seats with the current selection.
                        // The break keeps getSeats from running before the user answers.
                        if (foliosRedemptionSelect != null && foliosRedemptionSelect.getName().equalsIgnoreCase(getString(R.string.club_carrefour_name))) {
                            if (!hasAdultSeatAdded()) {
                                DialogBuilder.showQuestionDialog(getString(R.string.club_carrefour_tickets_select_error),
                                        getString(R.string.si),
                                        getString(R.string.no),
                                        getContext(), false, new DialogBuilder.AlertAction() {
                                            @Override
                                            public void PositiveMethod(DialogInterface dialog, int id) {
                                                deleteCarrefourFolio();
                                                getSeats();
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void NegativeMethod(DialogInterface dialog, int id) {
                                                dialog.dismiss();

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                ;
                                break;
                            }
                        }
                        // Runs when no club-card promotion is selected, or when the selection
                        // passes the adult check.
                        getSeats();
                    } else {
                        // Pressing Next with zero tickets only shows an alert; no seats request is
                        // sent.
                        DialogBuilder.showAlertDialog(getString(R.string.tickets_select_empty), getString(R.string.accept), getContext(), true);
                    }
                    break;

                // Confirming the delete drops the folio and reloads the normal tickets through
                // deleteFolio.
                case R.id.rl_delete_type_card_folio:
                    deleteFolio();
                    break;
            }

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow finishes the activity; other items go to the superclass.
        return item.getItemId() == android.R.id.home ? goBack() : super.onOptionsItemSelected(item);
    }

    private boolean goBack() {
        finish();
        return true;
    }

    /**
     * Compares the first five characters of cardFolio with every bin of every promotion. The first
     * match also becomes foliosRedemptionSelect and is returned; with no match a new empty Bins
     * comes back and the selection is unchanged. A folio shorter than five characters makes
     * substring throw.
     */
    private Bins getDataSearchBins(String cardFolio) {
        Bins bins = new Bins();
        List<FoliosRedemptionResponse> dataBins = CinepolisApplication.getInstance().getFoliosRedemptionResponseList();
        String cardFirstNumbers = cardFolio.substring(0, 5);
        for (FoliosRedemptionResponse object : dataBins) {
            for (Bins value : object.getBins()) {
                if (value.getBin().equals(cardFirstNumbers)) {
                    foliosRedemptionSelect = object;
                    return value;
                }
            }
        }
        return bins;
    }

    /**
     * Reuses the request stored in the model when there is one, which carries its folio or, after
     * deleteFolio, none. Otherwise it builds a request without a folio from the ids read in
     * onCreate, with "ES" as the country when none is saved.
     */
    private TicketsRequest getTicketsRequest() {
        final TicketsRequest request = getPresenter().getPresentationModel().getTicketsRequest();
        if (request != null)
            return request;
        final TicketsRequest ticketsRequest = new TicketsRequest();
        ticketsRequest.setCinemaId(cinemaId);
        ticketsRequest.setShowtimeId(showtimeId);

        ticketsRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        ticketsRequest.setAppDynamics(appDynamics);
        return ticketsRequest;
    }

    private void setUpToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.tickets_select_title_toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Each response replaces the adapter, clears all selections and recomputes the ticket maximum.
     * A response to a folio request shows the folio card, is stored as the folio response, reports
     * success to the insert dialog and, for an annual pass, opens the panel briefly and closes it
     * after 1.5 s. Any other response is stored as the original tickets.
     */
    @Override
    public void onTickets(@NonNull TicketsResponse tickets) {

        areaTicketAdapter = new AreaTicketAdapter(TicketsSelectActivity.this, tickets.getTicketAreas(), showtimeDetails.getCinema(), this);
        this.tickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.tickets.setAdapter(areaTicketAdapter);
        this.tickets.setNestedScrollingEnabled(false);
        this.tickets.setFocusable(false);

        ticketsSelectedMap.clear();

        // Passing true always resets the counters and replaces ticketsSelected, so the
        // setTicketsSelected call at the end hands the adapter the new empty list.
        clearTicketsOnReload(true);
        setMaximoTickets(tickets);

        if (getPresenter().getPresentationModel().isRequestFolio()) {
            showDataFolio();
            getPresenter().getPresentationModel().setRequestFolio(false);
            getPresenter().getPresentationModel().setTicketsResponseFolio(tickets);
            if (insertFolioPromotionDialog != null) {
                // The dialog is told only while it is still attached to a context, since it may
                // already be dismissed.
                if (insertFolioPromotionDialog.getContext() != null)
                    insertFolioPromotionDialog.statusResponseAnimate(true, null);
            }
            if (anualPass != null) {
                if (measuredHeight > 0 && !isOpenViewCardFolio)
                    animateLayoutOpen(rlBgCollapse);
                new Handler().postDelayed(() -> animateLayoutClose(rlBgCollapse), 1500);
            }
        } else {
            getPresenter().getPresentationModel().setTicketsResponseOriginal(tickets);
        }
        areaTicketAdapter.setTicketsSelected(ticketsSelected);
    }


    /**
     * Because && binds tighter than ||, the reset runs when different is true, or when an adapter
     * exists and nothing is selected. The reset zeroes the count and price, swaps in a new list,
     * clears the map and shows a zero total.
     */
    private void clearTicketsOnReload(Boolean different) {
        if (different || areaTicketAdapter != null && ticketsSelected.isEmpty()) {
            totalBoletos = 0;
            precioTotal = 0;
            this.ticketsSelected = new ArrayList<>();
            ticketsSelectedMap.clear();
            total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(precioTotal))));
        }
    }

    /**
     * Seats response for the plain flow. It clears isClickNext so onPause will not cancel the
     * order, then starts CompraActivity with the selection, the settings, the ticket response and
     * the combo values that getSeats stored.
     */
    @Override
    public void onSeats(SeatsResponse seatsResponse) {
        CinepolisApplication.getInstance().getPreferences().saveBoolean("KEY_BACK_VIEW_TICKETS", true);
        isClickNext = false;
        getPresenter().sendEcommerceStep();
        final Intent i = new Intent(this, CompraActivity.class);
        i.putExtra("seats_response", seatsResponse);
        i.putExtra("showtime_details", showtimeDetails);
        // The cast holds because every assignment to ticketsSelected in this class is an
        // ArrayList.
        i.putExtra("tickets_details", ((ArrayList<TicketSelected>) ticketsSelected));
        i.putExtra("tickets_settings", getPresenter().getPresentationModel().getTicketsSettings());
        i.putExtra("tickets_response", getPresenter().getPresentationModel().getTicketsResponse());
        i.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());
        i.putExtra("isZeroTicket", getPresenter().getPresentationModel().isZeroTicket());
        i.putExtra("isAllocateSeating", seatsResponse.isAllocateSeating());
        i.putExtra("addFoods", false);
        i.putExtra("idComboLunes", idComboLunes);
        i.putExtra("maxQuantity", maxQuantity);
        i.putExtra("totalPriceComboLunes", totalPriceComboLunes);
        i.putExtra("AppDynamics", appDynamics);
        // When the selected promotion's code matches the club-card code resource, the entered
        // folio goes along as an extra.
        if (foliosRedemptionSelect != null && foliosRedemptionSelect.getCode().equalsIgnoreCase(getString(R.string.club_carrefour_code)))
            i.putExtra("clubCarrefourCard", folioSelected);
        startActivityForResult(i, COMPRA_REQUEST_CODE);

    }

    /**
     * Seats response that also carries a selection response. When showAlertaAlimentos is true,
     * CompraActivity starts only after the user answers the food question, with "addFoods" set
     * from the answer; otherwise it starts at once with "addFoods" false.
     */
    @Override
    public void onSeatsSelect(SeatsSelectResponse seatsSelectResponse, SeatsResponse seatsResponse) {
        isClickNext = false;
        getPresenter().sendEcommerceStep();
        final Intent i = new Intent(this, CompraActivity.class);
        i.putExtra("seats_response", seatsResponse);
        i.putExtra("showtime_details", showtimeDetails);
        i.putExtra("tickets_details", ((ArrayList<TicketSelected>) ticketsSelected));
        i.putExtra("isZeroTicket", getPresenter().getPresentationModel().isZeroTicket());
        i.putExtra("isAllocateSeating", seatsResponse.isAllocateSeating());
        i.putExtra("SeatsSelectResponse", seatsSelectResponse);
        i.putExtra("AppDynamics", appDynamics);
        if (foliosRedemptionSelect != null && foliosRedemptionSelect.getCode().equalsIgnoreCase((getString(R.string.club_carrefour_code))))
            i.putExtra("club_carrefour_card", folioSelected);
        if (showAlertaAlimentos()) {
            DialogBuilder.showQuestionDialog(getString(R.string.dialog_question_food_selection), getString(R.string.si), getString(R.string.no), this, false, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    i.putExtra("addFoods", true);
                    startActivityForResult(i, COMPRA_REQUEST_CODE);
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    i.putExtra("addFoods", false);
                    startActivityForResult(i, COMPRA_REQUEST_CODE);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            i.putExtra("addFoods", false);
            startActivityForResult(i, COMPRA_REQUEST_CODE);
        }

    }

    /**
     * Handles any presenter error. If a folio request failed, the folio selection and flags are
     * dropped and the error goes to the insert dialog when one exists, or else to an alert. Any
     * other failure hides the promotion button and shows an alert. Accepting an alert runs
     * checkQuittingScreen, and the isFinishing checks avoid showing a dialog on a closing
     * activity.
     */
    @Override
    public void showFullScreenError(String error, boolean quitScreen) {
        if (progressDialogSeats != null)
            progressDialogSeats.cancel();
        // The promotion button comes back only if no folio card is currently shown.
        if (isAddFolioButtonHidden) ivHaveCardPromotion.setVisibility(View.GONE);
        else ivHaveCardPromotion.setVisibility(View.VISIBLE);

        if (getPresenter().getPresentationModel().isRequestFolio()) {
            hideLoading();
            foliosRedemptionSelect = null;
            folioSelected = null;
            getPresenter().getPresentationModel().setRequestFolio(false);
            App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY",false);
            App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
            if (insertFolioPromotionDialog != null) {
                insertFolioPromotionDialog.statusResponseAnimate(false, error);
            } else if (!isFinishing()) {
                DialogBuilder.showAlertDialog(error, getString(R.string.accept),this,false,(dialog, id) -> checkQuittingScreen(dialog,quitScreen));
                App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("TicketSelect", error, DateUtil.getNowTimeWithSeconds()));
            }
        } else {
            ivHaveCardPromotion.setVisibility(View.GONE);
            if (!isFinishing()) {
                DialogBuilder.showAlertDialog(error, getString(R.string.accept),this,false,(dialog, id) -> checkQuittingScreen(dialog,quitScreen));
                App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("TicketSelect", error, DateUtil.getNowTimeWithSeconds()));
            }
        }
    }

    /**
     * isReady becomes true only after the presenter reports both the tickets response and the
     * settings.
     */
    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
        tickets.setVisibility(View.VISIBLE);
        if (getPresenter().hasGotTicketsResponse() && getPresenter().hasGotTicketSettings())
            isReady = true;
    }

    @Override
    public void showLoading() {
        // The promotion button is hidden while loading; onViewBenefit decides whether it returns.
        ivHaveCardPromotion.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        tickets.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingSeats() {
        if (progressDialogSeats != null)
            progressDialogSeats.cancel();
    }

    /**
     * The dialog is kept so hideLoadingSeats and showFullScreenError can cancel it.
     */
    @Override
    public void showLoadingSeats() {
        progressDialogSeats = DialogBuilder.showProgressDialog(getString(R.string.tickets_get_seats), getContext(), false);
    }

    /**
     * Shows the alerts one at a time: dismissing the alert at position shows position + 1. For
     * example, with three alerts starting at 0, the dialogs appear in order 0, 1, 2 and the chain
     * stops when 3 is not below the size.
     */
    @Override
    public void showTicketAlert(@NonNull List<TicketAlert> alerts, final int position) {
        final TicketAlert alert = alerts.get(position);

        DialogBuilder.showAlertDialog(alert.getTitle(), alert.getMessage(), getString(R.string.accept), this, true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int pos = position + 1;
                if (pos < alerts.size())
                    showTicketAlert(alerts, pos);
            }
        });
    }

    /**
     * The adapter asks whether a quantity change may happen. An addition is accepted only if the
     * new count stays within numeroMaximoTickets, and a removal only if the count stays at or
     * above zero. For example, with a maximum of 10 and 8 selected, adding 3 gives 11 and returns
     * false, while adding 2 gives 10 and returns true. On acceptance the total text and the
     * zero-ticket flags are updated.
     */
    @Override
    public boolean changeListener(int cantidad, int precio, boolean isRemove) {
        if (totalBoletos + cantidad <= numeroMaximoTickets && !isRemove) {
            if (!isRemove) {
                totalBoletos += cantidad;
                precioTotal += precio;
            } else {
                totalBoletos -= cantidad;
                precioTotal -= precio;
            }
            total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(precioTotal))));
            // A total of zero turns on zero-ticket mode; either way the buy-with-annual-pass flag
            // is cleared.
            if (CurrencyUtils.getTotalFloat(precioTotal) == 0) {
                getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                getPresenter().getPresentationModel().setZeroTicket(true);
                App.getInstance().getPrefs().saveBoolean("KEY_CHANGE_ZERO_TICKET", true);
            } else {
                getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                getPresenter().getPresentationModel().setZeroTicket(false);
                App.getInstance().getPrefs().saveBoolean("KEY_CHANGE_ZERO_TICKET", false);
            }
            return true;
        } else {
            // Removal branch: removing 2 with 1 selected would give -1, so nothing changes and the
            // method returns false.
            if (totalBoletos - cantidad >= 0 && isRemove) {

                if (!isRemove) {
                    totalBoletos += cantidad;
                    precioTotal += precio;
                } else {
                    totalBoletos -= cantidad;
                    precioTotal -= precio;
                }
                total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), CurrencyUtils.getTotalFloat(precioTotal))));
                if (CurrencyUtils.getTotalFloat(precioTotal) == 0) {
                    getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                    getPresenter().getPresentationModel().setZeroTicket(true);
                    App.getInstance().getPrefs().saveBoolean("KEY_CHANGE_ZERO_TICKET", true);
                } else {
                    getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                    getPresenter().getPresentationModel().setZeroTicket(false);
                    App.getInstance().getPrefs().saveBoolean("KEY_CHANGE_ZERO_TICKET", false);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSelectedTickets() {
        return totalBoletos;
    }

    /**
     * Shows a ticket's message only when the ticket is reported at quantity zero. A family
     * ticket's message is skipped if a family ticket already has a positive quantity. The ticket
     * then enters the map under its code only if the code is new, so the Next state is re-checked
     * here only on that first insert.
     */
    @Override
    public void setSelected(Ticket ticket) {
        if (ticket.getMessage() != null && !ticket.getMessage().isEmpty()) {
            if (ticket.getCantidadSeleccionada() == 0) {
                if (ticket.getTypeTicket().toLowerCase().contains(getString(R.string.type_ticket_family))
                        || ticket.getType().toLowerCase().contains(getString(R.string.type_ticket_family))) {
                    if (!hasFamilySeatAdded()) {
                        DialogBuilder.showAlertDialog(ticket.getMessage(), getString(R.string.accept), getContext(), true);
                    }
                } else {
                    DialogBuilder.showAlertDialog(ticket.getMessage(), getString(R.string.accept), getContext(), true);
                }
            }
        }

        if (ticketsSelectedMap.get(ticket.getCodeTicket()) == null) {
            ticketsSelectedMap.put(ticket.getCodeTicket(), ticket);
            if (minTicketsAccountAdded()) {
                enableNextButton();
            } else {
                disableNextButton();
            }
        }
    }

    /**
     * Drops the ticket from the map, so getSeats and the selection checks no longer see it.
     */
    @Override
    public void removeItem(Ticket ticket) {
        ticketsSelectedMap.remove(ticket.getCodeTicket());
    }

    /**
     * Next is enabled only with at least one ticket and every mapped ticket at or above its
     * minimum quantity.
     */
    @Override
    public void onUpdateQuantity() {
        if (totalBoletos > 0 && minTicketsAccountAdded()) {
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    /**
     * A ticket counts as family when its lowercased typeTicket or type contains the family string
     * resource and its quantity is positive; the scan stops at the first one found.
     */
    private boolean hasFamilySeatAdded() {
        boolean hasFamilySeatAdded = false;
        for (Map.Entry<String, Ticket> entry : ticketsSelectedMap.entrySet()) {
            if (entry.getValue().getTypeTicket().toLowerCase().contains(getString(R.string.type_ticket_family))
                    || entry.getValue().getType().toLowerCase().contains(getString(R.string.type_ticket_family))) {
                if (entry.getValue().getCantidadSeleccionada() > 0) {
                    hasFamilySeatAdded = true;
                    break;
                }
            }
        }
        return hasFamilySeatAdded;
    }

    /**
     * True only when at least one ticket has a positive quantity and every such ticket is an adult
     * type. For example, two adults give true, two adults and one child give false, and all
     * quantities at zero give false.
     */
    private boolean hasAdultSeatAdded() {
        boolean hasAdultSeatAdded = false;
        for (Map.Entry<String, Ticket> entry : ticketsSelectedMap.entrySet()) {
            // Tickets at zero quantity are skipped; any selected non-adult ticket fails the check.
            if (entry.getValue().getCantidadSeleccionada() <= 0) {
                continue;
            }
            if (!entry.getValue().getTypeTicket().toLowerCase().contains(getString(R.string.type_ticket_adult))
                    && !entry.getValue().getType().toLowerCase().contains(getString(R.string.type_ticket_adult))) {
                return false;
            }
            hasAdultSeatAdded = true;
        }
        return hasAdultSeatAdded;
    }

    /**
     * Checks every mapped ticket, including those at zero. A ticket at 0 with a minimum of 2
     * fails, while an empty map passes.
     */
    private boolean minTicketsAccountAdded() {
        for (Map.Entry<String, Ticket> entry : ticketsSelectedMap.entrySet()) {

            if (entry.getValue().getCantidadSeleccionada() < entry.getValue().getCantidadMinima()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the promotion button's visibility unless a folio card is shown. The button is hidden
     * when the ticket settings disable "benefit" or the app features lack "benefits", and shown
     * only when the promotion list is non-empty. The stored settings must be non-null, because
     * their features are read directly.
     */
    @Override
    public void onViewBenefit() {
        if (!isAddFolioButtonHidden) {
            foliosRedemptionResponseList = CinepolisApplication.getInstance().getFoliosRedemptionResponseList();
            TicketsSettingsResponse settingsResponse = getPresenter().getPresentationModel().getTicketsSettings();
            ConfigurationResponse config = (ConfigurationResponse) CinepolisApplication.getInstance().getPreferences().getSerializable("Settings");
            if (settingsResponse != null && settingsResponse.getPaymentMethodsDisabled().contains("benefit") || !config.features.contains("benefits")) {
                ivHaveCardPromotion.setVisibility(View.GONE);

            } else if (foliosRedemptionResponseList != null && !foliosRedemptionResponseList.isEmpty()) {
                ivHaveCardPromotion.setVisibility(View.VISIBLE);
            } else {
                ivHaveCardPromotion.setVisibility(View.GONE);
            }

        }
    }


    /**
     * The promotion button is hidden when the benefits lookup fails.
     */
    @Override
    public void onBenefitError() {
        ivHaveCardPromotion.setVisibility(View.GONE);
    }

    /**
     * Enabled and disabled states differ only in alpha and clickability; the listener stays
     * attached.
     */
    private void enableNextButton() {
        btnAdelante.setAlpha(1);
        btnAdelante.setClickable(true);
    }

    private void disableNextButton() {
        btnAdelante.setAlpha(0.5f);
        btnAdelante.setClickable(false);
    }

    /**
     * Rebuilds ticketsSelected in place with only tickets whose quantity is positive. It is the
     * same list instance given to the adapter at the last onTickets call. isClickNext stays true
     * until onSeats or onSeatsSelect, so leaving the screen in between cancels the order in
     * onPause.
     */
    private void getSeats() {
        // Set first, so leaving the screen at any point before the seats answer arrives cancels
        // the order in onPause.
        isClickNext = true;
        ticketsSelected.clear();
        // Reset before the loop, then set to true if any selected ticket is a folio ticket.
        App.getInstance().getPrefs().saveBoolean("KEY_FOLIO_PROMOTION",false);
        for (Map.Entry<String, Ticket> entry : ticketsSelectedMap.entrySet()) {
            // Tickets at zero quantity stay in the map but are left out of the request.
            if (entry.getValue().getCantidadSeleccionada() > 0) {

                if(entry.getValue().isFolio()){
                    App.getInstance().getPrefs().saveBoolean("KEY_FOLIO_PROMOTION",true);
                }

                ticketsSelected.add(new TicketSelected(entry.getKey(), entry.getValue().getCantidadSeleccionada(),
                        entry.getValue().getTypeTicket(), entry.getValue().getPrice(), entry.getValue().getAreaName(), formatName));
                // For a combo ticket, its first product id, maximum quantity and price are kept
                // for CompraActivity, and its flag is set. If several combo tickets were selected,
                // the one iterated last wins, and iteration order is not fixed.
                if(entry.getValue().getType().equals(getString(R.string.type_ticket_combo_lunes))){
                    idComboLunes = entry.getValue().getProducts().get(0).getId();
                    maxQuantity = entry.getValue().getCantidadMaxima();
                    totalPriceComboLunes = entry.getValue().getPrice();
                    App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",true);
                }
            }
        }


        // The session id comes from the tickets response stored in the model, so a tickets
        // response must have arrived before Next.
        SeatsRequest request = new SeatsRequest(getPresenter().getPresentationModel().getTicketsResponse().getSessionId(), preferencesHelper.getString("current.country", "ES"), cinemaId,
                showtimeId, false, true, ticketsSelected, appDynamics);
        getPresenter().getSeats(request);
        // Both analytics events use the list just built and the current precioTotal.
        App.getInstance().getGaController().sendAddToCart(AnalyticsUtils.getAddToCartData(showtimeDetails, ticketsSelected, precioTotal));
        App.getInstance().getGaController().sendBeginCheckout(AnalyticsUtils.getBeginCheckoutData(showtimeDetails, ticketsSelected, 1, getString(R.string.analytics_checkout_step_1)));

    }

    /**
     * The food question is asked only when the cinema sells food in some form, the showtime is
     * today, and the seats response in the model uses allocated seating.
     */
    private boolean showAlertaAlimentos() {
        if (showtimeDetails.getCinema().getSettings().getTypeFoodSales().equals("none"))
            return false;
        if (!DateUtil.isShowtimeToday(showtimeDetails.getShowtime().getDatetime()))
            return false;
        return getPresenter().getPresentationModel().getSeatsResponse().isAllocateSeating();
    }

    /**
     * The maximum is the largest per-ticket maximum across all areas. For example, tickets with
     * maxima 4, 10 and 6 give 10. The maximum is shown in the label and passed to the adapter.
     */
    private void setMaximoTickets(@NonNull TicketsResponse tickets) {
        this.numeroMaximoTickets = 0;
        for (TicketsArea area : tickets.getTicketAreas()) {
            for (Ticket ticket : area.tickets) {
                this.numeroMaximoTickets = Math.max(this.numeroMaximoTickets, ticket.getCantidadMaxima());
            }
        }

        tvMaximoTickets.setText(String.format(getString(R.string.format_tickets_select_text), numeroMaximoTickets));
        areaTicketAdapter.setMaxTickets(this.numeroMaximoTickets);
    }

    /**
     * Called through CancelOrdenListener, registered in onResume. Unless the session ended in
     * onActivityResult, it disables Next and reloads tickets.
     */
    @Override
    public void onDelete() {
        if (!isCanceled) {
            disableNextButton();
            getPresenter().getTickets(getTicketsRequest());
        }
    }

    /**
     * A failure reloads tickets the same way but leaves the Next button as it is.
     */
    @Override
    public void onDeleteError(Throwable throwable) {
        if (!isCanceled) {
            getPresenter().getTickets(getTicketsRequest());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setRefreshing(boolean refreshing) {


    }

    /**
     * The help link opens the club activity on top of this screen.
     */
    @Override
    public void showLayoutHelpListener() {
        Intent intent = new Intent(this, ClubCinepolisActivity.class);
        startActivity(intent);
    }

    /**
     * "Otros" sets the outstanding flag to false and any other promotion sets it to true;
     * showDataFolio reads this flag to choose the card style. The insert dialog gets this activity
     * as all three of its listeners.
     */
    @Override
    public void onSelectCardPromotion(FoliosRedemptionResponse promotion) {
        if (promotion.getName().equalsIgnoreCase("Otros")) {
            App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", false);
        } else {
            App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", true);

        }
        insertFolioPromotionDialog = new InsertFolioPromotionDialog();
        insertFolioPromotionDialog.setData(promotion, this, this, this);
        insertFolioPromotionDialog.show(getSupportFragmentManager(), "InsertFolioPromotionDialog");
    }

    @Override
    public void onCloseFolioPromotion() {
        if (insertFolioPromotionDialog != null) {
            insertFolioPromotionDialog.dismiss();
        }
    }

    /**
     * Applies an entered folio by sending a new tickets request that carries it; the answer
     * arrives in onTickets or showFullScreenError. For the club-card code, the bin given by the
     * dialog is replaced with the promotion's first bin. A null bin sends bin id 0 and an empty
     * type.
     */
    @Override
    public void onInsertFolioPromotion(FoliosRedemptionResponse panelFolioCards, Bins bins, String folio, String pin) {
        if (bins != null) {
            if (panelFolioCards.getCode().equalsIgnoreCase(getString(R.string.club_carrefour_code)))
                bins = panelFolioCards.getBins().get(0);
        }
        // Only a "loyalty" bin sets the loyalty flag; every other case also clears the combo flag.
        if (bins != null && bins.getType().equals("loyalty"))
            App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY", true);
        else {
            App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY", false);
            App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES", false);
        }
        foliosRedemptionSelect = panelFolioCards;
        folioSelected = folio;
        if (foliosRedemptionSelect != null && foliosRedemptionSelect.getName().equalsIgnoreCase("Otros")) {
            App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", false);
        } else {
            App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", true);
        }
        // The annual-pass flag follows the promotion name "Pase Anual", set or cleared on each
        // call.
        if (foliosRedemptionSelect != null && foliosRedemptionSelect.getName().equalsIgnoreCase("Pase Anual")) {
            App.getInstance().getPrefs().saveBoolean("KEY_FOLIO_ANNUAL_PASS", true);
        } else {
            App.getInstance().getPrefs().saveBoolean("KEY_FOLIO_ANNUAL_PASS", false);
        }
        Folios folios = new Folios();
        folios.setNumber(folio);
        folios.setPin(pin);
        folios.setBin_id(bins != null ? bins.getId() : 0);
        folios.setType(bins != null ? bins.getType() : "");
        TicketsRequest request = new TicketsRequest();
        request.setCinemaId(cinemaId);
        request.setShowtimeId(showtimeId);
        request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        request.setFolio(folios);
        request.setAppDynamics(appDynamics);
        getPresenter().getTickets(request);
    }

    /**
     * Closes the dialog, opens the panel if its height is known and it is closed, and schedules
     * the close 1.5 s later, the same sequence onTickets uses for an annual pass.
     */
    @Override
    public void onCloseDialogAnimateCard(Dialog dialog) {
        if (dialog != null) dialog.dismiss();
        if (measuredHeight > 0 && !isOpenViewCardFolio)
            animateLayoutOpen(rlBgCollapse);
        new Handler().postDelayed(() -> animateLayoutClose(rlBgCollapse), 1500);
    }


    /**
     * Shows the applied folio. For an outstanding promotion it loads the promotion's "added" image
     * and shows the last four digits in white with a 100-pixel left margin; for example,
     * "1234567890" becomes "...7890". This branch needs a folio of at least four characters.
     * Otherwise it uses a placeholder image and shows the full folio in black.
     */
    private void showDataFolio() {
        isAddFolioButtonHidden = true;
        if (App.getInstance().getPrefs().getBoolean("KEY_IS_OUTSTANDING", false)) {
            Utils.setDrawableURL(foliosRedemptionSelect.getImages().getAdded(), ivBgOther, 3, this, 10);
            int lenStr = folioSelected.length();
            String lastFourDigits = folioSelected.substring(lenStr - 4, lenStr);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(100, 0, 0, 0);
            tvNumberFolio.setLayoutParams(params);
            tvNumberFolio.setText("..." + lastFourDigits);
            tvNumberFolio.setTextColor(getResources().getColor(R.color.white));
        } else {
            ivBgOther.setImageDrawable(getResources().getDrawable(R.drawable.data_folio_placeholder));
            tvNumberFolio.setText(folioSelected);
            tvNumberFolio.setTextColor(getResources().getColor(R.color.black));
        }
        ivHaveCardPromotion.setVisibility(View.GONE);
        rlDataFolioAdded.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the folio and restores the normal tickets. It clears the flags and the model's folio
     * state, resets the totals and reloads tickets with the stored request, whose folio is now
     * null. The model must already hold a tickets request, or getTicketsRequest().setFolio throws.
     */
    private void deleteFolio() {

        isAddFolioButtonHidden = false;
        selectCardPromotionDialog = null;
        App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY",false);
        App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
        rlDataFolioAdded.setVisibility(View.GONE);
        ivHaveCardPromotion.setVisibility(View.VISIBLE);
        animateLayoutOpen(rlBgCollapse);
        closeAnimateDeleteFolio(llDeleteFolioCard);
        final AnimatedVectorDrawableCompat d5 = AnimatedVectorDrawableCompat.create(this, R.drawable.arrow_up_anim);
        ivSlideUpOpen.setImageDrawable(d5);
        if (d5 != null)
            d5.start();
        isOpenViewCardFolio = false;
        foliosRedemptionSelect = null;
        folioSelected = null;
        disableNextButton();
        getPresenter().getPresentationModel().setTicketsResponseFolio(null);
        // Clearing the folio on the stored request makes the reload below return regular prices.
        getPresenter().getPresentationModel().getTicketsRequest().setFolio(null);
        getPresenter().getPresentationModel().setRequestFolio(false);
        totalBoletos = 0;
        precioTotal = 0;
        total.setText(String.format(getString(R.string.tickets_total), CurrencyUtils.floatToMoney(getContext(), precioTotal)));
        getPresenter().getTickets(getTicketsRequest());
    }

    /**
     * Same teardown as deleteFolio, plus clearing the outstanding flag, but without resetting the
     * totals or reloading tickets. The current selection therefore survives for the getSeats call
     * that follows it in the Next dialog.
     */
    private void deleteCarrefourFolio() {
        isAddFolioButtonHidden = false;
        selectCardPromotionDialog = null;
        App.getInstance().getPrefs().saveBoolean("KEY_IS_OUTSTANDING", false);
        App.getInstance().getPrefs().saveBoolean("TYPE_FOLIO_LOYALTY",false);
        App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
        rlDataFolioAdded.setVisibility(View.GONE);
        ivHaveCardPromotion.setVisibility(View.VISIBLE);
        animateLayoutOpen(rlBgCollapse);
        closeAnimateDeleteFolio(llDeleteFolioCard);
        final AnimatedVectorDrawableCompat d5 = AnimatedVectorDrawableCompat.create(this, R.drawable.arrow_up_anim);
        ivSlideUpOpen.setImageDrawable(d5);
        if (d5 != null)
            d5.start();
        isOpenViewCardFolio = false;
        foliosRedemptionSelect = null;
        folioSelected = null;
        getPresenter().getPresentationModel().setTicketsResponseFolio(null);
        getPresenter().getPresentationModel().getTicketsRequest().setFolio(null);
        getPresenter().getPresentationModel().setRequestFolio(false);
    }

    /**
     * Slides the panel's height from 0 to the last recorded measuredHeight; the measure call here
     * does not change that value. Clicks on the help row are detached while the animation runs, so
     * a tap cannot start a second toggle midway. isOpenViewCardFolio becomes true only at the end.
     */
    private void animateLayoutOpen(final RelativeLayout relativeLayout) {
        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator slideAnimator = slideAnimator(relativeLayout, 0, measuredHeight);

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                InstrumentationCallbacks.setOnClickListenerCalled(rlDataFolioAddedHelp,null);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                InstrumentationCallbacks.setOnClickListenerCalled(rlDataFolioAddedHelp,onClickListener);
                isOpenViewCardFolio = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        slideAnimator.start();
    }

    /**
     * Records the panel's natural height with an unconstrained measure, then slides it down to 0.
     * That height is what the next open animates back to.
     */
    private void animateLayoutClose(final RelativeLayout relativeLayout) {

        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        measuredHeight = relativeLayout.getMeasuredHeight();
        ValueAnimator slideAnimator = slideAnimator(relativeLayout, measuredHeight, 0);

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                InstrumentationCallbacks.setOnClickListenerCalled(rlDataFolioAddedHelp,null);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                InstrumentationCallbacks.setOnClickListenerCalled(rlDataFolioAddedHelp,onClickListener);
                isOpenViewCardFolio = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        slideAnimator.start();
    }

    /**
     * Each frame writes the animated integer straight into the view's layout height over 1000 ms,
     * for example 0, then about 60, and so on up to the target.
     */
    private ValueAnimator slideAnimator(View relativeLayout, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            //Update Height
            int value = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.height = value;
            relativeLayout.setLayoutParams(layoutParams);
        });
        animator.setDuration(1000);
        return animator;
    }

    /**
     * Circular reveal from the delete icon's centre. The radius is 1.1 times the larger side of
     * the main layout, for example 2112 pixels for a 1080×1920 layout, so the circle covers the
     * whole overlay from any icon position. The overlay becomes visible when the animation starts.
     */
    private void openAnimateDeleteFolio(final LinearLayout myView) {
        // get the center for the clipping circle
        int cx = (int) (ivDeleteCardFolio.getX() + ivDeleteCardFolio.getWidth() / 2);
        int cy = (int) (ivDeleteCardFolio.getY() + ivDeleteCardFolio.getHeight() / 2);
        // get the final radius for the clipping circle
        float finalRadius = (float) (Math.max(layoutMain.getWidth(), layoutMain.getHeight()) * 1.1);

        // create the animator for this view (the start radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                myView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) { }

            @Override
            public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });

        anim.setDuration(500);
        anim.start();
    }

    /**
     * Reverse reveal that shrinks to zero, shows the card data at the start and hides the overlay
     * only when the animation ends.
     */
    private void closeAnimateDeleteFolio(final LinearLayout myView) {
        // get the center for the clipping circle
        int cx = (int) (ivDeleteCardFolio.getX() + ivDeleteCardFolio.getWidth() / 2);
        int cy = (int) (ivDeleteCardFolio.getY() + ivDeleteCardFolio.getHeight() / 2);
        // get the initial radius for the clipping circle
        float initialRadius = (float) (Math.max(layoutMain.getWidth(), layoutMain.getHeight()) * 1.1);

        // create the animator for this view (the end radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, initialRadius, 0);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                 rlDataCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                myView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Runs when an error alert is accepted. If the screen should quit, it finishes, first
     * reopening PaseAnualActivity and reloading tickets when launched from there. If it should
     * stay, a launch from the annual-pass screen reloads tickets; otherwise the dialog is just
     * dismissed.
     */
    private void checkQuittingScreen(DialogInterface dialog, boolean quittingScreen) {
        if (quittingScreen) {
            if (isFromPaseAnualActivity) {
                final Intent i = new Intent(this, PaseAnualActivity.class);
                setIntentExtras(i, showtimeDetails);
                startActivity(i);
                getPresenter().getTickets(getTicketsRequest());
            }
            finish();
        } else if (isFromPaseAnualActivity){
            getPresenter().getTickets(getTicketsRequest());
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Forwards the ids, showtime date, details and format name that PaseAnualActivity is given
     * here.
     */
    private void setIntentExtras(Intent intent, ShowtimeDetails showtimeDetails) {
        intent.putExtra("showtime_id", showtimeId);
        intent.putExtra("cinema_id", cinemaId);
        intent.putExtra("showtime_date", showtimeDetails.getShowtime().getDatetime());
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("formatName", formatName);
    }
}
