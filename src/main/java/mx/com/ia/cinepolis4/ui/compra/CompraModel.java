/*
 * Holds the state of one ticket purchase as plain fields, each with a getter and a setter: the
 * seat layout and seat selection responses, the chosen tickets and ticket settings, the showtime,
 * the payment method, one request object per payment route, billing and user data, the purchase
 * response or error, and flags for zero tickets, annual-pass buying, saving data and a paused
 * flow. Nothing is computed except in getTcc, which turns a null into an empty string; every other
 * accessor stores or returns its field as given. No method checks that the fields agree, so the
 * order in which they are filled is left to callers.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.ErrorCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

/**
 * Every reference field starts as null and every boolean as false, so reading a getter before its
 * setter yields those defaults, except getTcc.
 */
public class CompraModel extends BaseBean {

    private SeatsResponse seatsResponse;
    private SeatsSelectResponse seatsSelectResponse;
    /**
     * Most fields from here to compraCinecashRequest hold one request per payment route or for the
     * reservation; setting one never clears the others, so a request from a route the user left
     * stays readable until it is overwritten.
     */
    private ReservaRequest reservaRequest;
    private PaymentZenrorenRequest paymentZenrorenRequest;
    private PaymentSpreedlyRequest paymentSpreedlyRequest;
    /**
     * Exposed through getCompraConTarjetaRequest and setCompraConTarjetaRequest, not through
     * accessors named after this field.
     */
    private CompraConTarjetaRequest compraRequest;
    private CompraPayPalRequest compraPayPalRequest;
    private CompraClubCinepolisRequest compraClubCinepolisRequest;
    private PaymentVisaCheckoutRequest paymentVisaCheckoutRequest;
    /**
     * Its setter and getter, near the end of the class, use two different names, and neither
     * matches this field's name.
     */
    private CompraRequest compraRedsysRequest;
    private DatosUsuarioNew billTo;
    /**
     * Kept as given, null or empty included; no method here checks or formats it.
     */
    private String cybersourceFingerprint;
    /**
     * Accessed through setCinecashPurchaseRequest and getCinecashPurchaseRequest.
     */
    private CompraCinecashRequest compraCinecashRequest;
    /**
     * Stored as given, null included; only the getter replaces null.
     */
    private String tcc;
    /**
     * Has no null conversion, so getTccPin can return null while getTcc on the same model returns
     * an empty string.
     */
    private String tccPin;
    private ShowtimeDetails showtimeDetails;
    private PaymentMethod paymentMethod;
    /**
     * Written by setTicketsDetails and read by getTicketsSelected.
     */
    private List<TicketSelected> ticketsSelected;
    private CompraResponse compraResponse;
    /**
     * The boolean flags are independent of each other; setting isZeroTicket true, for example,
     * changes neither isBuyWithAnnualPass nor any request field.
     */
    private boolean isBuyWithAnnualPass;
    private DatosUsuario userData;
    private boolean saveData;
    private TicketsSettingsResponse ticketsSettings;
    private String detailBuy;
    private boolean isZeroTicket;
    private boolean inPause;
    /**
     * Kept apart from compraResponse; setting either leaves the other in place, so a model can
     * hold both a response and an error.
     */
    private ErrorCompra error;
    private String sessionID;
    private ExtraCompras extrasCompras;

    public boolean isZeroTicket() {
        return isZeroTicket;
    }

