/*
 * Callbacks CompraAlimentosPresenter makes on the checkout screen: loading on and off, error
 * messages, the generated order with its check-in flag, the PayPal URL response and the decrypted
 * Visa Checkout data. Cancel results and cancel errors have their own calls, separate from
 * showError.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;

public interface CompraAlimentosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckin);

    void onUrlPayPal(PayPalResponse payPalResponse);

    void onDecryptVisaCheckout(DecryptVisaCheckoutResponse decryptVisaCheckoutResponse);

    void showErrorCancelFoodsOrders(String message);

    void onCancelFoodsOrders(OrderResponse orderResponse, boolean isCheckin);
}
