/*
 * Drives the ticket purchase screen: its public methods start seat selection, reservation and the
 * many payment requests on injected interactors and show a loading indicator, and the interactors
 * answer through the listener callbacks this class registers on itself in its constructor. Each
 * payment callback first stores its response in the presentation model. If a view is attached, the
 * callback renders success or maps the status code to an error dialog; otherwise it sets the
 * model's inPause flag so showResult() can replay the outcome later according to the stored
 * PaymentMethod. Failures become ErrorCompra values whose type picks the dialog, and a PayPal URL
 * that arrives while no view is attached is kept until attachView(). Finished purchases are saved
 * through two Realm helpers, and the buyer's email or loyalty card is sent to the user-attributes
 * interactor.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.Device;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorCompra;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorType;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.Utils;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class CompraPresenter extends SimpleDroidMVPPresenter<CompraView, CompraModel> implements SelectSeatsInteractor.OnGetSeats, PaymentInteractor.PaymentListener, GetCineCashInteractor.OnGetCineCashInteractor, ClubCinepolosInteractor.ClubcinepolisListener, ClubCinepolosInteractor.RecuperarPinListener, CompraInteractor.UserAttributesListener, Utils.TokenFirebase {
    /**
     * Used as the screen name when showError() reports an error to analytics while no view is
     * attached.
     */
    private static final String TAG = "CompraPresenter";
    /**
     * Status codes compared against ticket confirmations and payment errors. processStatusError()
     * shows a question dialog for 1203, 3606 and 302, and a go-back dialog for 4002;
     * onPaymentError() checks 4002 before looking at the exception class.
     */
    private static final int PAYMENT_1203_ERROR = 1203;
    private static final int PAYPAL_4002_ERROR = 4002;
    private static final int PAYMENT_3606_ERROR = 3606;
    private static final int PAYMENT_302_ERROR = 302;
    /**
     * Holds a PayPal URL response that reached onUrlPayPal() while no view was attached.
     * attachView() delivers it once and then clears it, so it is never shown twice.
     */
    private PayPalResponse payPalResponse;
    private SelectSeatsInteractor selectSeatsInteractor;
    private PaymentInteractor paymentInteractor;
    private GetCineCashInteractor cineCashInteractor;
    private ClubCinepolosInteractor clubCinepolosInteractor;
    private RealmHelper realmHelper;
    private com.ia.alimentoscinepolis.realm.RealmHelper realmAlimentos;
    /**
     * Starts empty and is filled either by tokenFirebase() or by the lambdas passed from the
     * payment methods. Those methods only ask for a new token while this is still empty, and only
     * when the notification-permission preference is true.
     */
    private String TOKEN_FIREBASE = "";
    private CompraInteractor userAttributesInteractor;

    /**
     * Registers this presenter as the listener on every injected interactor, so all asynchronous
     * results come back through the callbacks below. Two Realm helpers are kept: a new one for
     * ticket transactions and the app-wide one from App for the food extras saved after a Zenroren
     * payment.
     */
    @Inject
    public CompraPresenter(SelectSeatsInteractor selectSeatsInteractor
            , PaymentInteractor paymentInteractor
            , ClubCinepolosInteractor clubCinepolosInteractor
            , GetCineCashInteractor cineCashInteractor, CompraInteractor userAttributesInteractor) {
        this.selectSeatsInteractor = selectSeatsInteractor;
        this.selectSeatsInteractor.setListener(this);
        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListener(this);
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        this.clubCinepolosInteractor.setListener(this);
        this.clubCinepolosInteractor.setRecuperarPinListener(this);
        this.cineCashInteractor = cineCashInteractor;
        this.cineCashInteractor.setListener(this);
        realmHelper = new RealmHelper();
        realmAlimentos = App.getInstance().getRealmHelper();
        this.userAttributesInteractor = userAttributesInteractor;
        this.userAttributesInteractor.setUserAttributesListener(this);
    }

    /**
     * Asks for a token only when the notification-permission preference is true; the token arrives
     * later through tokenFirebase(). The view's context is cast to CompraActivity, so this needs
     * an attached view whose context is that activity.
     */
    public void initToken() {
        boolean flag = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if (flag) {
            Utils.getTokenFromFirebase(((CompraActivity) getMvpView().getContext()), this);
        }
    }

    @Override
    public void attachView(CompraView mvpView, CompraModel presentationModel) {
        // super runs first so that getMvpView() already returns the new view when the pending
        // PayPal response is delivered. Other results stored while detached are not replayed here;
        // showResult() handles those through the inPause flag.
        super.attachView(mvpView, presentationModel);
        if (payPalResponse != null) {
            if (getMvpView() != null) {
                getMvpView().onUrlPayPal(payPalResponse);
                payPalResponse = null;
            }
        }
    }

    @Override
    public void detachView() {
        // Only the seats and club interactors are stopped. The payment and cinecash interactors
        // keep their listener, so their callbacks may run with no view, and the payment callbacks
        // then take the inPause path.
        selectSeatsInteractor.stop();
        clubCinepolosInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetSeats(SeatsSelectResponse response) {
        // Seat data is recorded for instrumentation before anything else. The response is then
        // stored in the model, because both saveTransaction() overloads read it from there later,
        // and only after that is the view updated if one is attached.
        sendAppDynamicsSeats(response);
        getPresentationModel().setSeatsSelectResponse(response);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSeatsSelect(response);
        }
    }

    @Override
    public void onGetSeatsException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // The same three-way mapping is used by every exception callback here: a network or
            // unknown-host failure shows the network_error string, a CinepolisHttpException shows
            // its own message, and anything else shows unknown_error. All three pass false as the
            // second argument, which showError() uses for the plain message type.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) exception;
                getMvpView().showError(cinepolisHttpException.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    /**
     * Stops the same two interactors as detachView() but leaves the view attached. Each stop is
     * guarded against a null interactor.
     */
    public void pause() {
        if (selectSeatsInteractor != null) {
            selectSeatsInteractor.stop();
        }
        if (clubCinepolosInteractor != null) {
            clubCinepolosInteractor.stop();
        }
    }

    public void setSessionID(String sessionID) {
        getPresentationModel().setSessionID(sessionID);
    }

    /**
     * The stored method decides which view callback showResult() replays after a pause. For
     * example, CREDIT_CARD and AMEX_CARD both lead to onPagoConTarjeta.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        getPresentationModel().setPaymentMethod(paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        return getPresentationModel().getPaymentMethod();
    }

    public void selectSeats(SeatsSelectRequest seatsSelectRequest) {
        // The request is started before the loading indicator is shown. showLoading() does nothing
        // without a view, so this can run while detached.
        selectSeatsInteractor.call(seatsSelectRequest);
        showLoading();
    }

    public void reserva(ReservaRequest reservaRequest) {
        paymentInteractor.reserva(reservaRequest);
        showLoading();
    }

    @Override
    public void onReserva(CompraResponse compraResponse) {
        // The response is stored before the view check so that showResult() can replay it. The
        // RESERVE branch there calls the same view method without checking any status.
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onReserva(compraResponse);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    public void pagoConTarjeta(CompraConTarjetaRequest request, AppDynamics appDynamics) {
        showLoading();

        // Copies the fields of the older card request into the V2 request. It then adds the
        // tickets order type taken from resources and the AppDynamics data passed in.
        CompraConTarjetaRequestV2 compraConTarjetaRequestV2 = new CompraConTarjetaRequestV2();
        compraConTarjetaRequestV2.setSessionID(request.getSessionID());
        compraConTarjetaRequestV2.setBillTo(request.getBillTo());
        compraConTarjetaRequestV2.setTcc(request.getTcc());
        compraConTarjetaRequestV2.setCountryCode(request.getCountryCode());
        compraConTarjetaRequestV2.setCard(request.getCard());
        compraConTarjetaRequestV2.setCyberSourceFingerprint(request.getCyberSourceFingerprint());
        compraConTarjetaRequestV2.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        compraConTarjetaRequestV2.setAppDynamics(appDynamics);

        // The Firebase token is attached only when the notification-permission preference is true.
        // With the preference false, the device gets no token from this method.
        boolean flag = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if (flag) {
            if (TOKEN_FIREBASE.isEmpty()) {
                Utils.getTokenFromFirebase(((CompraActivity) getMvpView().getContext()), (String s) -> {
                    TOKEN_FIREBASE = s;
                });
            }
            // The request reads TOKEN_FIREBASE right after getTokenFromFirebase() is started, so
            // it carries whatever value the field holds at that moment. The lambda only updates
            // the field for later calls.
            compraConTarjetaRequestV2.getDevice().setFirebaseToken(TOKEN_FIREBASE);
        }

        paymentInteractor.pagoConTarjeta(compraConTarjetaRequestV2);
    }

    @Override
    public void onPagoConTarjeta(CompraResponse compraResponse) {
        // The session timer is interrupted before the view check, so it stops even when the result
        // arrives while detached.
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            // Status 0 means success. Any other status goes to processStatusError(), which chooses
            // the dialog from the code. For example, 3606 shows a question and 4002 shows a
            // go-back dialog.
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().hideLoading();
                getMvpView().onPagoConTarjeta(compraResponse);
            } else {
                getMvpView().hideLoading();
                processStatusError(compraResponse);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    public void clearOnePurchase(ClearOneOrderResponse orderResponse, ShowtimeDetails showtimeDetails,
                                 DatosUsuarioNew datosUsuario, String paymentToken, String paymentExtra) {
        // A request is built only when showtimeDetails, its cinema and showtime, and datosUsuario
        // are all non-null. If showtimeDetails is non-null but any of the others is null, the
        // loading indicator is shown and no request is sent.
        if (showtimeDetails != null) {
            showLoading();
            Cinema cinema = showtimeDetails.getCinema();
            ShowtimeV2 showtime = showtimeDetails.getShowtime();
            String sessionID = App.getInstance().getSessionID();
            if (cinema != null && showtime != null && datosUsuario != null) {
                showLoading();
                // The language code "ES", the order type "tickets" and the session id kept by App
                // are fixed here. The merchant order id comes from the earlier ClearOne order
                // response.
                ClearOnePurchaseRequest request = new ClearOnePurchaseRequest("ES", cinema.getVistaId(),
                        showtime.getVistaId(), sessionID, "tickets", paymentToken, orderResponse.getMerchantOrderId(), "",
                        new ClearOnePurchaseRequest.BillTo(datosUsuario.getFullName(), datosUsuario.getPhone(),
                                datosUsuario.getEmail()), paymentExtra);
                boolean flag = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
                if (flag) {
                    if (TOKEN_FIREBASE.isEmpty()) {
                        Utils.getTokenFromFirebase(((CompraActivity) getMvpView().getContext()), (String token) -> {
                            TOKEN_FIREBASE = token;
                        });
                    }
                    request.setFirebaseToken(TOKEN_FIREBASE);
                }
                paymentInteractor.clearOnePurchase(request);
            }
        }
    }

    /**
     * One generic method serves two payment types: paymentType picks both the cast used to read
     * the merchant order id and the interactor call. The null checks and the Firebase-token
     * handling are the same as in clearOnePurchase().
     */
    public <T> void methodPayPurchase(T purchaseResponse, ShowtimeDetails showtimeDetails, DatosUsuarioNew datosUsuario,
                                      String paymentToken, String paymentExtra, String paymentType) {
        if (showtimeDetails != null) {
            showLoading();
            Cinema cinema = showtimeDetails.getCinema();
            ShowtimeV2 showtime = showtimeDetails.getShowtime();
            String sessionID = App.getInstance().getSessionID();
            if (cinema != null && showtime != null && datosUsuario != null) {
                showLoading();
                RedsysPurchaseRequest request = new RedsysPurchaseRequest("ES", cinema.getVistaId(),
                        showtime.getVistaId(), sessionID, "tickets", paymentToken,
                        getMerchantId(purchaseResponse, paymentType), "",
                        new ClearOnePurchaseRequest.BillTo(datosUsuario.getFullName(), datosUsuario.getPhone(),
                                datosUsuario.getEmail()), paymentExtra);
                boolean flag = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
                if (flag) {
                    if (TOKEN_FIREBASE.isEmpty()) {
                        Utils.getTokenFromFirebase(((CompraActivity) getMvpView().getContext()), (String token) -> {
                            TOKEN_FIREBASE = token;
                        });
                    }
                    request.setFirebaseToken(TOKEN_FIREBASE);
                }
                // Only "REDSYS" and "BIZUM" send anything. Any other paymentType builds the
                // request and then sends nothing, leaving the loading indicator shown.
                switch (paymentType) {
                    case "REDSYS":
                        paymentInteractor.redsysPurchase(request);
                        break;
                    case "BIZUM":
                        paymentInteractor.bizumPurchase(request);
                        break;
                }
            }
        }
    }

    // The response type depends on the payment type
    private <T> String getMerchantId(T purchaseResponse, String paymentType) {
        // The object must match paymentType. For example, "BIZUM" with a CompraRedsysResponse
        // throws ClassCastException. Unknown types return "" without a cast.
        switch (paymentType) {
            case "REDSYS":
                return ((CompraRedsysResponse) purchaseResponse).getMerchantOrderId();
            case "BIZUM":
                return ((CompraBizumResponse) purchaseResponse).getMerchantOrderId();
            default:
                return "";
        }
    }

    public void pagoConSpreedly(PaymentSpreedlyRequest request) {
        showLoading();
        // A new Device is created on every call and always set on the request. When the preference
        // is false or no token has arrived yet, it is attached without a token value.
        Device device = new Device();
        boolean flag = App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false);
        if (flag) {
            if (TOKEN_FIREBASE.isEmpty()) {
                Utils.getTokenFromFirebase(((CompraActivity) getMvpView().getContext()), (String s) -> {
                    TOKEN_FIREBASE = s;
                });
            }
            device.setFirebaseToken(TOKEN_FIREBASE);

        }
        request.setDevice(device);
        paymentInteractor.paymentWithSpreedly(request);
    }

    @Override
    public void onPaymentSpreedly(CompraResponse compraResponse) {
        // Follows the same success and error rules as onPagoConTarjeta(), but on success it calls
        // the view's Spreedly method. showResult() mirrors this for CREDIT_CARD_SPREEDLY.
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().hideLoading();
                getMvpView().onPagoSpreedly(compraResponse);
            } else {
                getMvpView().hideLoading();
                processStatusError(compraResponse);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    public void pagoPaseAnual(ReservaRequest reservaRequest) {
        // The annual pass uses the reservation request type. Its result comes back in
        // onPagoPaseAnual().
        paymentInteractor.pagoPaseAnual(reservaRequest);
        showLoading();
    }


    public void pagoPaseZeroTicket(ReservaRequest reservaRequest) {
        paymentInteractor.pagoPaseZeroTicket(reservaRequest);
        showLoading();
    }


    public void getUrlPayPal(PayPalRequest request) {
        // The URL result comes back in onUrlPayPal(), which keeps it for attachView() if no view
        // is attached.
        paymentInteractor.getUrlPayPal(request);
        showLoading();
    }

    public void pagoConPayPal(CompraPayPalRequest request) {
        // The tickets order type is set here, overwriting any value already on the request, before
        // the payment starts.
        request.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        paymentInteractor.pagoPayPal(request);
        showLoading();
    }

    public void pagoVisaCheckout(PaymentVisaCheckoutRequest request) {
        // Sets the same tickets order type as the card and PayPal paths. The result arrives in
        // onPaymentVisaCheckout().
        request.setOrderType(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.order_type_tickets));
        paymentInteractor.startPaymentVisaCheckout(request);
        showLoading();
    }

    public void startDecryptVisaCheckout(DecryptVisaCheckoutRequest request) {
        // The decrypted data comes back in onDecryptVisaCheckout(). That callback passes it on
        // only when both the view and the response are non-null, and it does not touch the loading
        // indicator.
        paymentInteractor.startDecryptVisaCheckout(request);
        showLoading();
    }

    public void pagoConClubCinepolis(CompraClubCinepolisRequest request) {
        paymentInteractor.pagoConClubCinepolis(request);
        showLoading();
    }

    public void doCinecashPurchase(CompraCinecashRequest request) {
        paymentInteractor.pagoConCinecash(request);
        showLoading();
    }

    public void getNextCounterZenroren() {
        // The URL to open comes back in onNextCounterZenroren().
        paymentInteractor.getNextCounterZenroRen();
        showLoading();
    }

    /**
     * Stores the extras first, because onPagoZenroRen() and showResult() read them back after a
     * successful payment.
     */
    public void pagoZenroren(PaymentZenrorenRequest request, ExtraCompras extrasCompras) {
        getPresentationModel().setExtrasCompras(extrasCompras);
        paymentInteractor.compraZenroRen(request);
        showLoading();
    }

    public void resfrescaSession(String sessionId, String countryCode) {
        paymentInteractor.refrescaSesion(sessionId, countryCode);
        showLoading();
    }

    public void validatePinLoyalty(LoyaltyDetailsRequest request) {
        // Unlike most request methods here, the loading indicator is shown before the call. The
        // answer arrives in onValidateLoyalty().
        showLoading();
        paymentInteractor.validatePinLoyalty(request);
    }

    /**
     * Shows the Zenroren page before hiding the loading indicator.
     */
    @Override
    public void onNextCounterZenroren(String zenrorenUrl) {
        getMvpView().startZenroren(zenrorenUrl);
        getMvpView().hideLoading();
    }

    /**
     * On success, the booking id is copied into the food extras before they are saved. This needs
     * the extras set earlier by pagoZenroren(), and the Realm helper is opened right before the
     * save.
     */
    @Override
    public void onPagoZenroRen(CompraResponse compraResponse) {
        App.getInstance().interruptSessionTimer();
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Only status 0 stores the booking id on the extras and saves them. Other statuses go
            // straight to processStatusError() and nothing is written to Realm.
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getPresentationModel().getExtrasCompras().setId(compraResponse.getTicketsConfirmation().getBooking_id());
                realmAlimentos.open();
                realmAlimentos.saveExtrasCompras(getPresentationModel().getExtrasCompras());
                getMvpView().onPagoZenroren(compraResponse);
            } else {
                processStatusError(compraResponse);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPagoCinecash(CompraResponse compraResponse) {
        // No status is checked on this path. Every cinecash response reaches the view's success
        // method, both here and in showResult().
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoCinecash(compraResponse);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onPagoPayPal(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Success requires status 0, as on the card path. Other codes, such as 4002, go to
            // processStatusError().
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onPagoPayPal(compraResponse);
            } else {
                processStatusError(compraResponse);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onUrlPayPal(PayPalResponse payPalResponse) {
        if (getMvpView() != null) {
            // A response counts as usable only when it is non-null and its URL is non-empty.
            // Otherwise loading is hidden and unknown_error is shown.
            if (payPalResponse != null && !TextUtils.isEmpty(payPalResponse.getUrl())) {
                getMvpView().onUrlPayPal(payPalResponse);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        } else {
            // While detached, the response is stored even if it is null. attachView() then skips a
            // null value.
            this.payPalResponse = payPalResponse;
        }
    }

    @Override
    public void onDecryptVisaCheckout(DecryptVisaCheckoutResponse response) {
        // A null response is dropped without any message.
        if (getMvpView() != null && response != null) {
            getMvpView().onDecryptVisaCheckout(response);
        }
    }

    @Override
    public void onPaymentVisaCheckout(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onPaymentVisaCheckout(compraResponse);
            } else {
                processStatusError(compraResponse);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    @Override
    public void onValidateLoyalty(LoyaltyDetailsResponse response) {
        if (getMvpView() != null) {
            if (response != null) {
                getMvpView().hideLoading();
                List<LoyaltyDetailsResponse.balanceList> balanceList = response.getBalanceList();
                if (balanceList != null) {
                    // The total is derived from the activity's integer total payment through
                    // CurrencyUtils, so this needs the view's context to be a CompraActivity.
                    float total = CurrencyUtils.getTotalFloat(((CompraActivity) getMvpView().getContext())
                            .getTotalPayment().intValue());
                    for (LoyaltyDetailsResponse.balanceList balanceList1 : balanceList) {
                        // Only balance entries whose key equals the localized "points" string are
                        // checked, and only a balance strictly below the total fails. For example,
                        // if the total is 150.0, a points balance of 120 shows the
                        // insufficient-points error and returns without onValidateLoyalty. A
                        // balance of exactly 150 passes.
                        if (balanceList1.getKey().equals(getMvpView().getContext().getString(R.string.points))) {
                            if (balanceList1.getBalance() < total) {
                                getMvpView().showError(getMvpView().getContext()
                                        .getString(R.string.club_cinepolis_puntos_insuficientes), false);
                                return;
                            }
                        }
                    }
                }
                // This is also reached when the balance list is null or holds no points entry, so
                // in those cases the response is accepted unchecked.
                getMvpView().onValidateLoyalty(response);
            } else {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void onClubCinepolisException(Exception exception) {
        // Uses the same exception mapping as onGetSeatsException().
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) exception;
                getMvpView().showError(cinepolisHttpException.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void OnGetCineCashResponse(CineCashResponse response) {
        // The balance is passed to the view unchanged; no total or points check is made here.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onGetCinecashBalanceResponse(response);
        }
    }

    @Override
    public void OnGetCineCashResponseException(Exception exception) {
        // Uses the same exception mapping as onGetSeatsException().
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) exception;
                getMvpView().showError(cinepolisHttpException.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    public void validaTarjetaCC(LoyaltyDetailsRequest validarTarjetaRequest) {
        // The card check runs on the club interactor. Success arrives in onValidaTarjeta() and
        // failure in onClubCinepolisException().
        showLoading();
        clubCinepolosInteractor.validaTarjeta(validarTarjetaRequest);
    }

    @Override
    public void onValidaTarjeta(Void result) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTarjetaCCValidada();
        }
    }

    public void getCinechasBalance(String sessionId, String tokenCinemark) {
        // Only the token is passed, together with a false flag. The balance arrives in
        // OnGetCineCashResponse().
        cineCashInteractor.call(tokenCinemark, false);
        showLoading();
    }

    /**
     * Null-safe, so every request method can run while no view is attached.
     */
    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    private boolean isPurchaseFromMexico() {
        // Falls back to "ES" when the preference is missing and upper-cases it, so a stored "es"
        // also returns true. The result selects both the timeout message and the timeout error
        // type in onPaymentError().
        String currentCountry = CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");
        currentCountry = currentCountry.toUpperCase();
        return currentCountry.equals("ES");
    }

    public void saveTransaction(CompraResponse compraResponse, String cinemarkTitle, List<Producto> concessionData, String cinemarkPurchaseId, String cinemarkPin) {
        // Reads the seats response, showtime details, seat layout and selected tickets stored in
        // the model during the flow. The showtime must hold a cinema, because its id goes into the
        // analytics transaction id.
        SeatsSelectResponse seatsSelectResponse = getPresentationModel().getSeatsSelectResponse();
        ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
        SeatsLayout seatsLayout = getPresentationModel().getSeatsResponse().getSeatsLayout();

        List<TicketSelected> tickets = getPresentationModel().getTicketsSelected();
        // The response is wrapped in the formapago CompraResponse type through its copy
        // constructor, because both the analytics id and the Realm save take that type.
        mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse temp = new mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse(compraResponse);
        String googleAnalyticsTransaction = getGoogleAnalyticsTransaction(temp, showtimeDetails.getCinema().getVistaId());
        sendPurchaseConfirmation(googleAnalyticsTransaction, tickets, new ArrayList<>());
        // The concession data saved comes from the model's stored seats response.
        realmHelper.saveTransaction(seatsSelectResponse, showtimeDetails, temp, seatsLayout, tickets, cinemarkTitle, getPresentationModel().getSeatsResponse().getConcessionData(), cinemarkPurchaseId, cinemarkPin);
    }

    public void saveTransaction(CompraResponse response, String cinemarkTitle, String cinemarkPurchaseId, String cinemarkPin) {
        // The total is read from the activity, so this overload needs an attached view whose
        // context is CompraActivity.
        int totalPayment = ((CompraActivity) getMvpView().getContext()).getTotalPayment();
        // When no seats response was stored, a new empty one is used. When one exists,
        // setTotalValue below changes the object held by the model itself.
        SeatsSelectResponse seatsSelectResponse = getPresentationModel().getSeatsSelectResponse() != null ?
                getPresentationModel().getSeatsSelectResponse() : new SeatsSelectResponse();
        seatsSelectResponse.setTotalValue(totalPayment);
        ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
        SeatsLayout seatsLayout = getPresentationModel().getSeatsResponse().getSeatsLayout();

        List<TicketSelected> tickets = getPresentationModel().getTicketsSelected();
        mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse temp = new mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse(response);
        String googleAnalyticsTransaction = getGoogleAnalyticsTransaction(temp, showtimeDetails.getCinema().getVistaId());
        sendPurchaseConfirmation(googleAnalyticsTransaction, tickets, new ArrayList<>());
        realmHelper.saveTransaction(seatsSelectResponse, showtimeDetails, temp, seatsLayout, tickets, cinemarkTitle, getPresentationModel().getSeatsResponse().getConcessionData(), cinemarkPurchaseId, cinemarkPin);
    }

    private void sendPurchaseConfirmation(String googleAnalyticsTransaction,
                                          List<TicketSelected> ticketsSelected,
                                          List<Producto> alimentos) {
        // The movie's first director and first actor are picked, and each stays "" when its list
        // is null or empty.
        Movie movie = getPresentationModel().getShowtimeDetails().getMovie();
        String directors = "";
        String actors = "";
        if (movie.getDirectors() != null && !movie.getDirectors().isEmpty()) {
            directors = movie.getDirectors().get(0);
        }
        if (movie.getActors() != null && !movie.getActors().isEmpty()) {
            actors = movie.getActors().get(0);
        }
    }

    private String getGoogleAnalyticsTransaction(mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse response, String cinemaID) {
        // Concatenates the cinema id, a dash, the transaction number and the current Unix time in
        // seconds, with no separator between the last two. For example, cinema "123", transaction
        // "ABC" and 1000000 seconds give "123-ABC1000000".
        long nowTime = System.currentTimeMillis() / 1000;
        String nowTimeString = Long.toString(nowTime);
        return cinemaID.concat("-").concat(response.getTransactionNumber().concat(nowTimeString));
    }

    /**
     * Joins each ticket as its type followed by the quantity in parentheses, separated by ", ".
     * For example, two adult tickets and one child ticket give "Adult (2), Child (1)". An empty
     * list returns "".
     */
    private String getTipoBoleto(List<TicketSelected> tickets) {
        String typeTicket = "";
        for (TicketSelected ticket : tickets) {
            if (!typeTicket.isEmpty()) {
                typeTicket = typeTicket.concat(", ");
            }
            typeTicket = typeTicket.concat(ticket.getTypeTicket() + " (" + ticket.getQuantity() + ")");
        }
        return typeTicket;
    }

    private void processStatusError(CompraResponse compraResponse) {
        int status = compraResponse.getTicketsConfirmation().getStatus();
        String message = compraResponse.getTicketsConfirmation().getMessage();
        // Codes other than the four constants show a plain message with true as the flag, which
        // showError() uses for ERROR_AND_FINISH, so the screen is expected to close.
        if (status == PAYMENT_3606_ERROR || status == PAYMENT_1203_ERROR || status == PAYMENT_302_ERROR) {
            getMvpView().showErrorQuestion(message);
        } else if (status == PAYPAL_4002_ERROR) {
            getMvpView().showErrorBack(message);
        } else {
            getMvpView().showError(message, true);
        }
    }

    /**
     * This overload reads the code and message directly from the formapago response, and for
     * unknown codes it passes false rather than true.
     */
    private void processStatusError(mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse compraResponse) {
        int status = compraResponse.getStatusCode();
        String message = compraResponse.getMessage();
        if (status == PAYMENT_3606_ERROR || status == PAYMENT_1203_ERROR || status == PAYMENT_302_ERROR) {
            getMvpView().showErrorQuestion(message);
        } else if (status == PAYPAL_4002_ERROR) {
            getMvpView().showErrorBack(message);
        } else {
            getMvpView().showError(message, false);
        }
    }

    public void recuperarPin(RecuperarPinRequest request) {
        // The result comes back in onSendPinRecuperar() or onSendPinRecuperarError().
        showLoading();
        clubCinepolosInteractor.sendRecuperarPin(request);
    }

    @Override
    public void onSendPinRecuperar(RecuperarPinResponse recuperarPinResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPinRecuperado(recuperarPinResponse);
        }
    }

    @Override
    public void onSendPinRecuperarError(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Uses the same exception mapping as onGetSeatsException().
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (exception instanceof CinepolisHttpException) {
                CinepolisHttpException cinepolisHttpException = (CinepolisHttpException) exception;
                getMvpView().showError(cinepolisHttpException.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void onPaymentLoyalty(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // 1210 is checked before success and shows the call-support error. 0 is success, and
            // any other code shows its message without closing. showResult() repeats this for
            // CLUB_CINEPOLIS.
            if (compraResponse.getTicketsConfirmation().getStatus() == 1210) {
                getMvpView().showCallCineticketError(compraResponse.getTicketsConfirmation().getMessage());
            } else if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                getMvpView().onPagoClubCinepolis(compraResponse);
            } else {
                getMvpView().showError(compraResponse.getTicketsConfirmation().getMessage(), false);
            }
        } else {
            getPresentationModel().setInPause(true);
        }
    }


    @Override
    public void onPagoPaseAnual(CompraResponse compraResponse) {
        // No status is checked; every annual-pass response goes to the view, both here and in
        // showResult().
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoPaseAnual(compraResponse);
        } else {
            getPresentationModel().setInPause(true);
        }
    }

    private void showError(ErrorCompra error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Each ErrorType maps to exactly one view method. A type matching none of the
            // branches, including null, only hides the loading indicator.
            if (error.errorType == ErrorType.ERROR_MESSAGE) {
                getMvpView().showError(error.errorMessage, false);
            } else if (error.errorType == ErrorType.ERROR_QUESTION) {
                getMvpView().showErrorQuestion(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_FINISH) {
                getMvpView().showError(error.errorMessage, true);
            } else if (error.errorType == ErrorType.ERROR_AND_BACK) {
                getMvpView().showErrorBack(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_CALL_CINETICKET) {
                getMvpView().showCallCineticketError(error.errorMessage);
            } else if (error.errorType == ErrorType.ERROR_AND_EMAIL) {
                getMvpView().showEmailContacError(error.errorMessage);
            }
        } else {
            // While detached, the error is stored for showResult() and reported to analytics with
            // this class's TAG, the message and the current time with seconds.
            getPresentationModel().setInPause(true);
            getPresentationModel().setError(error);
            String message = error.errorMessage;
            App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData(TAG, message, DateUtil.getNowTimeWithSeconds()));
        }
    }

    @Override
    public void onPaymentError(Exception exception, int statusCode) {
        ErrorCompra error = new ErrorCompra();
        boolean isTimeOut = false;
        // 4002 is tested first, so it gives the go-back dialog whatever the exception class is.
        if (statusCode == PAYPAL_4002_ERROR) {
            error.errorType = ErrorType.ERROR_AND_BACK;
            error.errorMessage = exception.getMessage();
        } else if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
            // A timeout is recognized only when the exception's cause has a message equal to the
            // localized "timeout" string. A missing cause or message counts as an ordinary network
            // error.
            if (exception.getCause() != null) {
                if (exception.getCause().getMessage() != null) {
                    String message = CinepolisApplication.getInstance().getString(R.string.timeout);
                    isTimeOut = exception.getCause().getMessage().equals(message);
                }
            }
            error.errorMessage = isTimeOut ? getTimeoutMessge() : App.getInstance().getString(R.string.network_error);
            // For example, a timeout with the country preference "ES" gives the call-support error
            // with the network_timeout_mx text. An UnknownHostException without a cause and with
            // status 500 gives network_error with ERROR_AND_FINISH.
            if (isTimeOut) {
                if (isPurchaseFromMexico()) {
                    error.errorType = ErrorType.ERROR_AND_CALL_CINETICKET;
                } else {
                    error.errorType = ErrorType.ERROR_AND_EMAIL;
                }
            } else if (statusCode == 500) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        } else if (exception instanceof CinepolisHttpException || exception instanceof CinepolisException) {
            error.errorMessage = exception.getMessage();
            if (statusCode == 500) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        } else {
            error.errorMessage = CinepolisApplication.getInstance().getString(R.string.unknown_error);
            if (statusCode == 500) {
                error.errorType = ErrorType.ERROR_AND_FINISH;
            } else {
                error.errorType = ErrorType.ERROR_MESSAGE;
            }
        }
        showError(error);
    }

    /**
     * The strings are read through the view's context, so this needs an attached view.
     */
    private String getTimeoutMessge() {
        if (isPurchaseFromMexico()) {
            return getMvpView().getContext().getString(R.string.network_timeout_mx);
        } else {
            return getMvpView().getContext().getString(R.string.network_timeout_latam);
        }
    }

    public void showResult() {
        // The flag is cleared first, so a second call does nothing until another result arrives
        // while detached.
        if (getPresentationModel().isInPause()) {
            getPresentationModel().setInPause(false);
            // A stored error takes priority over a stored response. showError() hides loading and
            // dispatches the error by type, or stores it again if no view is attached.
            if (getPresentationModel().getError() != null) {
                showError(getPresentationModel().getError());
            } else {
                CompraResponse compraResponse = getPresentationModel().getCompraResponse();
                PaymentMethod paymentMethod = getPresentationModel().getPaymentMethod();
                getMvpView().hideLoading();
                // The PaymentMethod set through setPaymentMethod() picks the branch, and each
                // branch repeats the rules of the matching live callback. A method with no branch
                // only hides the loading indicator.
                if (paymentMethod == PaymentMethod.RESERVE) {
                    getMvpView().onReserva(compraResponse);
                } else if (paymentMethod == PaymentMethod.CREDIT_CARD) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoConTarjeta(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                } else if (paymentMethod == PaymentMethod.AMEX_CARD) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoConTarjeta(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                } else if (paymentMethod == PaymentMethod.CREDIT_CARD_SPREEDLY) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoSpreedly(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                } else if (paymentMethod == PaymentMethod.CLUB_CINEPOLIS) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 1210) {
                        getMvpView().showCallCineticketError(compraResponse.getTicketsConfirmation().getMessage());
                    } else if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoClubCinepolis(compraResponse);
                    } else {
                        getMvpView().showError(compraResponse.getTicketsConfirmation().getMessage(), false);
                    }
                } else if (paymentMethod == PaymentMethod.PAYPAL) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPagoPayPal(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                } else if (paymentMethod == PaymentMethod.ANNUAL_PASS) {
                    getMvpView().onPagoPaseAnual(compraResponse);
                } else if (paymentMethod == PaymentMethod.CINECASH) {
                    getMvpView().onPagoCinecash(compraResponse);
                } else if (paymentMethod == PaymentMethod.VISA_CHECKOUT) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        getMvpView().onPaymentVisaCheckout(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                } else if (paymentMethod == PaymentMethod.VISA_NET) {
                    if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                        // Repeats the success steps of onPagoZenroRen(): the booking id is copied
                        // into the extras stored by pagoZenroren(), then the Realm helper is
                        // opened and the extras are saved.
                        getPresentationModel().getExtrasCompras().setId(compraResponse.getTicketsConfirmation().getBooking_id());
                        realmAlimentos.open();
                        realmAlimentos.saveExtrasCompras(getPresentationModel().getExtrasCompras());
                        getMvpView().onPagoZenroren(compraResponse);
                    } else {
                        processStatusError(compraResponse);
                    }
                }
            }
        }
    }

    /**
     * Takes the email from the first stored purchase request found, in this order: reservation,
     * club, cinecash, PayPal, Visa Checkout, Zenroren, then the card request. So at most one
     * "email" attribute is sent.
     */
    private UserAttributesRequest buildAttributes() {
        // The country preference defaults to "ES" and is used as stored, without upper-casing.
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        UserAttributesRequest request = new UserAttributesRequest();
        request.setCountryCode(country);

        List<Attributes> attributesList = new ArrayList<>();
        if (getPresentationModel().getReservaRequest() != null) {
            ReservaRequest reserva = getPresentationModel().getReservaRequest();
            // This branch adds the attribute whenever billTo exists, even when its email is null.
            // The later branches also require a non-null email.
            if (reserva.getBillTo() != null) {
                Attributes att = new Attributes();
                att.setKey("email");
                att.setValue(reserva.getBillTo().getEmail());
                attributesList.add(att);
            }
        } else if (getPresentationModel().getCompraClubCinepolisRequest() != null) {
            CompraClubCinepolisRequest purchaseClubCinepolis = getPresentationModel().getCompraClubCinepolisRequest();
            if (purchaseClubCinepolis.getBillTo() != null) {
                if (purchaseClubCinepolis.getBillTo().getEmail() != null) {
                    Attributes att = new Attributes();
                    att.setKey("email");
                    att.setValue(purchaseClubCinepolis.getBillTo().getEmail());
                    attributesList.add(att);
                }
            }
        } else if (getPresentationModel().getCinecashPurchaseRequest() != null) {
            CompraCinecashRequest purchaseCinecash = getPresentationModel().getCinecashPurchaseRequest();
            if (purchaseCinecash.getBillTo() != null) {
                if (purchaseCinecash.getBillTo().getEmail() != null) {
                    Attributes att = new Attributes();
                    att.setKey("email");
                    att.setValue(purchaseCinecash.getBillTo().getEmail());
                    attributesList.add(att);
                }
            }
        } else if (getPresentationModel().getCompraPayPalRequest() != null) {
            CompraPayPalRequest purchasePayPal = getPresentationModel().getCompraPayPalRequest();
            if (purchasePayPal.getBillTo() != null) {
                if (purchasePayPal.getBillTo().getEmail() != null) {
                    Attributes att = new Attributes();
                    att.setKey("email");
                    att.setValue(purchasePayPal.getBillTo().getEmail());
                    attributesList.add(att);
                }
            }
        } else if (getPresentationModel().getPaymentVisaCheckoutRequest() != null) {
            PaymentVisaCheckoutRequest visaCheckoutRequest = getPresentationModel().getPaymentVisaCheckoutRequest();
            if (visaCheckoutRequest.billTo != null) {
                if (visaCheckoutRequest.billTo.getEmail() != null) {
                    Attributes att = new Attributes();
                    att.setKey("email");
                    att.setValue(visaCheckoutRequest.billTo.getEmail());
                    attributesList.add(att);
                }
            }
        } else if (getPresentationModel().getPaymentZenrorenRequest() != null) {
            PaymentZenrorenRequest zenrorenRequest = getPresentationModel().getPaymentZenrorenRequest();
            if (zenrorenRequest.getBillTo() != null) {
                if (zenrorenRequest.getBillTo().getEmail() != null) {
                    Attributes att = new Attributes();
                    att.setKey("email");
                    att.setValue(zenrorenRequest.getBillTo().getEmail());
                    attributesList.add(att);
                }
            }
        } else {
            CompraConTarjetaRequest compraConTarjetaRequest = getPresentationModel().getCompraConTarjetaRequest();
            if (compraConTarjetaRequest != null) {
                if (compraConTarjetaRequest.getBillTo() != null) {
                    if (compraConTarjetaRequest.getBillTo().getEmail() != null) {
                        Attributes att = new Attributes();
                        att.setKey("email");
                        att.setValue(compraConTarjetaRequest.getBillTo().getEmail());
                        attributesList.add(att);
                    }
                }
            }
        }
        // The endpoint id is set only when the manager, its targeting client and the current
        // endpoint are all non-null. Otherwise the request goes without one.
        if (App.getPinpointManager() != null) {
            if (App.getPinpointManager().getTargetingClient() != null) {
                if (App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
                    request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
                }
            }
        }
        request.setAttributes(attributesList);
        return request;
    }

    /**
     * Always builds exactly one "loyaltyCard" attribute holding the value as given, with the same
     * country and endpoint handling as buildAttributes().
     */
    private UserAttributesRequest buildUserAttribute(String tarjetaCC) {
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        UserAttributesRequest request = new UserAttributesRequest();
        request.setCountryCode(country);

        List<Attributes> attributesList = new ArrayList<>();
        Attributes att = new Attributes();
        att.setKey("loyaltyCard");
        att.setValue(tarjetaCC);
        attributesList.add(att);
        if (App.getPinpointManager() != null) {
            if (App.getPinpointManager().getTargetingClient() != null) {
                if (App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
                    request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
                }
            }
        }
        request.setAttributes(attributesList);
        return request;
    }

    public void sendAttributes() {
        if (this.userAttributesInteractor != null) {
            UserAttributesRequest request = buildAttributes();
            // Nothing is sent when no stored request yielded an email, because the attribute list
            // is then empty.
            if (request.getAttributes() != null) {
                if (!request.getAttributes().isEmpty()) {
                    this.userAttributesInteractor.sendUserAttributes(request);
                }
            }
        }
    }

    public void sendTccAttribute(String tarjetaCC) {
        // The list always holds one entry, so this sends whenever the interactor exists. The
        // outcome reaches onAttributeSended() or onAttributeError().
        if (this.userAttributesInteractor != null) {
            UserAttributesRequest request = buildUserAttribute(tarjetaCC);
            if (request.getAttributes() != null) {
                if (!request.getAttributes().isEmpty()) {
                    this.userAttributesInteractor.sendUserAttributes(request);
                }
            }
        }
    }

    private void sendAppDynamicsSeats(SeatsSelectResponse seatsSelectResponse) {
        // The seat layout comes from the activity, so this needs an attached view whose context is
        // CompraActivity. The session id and the seats string from ParseUtil are stored under the
        // "SessionID" and "Seats" keys.
        CompraActivity compraActivity = (CompraActivity) getMvpView().getContext();
        SeatsLayout seatsLayout = compraActivity.getSeatsLayout();
        String seats = ParseUtil.getSeatsLayoutFromSeatResponse(seatsLayout, seatsSelectResponse);
        Instrumentation.setUserData("SessionID", seatsSelectResponse.getSessionID());
        Instrumentation.setUserData("Seats", seats);
    }

    @Override
    public void tokenFirebase(String token) {
        // Receives the token requested by initToken(). Later payment calls skip fetching a token
        // once this field is no longer empty.
        TOKEN_FIREBASE = token;
    }

    @Override
    public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {
    }

    @Override
    public void onAttributeError(Throwable th) {
    }
}
