/*
 * Builds the list of payment methods for the current purchase from keys stored in preferences.
 * Each stored key is matched against string resources: a "foods" key counts only when the purchase
 * type is ALIMENTOS, and a "mix" key only for BOLETOS_ALIMENTOS. A match adds its MetodoPago once,
 * so the result follows the order of first appearance and has no duplicates. The list is then
 * delivered synchronously to the view through onGetMetodosPago.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MetodoPagoPresenter extends SimpleDroidMVPPresenter<MetodoPagoView, EmptyModel> {

    private PreferencesHelper preferencesHelper;

    @Inject
    MetodoPagoPresenter() {
        // Taken from the application singleton rather than injected, so it is set up when Dagger
        // calls this constructor.
        preferencesHelper = App.getInstance().getPrefs();
    }

    public void obtenerMetodosPago() {
        List<MetodoPago> metodoPagos = new ArrayList<>();
        // Precondition: a list of strings must be stored under this key; a null value makes the
        // loop throw NullPointerException.
        List<String> metodos = (List<String>) preferencesHelper.getSerializable("PAYMENT_METHOD");
        // The view's Context must be a CompraAlimentosActivity, otherwise the cast throws.
        TipoCompra tipoCompra = ((CompraAlimentosActivity)getMvpView().getContext()).getTipoCompra();
        // Keys that match no resource, and any purchase type other than the two checked, add
        // nothing, so the view can receive an empty list.
        for (String mp : metodos) {
            // Each condition pairs a key with a purchase type. For example, a stored PayPal "mix"
            // key during an ALIMENTOS purchase is skipped, while a bank-card "foods" key adds
            // CREDIT_CARD.
            if ((mp.equals(context().getString(R.string.payment_method_bank_card_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_bank_card_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                 // The contains check keeps CREDIT_CARD single even though bank-card and redsys
                 // keys all map to it.
                 if(!metodoPagos.contains(MetodoPago.CREDIT_CARD))
                     metodoPagos.add(MetodoPago.CREDIT_CARD);
            }
            if ((mp.equals(context().getString(R.string.payment_method_bank_card_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_bank_card_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.CREDIT_CARD))
                    metodoPagos.add(MetodoPago.CREDIT_CARD);
            }
            if ((mp.equals(context().getString(R.string.payment_method_bank_card_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_bank_card_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.CREDIT_CARD))
                    metodoPagos.add(MetodoPago.CREDIT_CARD);
            }
            if ((mp.equals(context().getString(R.string.payment_method_amex_card_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_amex_card_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
        if(!metodoPagos.contains(MetodoPago.AMEX_CARD))
            metodoPagos.add(MetodoPago.AMEX_CARD);
    }
            if ((mp.equals(context().getString(R.string.payment_method_spreedly_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_spreedly_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.CREDIT_CARD_SPREEDLY))
                    metodoPagos.add(MetodoPago.CREDIT_CARD_SPREEDLY);
            }
            if ((mp.equals(context().getString(R.string.payment_method_paypal_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_paypal_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.PAYPAL))
                    metodoPagos.add(MetodoPago.PAYPAL);
            }
            // Adding VISA_CHECKOUT here is what makes the fragment create the Visa Checkout
            // session.
            if ((mp.equals(context().getString(R.string.payment_method_visa_checkout_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_visa_checkout_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.VISA_CHECKOUT))
                    metodoPagos.add(MetodoPago.VISA_CHECKOUT);
            }
            // Redsys has no method of its own and is offered as CREDIT_CARD.
            if ((mp.equals(context().getString(R.string.payment_method_redsys_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_redsys_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.CREDIT_CARD))
                    metodoPagos.add(MetodoPago.CREDIT_CARD);
            }
            if ((mp.equals(context().getString(R.string.payment_method_bizum_foods)) && tipoCompra == TipoCompra.ALIMENTOS)
                    || (mp.equals(context().getString(R.string.payment_method_bizum_mix)) && tipoCompra == TipoCompra.BOLETOS_ALIMENTOS)) {
                if(!metodoPagos.contains(MetodoPago.BIZUM))
                    metodoPagos.add(MetodoPago.BIZUM);
            }
        }

        getMvpView().onGetMetodosPago(metodoPagos);
    }

    /**
     * Read on every use, so it follows the view's current Context.
     */
    private Context context() {
        return getMvpView().getContext();
    }
}