    public void setZeroTicket(boolean zeroTicket) {
        isZeroTicket = zeroTicket;
    }

    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        return compraRequest;
    }

    public void setCompraConTarjetaRequest(CompraConTarjetaRequest compraRequest) {
        this.compraRequest = compraRequest;
    }

    public ReservaRequest getReservaRequest() {
        return reservaRequest;
    }

    public void setReservaRequest(ReservaRequest reservaRequest) {
        this.reservaRequest = reservaRequest;
    }

    public void setCinecashPurchaseRequest(CompraCinecashRequest compraCinecashRequest) {
        this.compraCinecashRequest = compraCinecashRequest;
    }

    public CompraCinecashRequest getCinecashPurchaseRequest() {
        return this.compraCinecashRequest;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public SeatsResponse getSeatsResponse() {
        return seatsResponse;
    }

    public void setSeatsResponse(SeatsResponse seatsResponse) {
        this.seatsResponse = seatsResponse;
    }

    public SeatsSelectResponse getSeatsSelectResponse() {
        return seatsSelectResponse;
    }

    public void setSeatsSelectResponse(SeatsSelectResponse seatsSelectResponse) {
        this.seatsSelectResponse = seatsSelectResponse;
    }

    public DatosUsuarioNew getBillTo() {
        return billTo;
    }

    public void setBillTo(DatosUsuarioNew billTo) {
        this.billTo = billTo;
    }

    /**
     * Example: with tcc never set, or set to null, this returns an empty string; after setTcc with
     * a non-null value it returns that same value.
     */
    public String getTcc() {
        return tcc == null ? "" : tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getTccPin() {
        return tccPin;
    }

    public void setTccPin(String tccPin) {
        this.tccPin = tccPin;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are visible
     * through getTicketsSelected.
     */
    public void setTicketsDetails(List<TicketSelected> ticketsDetails) {
        this.ticketsSelected = ticketsDetails;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }

    public DatosUsuario getUserData() {
        return userData;
    }

    public void setUserData(DatosUsuario userData) {
        this.userData = userData;
    }

    /**
     * Only records the choice; nothing in this class saves userData or billTo.
     */
    public void setSaveData(boolean saveData) {
        this.saveData = saveData;
    }

    public boolean isSaveData() {
        return saveData;
    }

    public String getCybersourceFingerprint() {
        return cybersourceFingerprint;
    }

    public void setCybersourceFingerprint(String cybersourceFingerprint) {
        this.cybersourceFingerprint = cybersourceFingerprint;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    public CompraPayPalRequest getCompraPayPalRequest() {
        return compraPayPalRequest;
    }

    public void setCompraPayPalRequest(CompraPayPalRequest compraPayPalRequest) {
        this.compraPayPalRequest = compraPayPalRequest;
    }

    public PaymentVisaCheckoutRequest getPaymentVisaCheckoutRequest() {
        return paymentVisaCheckoutRequest;
    }

    public void setPaymentVisaCheckoutRequest(PaymentVisaCheckoutRequest paymentVisaCheckoutRequest) {
        this.paymentVisaCheckoutRequest = paymentVisaCheckoutRequest;
    }

    public CompraClubCinepolisRequest getCompraClubCinepolisRequest() {
        return compraClubCinepolisRequest;
    }

    public void setCompraClubCinepolisRequest(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        this.compraClubCinepolisRequest = compraClubCinepolisRequest;
    }

    public PaymentZenrorenRequest getPaymentZenrorenRequest() {
        return paymentZenrorenRequest;
    }

    public void setPaymentZenrorenRequest(PaymentZenrorenRequest paymentZenrorenRequest) {
        this.paymentZenrorenRequest = paymentZenrorenRequest;
    }

    public PaymentSpreedlyRequest getPaymentSpreedlyRequest() {
        return paymentSpreedlyRequest;
    }

    public void setPaymentSpreedlyRequest(PaymentSpreedlyRequest paymentSpreedlyRequest) {
        this.paymentSpreedlyRequest = paymentSpreedlyRequest;
    }

    public String getDetailBuy() {
        return detailBuy;
    }

    public void setDetailBuy(String detailBuy) {
        this.detailBuy = detailBuy;
    }

    public ExtraCompras getExtrasCompras() {
        return extrasCompras;
    }

    public void setExtrasCompras(ExtraCompras extrasCompras) {
        this.extrasCompras = extrasCompras;
    }

    /**
     * Only records the flag; pausing or resuming the flow is left to code that reads isInPause.
     */
    public void setInPause(boolean inPause) {
        this.inPause = inPause;
    }

    public boolean isInPause() {
        return inPause;
    }

    public ErrorCompra getError() {
        return error;
    }

    public void setError(ErrorCompra error) {
        this.error = error;
    }

    /**
     * Writes the field that the differently named getter just below reads.
     */
    public void setCompraConTarjetaRedsysRequest(CompraRequest compraRedsysRequest) {
        this.compraRedsysRequest = compraRedsysRequest;
    }

    public CompraRequest getCompraRedsysRequest() {
        return compraRedsysRequest;
    }
}
