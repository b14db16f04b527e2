/*
 * Runs the final payment step of a food or ticket purchase and turns the result into screen
 * actions. getDetalleCompra must run first. It copies the card, PayPal and Visa Checkout requests
 * plus the annual-pass flag from CompraAlimentosActivity into the model, which the procesarPago*
 * methods then read. Redsys, Bizum and ClearOne payments are built here from card fields plus a
 * merchant order id from an earlier response. All payment paths end in the interactor callbacks
 * onPagoExitoso or onPagoError, registered in the constructor. When the view is absent, those
 * callbacks store the outcome in the model for showResult to display later. A successful payment
 * also sends email and loyalty-card attributes with the device's endpoint id.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorCompra;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorType;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.Utils;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Capa de presentación del módulo de pagar
 */
public class ConfirmarCompraPresenter extends SimpleDroidMVPPresenter<ConfirmarCompraView, ConfirmarCompraModel>
        implements CompraInteractor.PagoConTarjetaListener, CompraInteractor.UserAttributesListener, Utils.TokenFirebase{

    /**
     * Status codes compared against the foods confirmation status in processStatusError. Each
     * group selects a different kind of error dialog.
     */
    private static final String TAG = "ConfirmarCompraPresente";
    private static final int PAYPAL_4002_ERROR = 4002;
    private static final int PAYMENT_302_ERROR = 302;
    private static final int PAYMENT_1203_ERROR  = 1203;
    private static final int PAYMENT_3606_ERROR  = 3606;

    /**
     * Cached Firebase token, empty until a callback delivers one. Payment requests carry whatever
     * value it holds when they are built.
     */
    private String TOKEN_FIREBASE = "";

    private CompraInteractor compraInteractor;
    private RealmHelper realmHelper;

    /**
     * Registers this presenter as the interactor's payment and attributes listener, so every
     * interactor result comes back through the callbacks below.
     */
    @Inject
    public ConfirmarCompraPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setPagoConTarjetaListener(this);
        this.compraInteractor.setUserAttributesListener(this);
        realmHelper = App.getInstance().getRealmHelper();
    }

    /**
     * Asks for a Firebase token only when the notifications preference is true. The result arrives
     * through tokenFirebase. The view's context must be a CompraAlimentosActivity.
     */
    public void initToken(){
        if (App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false))
            Utils.getTokenFromFirebase((CompraAlimentosActivity) getMvpView().getContext(), this);
    }

    /**
     * The activity must be a CompraAlimentosActivity, otherwise the cast throws. The model is
     * filled before the view is touched, so later pay calls work even when no view is attached
     * now. The delivery data only reaches the view and is not stored in the model.
     */
    void getDetalleCompra(Activity activity){
        List<Producto> productos = realmHelper.getProductos();
        CompraAlimentosActivity comprarAlimentosActivity =  (CompraAlimentosActivity) activity;
        CompraConTarjetaRequest compraConTarjetaRequest = comprarAlimentosActivity.getCompraConTarjetaRequest();
        Boletos boletos = comprarAlimentosActivity.getBoletos();

        getPresentationModel().setBoletos(boletos);
        getPresentationModel().setProductos(productos);
        getPresentationModel().setRequest(compraConTarjetaRequest);
        getPresentationModel().setCompraPayPalRequest(comprarAlimentosActivity.getCompraPayPalRequest());
        getPresentationModel().setVisaCheckoutRequest(comprarAlimentosActivity.getVisaCheckoutRequest());
        getPresentationModel().setBuyWithAnnualPass(comprarAlimentosActivity.getIsBuyWithAnnualPass());
        Delivery deliveryInfo = comprarAlimentosActivity.getDatosEntrega();

        if (getMvpView() != null)
            getMvpView().showDetalle(productos, compraConTarjetaRequest, boletos, deliveryInfo);
    }

    /**
     * compra must be a CompraRedsysResponse when payMethod is "REDSYS" and a CompraBizumResponse
     * when it is "BIZUM". The cast in getMerchantId throws otherwise.
     */
    public <T> void methodPayPurchase(T compra, String cardHolder, String cardNumber, String expiration, String total,
                                  BillTo billTo, String deliveryMethod, String language,String payMethod){
        showLoading();
        // Both methods send the same RedsysPurchaseRequest. Only the merchant order id differs,
        // taken from the matching earlier response.
        RedsysPurchaseRequest request = new RedsysPurchaseRequest("ES",
                cardHolder, cardNumber, expiration, language, total, getMerchantId(compra, payMethod), "",
                new ClearOnePurchaseRequest.BillTo(billTo.getFullName(), billTo.getPhone(),billTo.getEmail()), deliveryMethod);

        // With notifications allowed and no token cached, a token request starts and its lambda
        // stores the result in TOKEN_FIREBASE. The request is then given the cached value as it
        // stands at this point.
        if (App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false)) {
            if (TOKEN_FIREBASE.isEmpty())
                Utils.getTokenFromFirebase((CompraAlimentosActivity) getMvpView().getContext(), token -> TOKEN_FIREBASE = token);

            request.setFirebaseToken(TOKEN_FIREBASE);
        }

        // The match is exact and case-sensitive. Any other value sends no request, although the
        // loading indicator was already shown.
        switch (payMethod){
            case "REDSYS":
                compraInteractor.redsysPurchase(request);
                break;
            case "BIZUM":
                compraInteractor.bizumPurchase(request);
                break;
        }
    }

    /**
     * Returns the order id of the earlier Redsys or Bizum response, or an empty string for any
     * other payMethod.
     */
    private  <T> String getMerchantId(T compra, String payMethod) {
        switch (payMethod){
            case "REDSYS":
                return ((CompraRedsysResponse)compra).getMerchantOrderId();
            case "BIZUM":
                return ((CompraBizumResponse)compra).getMerchantOrderId();
        }
        return "";
    }

    /**
     * Same flow as methodPayPurchase, but the merchant order id comes from the ClearOne order
     * response and the interactor's clearOnePurchase is called.
     */
    void clearOnePurchase(ClearOneOrderResponse clearOneResponse, String cardHolder, String cardNumber, String expiration,
                          String total, BillTo billTo, String deliveryMethod, String language){
        showLoading();
        ClearOnePurchaseRequest request = new ClearOnePurchaseRequest("ES",
                cardHolder, cardNumber, expiration, language, total, clearOneResponse.getMerchantOrderId(), "",
                new ClearOnePurchaseRequest.BillTo(billTo.getFullName(), billTo.getPhone(),billTo.getEmail()), deliveryMethod);
        if (App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false)) {
            if (TOKEN_FIREBASE.isEmpty())
                Utils.getTokenFromFirebase((CompraAlimentosActivity) getMvpView().getContext(), token -> TOKEN_FIREBASE = token);

            request.setFirebaseToken(TOKEN_FIREBASE);
        }
        compraInteractor.clearOnePurchase(request);
    }

    /**
     * Pays with the card typed in PagoConTarjeta, which the card request stored by
     * getDetalleCompra carries.
     */
    void procesarPagoConTarjeta(){
        showLoading();
        compraInteractor.pagoConTarjeta(getPresentationModel().getRequest(), getPresentationModel().isBuyWithAnnualPass());
    }

    /**
     * Sends the PayPal request stored by getDetalleCompra.
     */
    void procesarPagoPayPal(){
        showLoading();
        compraInteractor.pagoPayPal(getPresentationModel().getCompraPayPalRequest(), getPresentationModel().isBuyWithAnnualPass());
    }

    void procesarPagoVisaCheckOut(){
        showLoading();
        PaymentVisaCheckoutRequest visaCheckoutRequest = getPresentationModel().getVisaCheckoutRequest();
        // The Visa Checkout request receives the card request's BillTo, so getDetalleCompra must
        // have stored both requests.
        visaCheckoutRequest.setBillTo(getPresentationModel().getRequest().getBillTo());
        compraInteractor.startPaymentVisaCheckout(visaCheckoutRequest, getPresentationModel().isBuyWithAnnualPass());
    }

    @Override
    public void onPagoExitoso(CompraResponse compraResponse) {
        getPresentationModel().setResponse(compraResponse);
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            if ((compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getStatus() == 0 ) ||
                    (compraResponse.getTicketsConfirmation() != null && compraResponse.getTicketsConfirmation().getStatus() == 0)) {
                getMvpView().onCompraFinalizada(compraResponse);
            } else {
                processStatusError(compraResponse);
            }
        } else {
            // With no view attached, only the flag is set. The response was already saved above
            // for showResult.
            getPresentationModel().setInPause(true);
        }

            // Attributes are sent whether or not a view is attached, and only when at least one
            // was collected.
            UserAttributesRequest userAttributesRequest = buildAttributes();
            if (userAttributesRequest.getAttributes() != null && !userAttributesRequest.getAttributes().isEmpty())
                compraInteractor.sendUserAttributes(userAttributesRequest);
    }

    /**
     * Builds the attribute list sent after a successful payment, with the country from preferences
     * and a default of "ES". A stored PayPal request takes precedence over the card request. Email
     * and loyalty card are each added only when present.
     */
    private UserAttributesRequest buildAttributes(){
        String currentCountry = App.getInstance().getPrefs().getString("current.country", "ES");

        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        userAttributesRequest.setCountryCode(currentCountry);
        List<Attributes> attributesList = new ArrayList<>();

        if(getPresentationModel().getCompraPayPalRequest() != null) {
            CompraPayPalRequest request = getPresentationModel().getCompraPayPalRequest();

            if (request.getBillTo() != null && request.getBillTo().getEmail() != null) {
                Attributes attributesEmail = new Attributes();
                attributesEmail.setKey("email");
                attributesEmail.setValue(request.getBillTo().getEmail());
                attributesList.add(attributesEmail);
            }

            if (request.getLoyaltyCard() != null && !request.getLoyaltyCard().isEmpty()) {
                Attributes attributesLoyaltyCard = new Attributes();
                attributesLoyaltyCard.setKey("loyaltyCard");
                attributesLoyaltyCard.setValue(request.getLoyaltyCard());
                attributesList.add(attributesLoyaltyCard);
            }
        }else {
            CompraConTarjetaRequest request = getPresentationModel().getRequest();

            if(request != null && request.getBillTo()  != null){
                Attributes attributesEmail = new Attributes();
                attributesEmail.setKey("email");
                attributesEmail.setValue(request.getBillTo().getEmail());
                attributesList.add(attributesEmail);
            }

            if(request != null && request.getTcc() != null && !request.getTcc().isEmpty()){
                Attributes attributesLoyaltyCard = new Attributes();
                attributesLoyaltyCard.setKey("loyaltyCard");
                attributesLoyaltyCard.setValue(request.getTcc());
                attributesList.add(attributesLoyaltyCard);
            }
        }

        // The endpoint id is set only when the whole Pinpoint chain is available. Otherwise the
        // request goes without it.
        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null){
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }
        userAttributesRequest.setAttributes(attributesList);
        return userAttributesRequest;
    }

    @Override
    public void onPagoError(Throwable error, int codigoRespuesta) {
        ErrorCompra errorCompra = new ErrorCompra();
        if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException)
            errorCompra.errorMessage = App.getInstance().getString(R.string.error_compra);
        else if (error instanceof CinepolisHttpException) {
            errorCompra.errorMessage = error.getMessage();
        } else
            errorCompra.errorMessage = App.getInstance().getString(R.string.error_compra);

        if (codigoRespuesta == 500)
            errorCompra.errorType = ErrorType.ERROR_AND_FINISH;
        else
            errorCompra.errorType = ErrorType.ERROR_MESSAGE;

        showError(errorCompra);
    }

    private void showLoading(){
        if(getMvpView() != null)
            getMvpView().showLoading();
    }

    /**
     * Reads status and message from the foods confirmation. For example, a status of 1203, 302 or
     * 3606 opens a question dialog, 4002 shows an error that goes back, and any other value shows
     * a plain error.
     */
    private void processStatusError(CompraResponse compraResponse){
        int status = compraResponse.getFoodsConfirmation().getStatus();
        String message = compraResponse.getFoodsConfirmation().getMessage();

        switch (status){
            case PAYMENT_1203_ERROR: case PAYMENT_302_ERROR: case PAYMENT_3606_ERROR:
                getMvpView().showErrorQuestion(message);
                break;
            case PAYPAL_4002_ERROR:
                getMvpView().showErrorBack(message);
                break;

            default:
                getMvpView().showError(message, false);
        }
    }

    /**
     * Maps the error type to the matching view call. Without a view, the error is stored and
     * inPause is set so showResult can show it later.
     */
    private void showError(ErrorCompra error){
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            if (error.errorType == ErrorType.ERROR_MESSAGE)
                getMvpView().showError(error.errorMessage, false);
            else if(error.errorType == ErrorType.ERROR_QUESTION)
                getMvpView().showErrorQuestion(error.errorMessage);
            else if (error.errorType == ErrorType.ERROR_AND_FINISH)
                getMvpView().showError(error.errorMessage, true);
            else if (error.errorType == ErrorType.ERROR_AND_BACK)
                getMvpView().showErrorBack(error.errorMessage);

        } else {
            getPresentationModel().setInPause(true);
            getPresentationModel().setError(error);
        }
    }

    /**
     * Replays a stored outcome only when inPause is set, and clears the flag first. A stored error
     * wins over a stored response. Otherwise the same status-0 check as onPagoExitoso decides
     * between finishing and processStatusError.
     */
    public void showResult(){
        if(getPresentationModel().isInPause()){
            getPresentationModel().setInPause(false);
            if(getPresentationModel().getError() != null)
                showError(getPresentationModel().getError());
            else {
                CompraResponse compraResponse = getPresentationModel().getResponse();
                getMvpView().hideLoading();
                if ((compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getStatus() == 0 ) ||
                        (compraResponse.getTicketsConfirmation() != null && compraResponse.getTicketsConfirmation().getStatus() == 0)) {
                    getMvpView().onCompraFinalizada(compraResponse);
                } else {
                    processStatusError(compraResponse);
                }
            }
        }
    }

    @Override
    public void tokenFirebase(String firebaseToken) {
        TOKEN_FIREBASE = firebaseToken;
    }


    @Override
    public void onAttributeError(Throwable error) {

    }

    @Override
    public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {

    }
}
