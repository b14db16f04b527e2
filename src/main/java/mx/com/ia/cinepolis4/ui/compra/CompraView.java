/*
 * Callbacks a purchase screen implements: loading and error display methods, plus one result
 * method per server step, such as loyalty validation, seat selection, pin recovery, card
 * validation, reservation, balance lookup and each payment route.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

public interface CompraView extends BaseMvpView {

    void showLoading();
    void hideLoading();
    void showError(String message, boolean isFatal);
    void showErrorQuestion(String question);
    void showErrorBack(String productSku);
    void showEmailContacError(String question);
    /**
     * These four each deliver the result of one step, except onTarjetaCCValidada, which only
     * signals success and carries no data.
     */
    void onValidateLoyalty(LoyaltyDetailsResponse loyaltyDetailsResponse);
    void onSeatsSelect(SeatsSelectResponse seatsSelectResponse);
    void onPinRecuperado(RecuperarPinResponse recuperarPinResponse);
    void onTarjetaCCValidada();
    /**
     * Most payment routes report a CompraResponse through their own method, so an implementation
     * can react per route even though the payload type is shared.
     */
    void onPagoConTarjeta(CompraResponse compraResponse);
    void onPagoCinecash(CompraResponse compraResponse);
    void onPagoClubCinepolis(CompraResponse compraResponse);
    void onPagoZenroren(CompraResponse compraResponse);
    void onPagoSpreedly(CompraResponse compraResponse);
    void onPagoPayPal(CompraResponse compraResponse);
    void onUrlPayPal(PayPalResponse payPalResponse);
    void onReserva(CompraResponse compraResponse);
    void startZenroren(String code);
    void onGetCinecashBalanceResponse(CineCashResponse cineCashResponse);
    void onPaymentVisaCheckout(CompraResponse compraResponse);
    void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);
    void onPagoPaseAnual(CompraResponse compraResponse);
    void showCallCineticketError(String msg);
}
