/*
 * Contract the presenter calls back into: it receives the filtered payment methods and supplies a
 * Context cast to CompraAlimentosActivity.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.content.Context;

import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

public interface MetodoPagoView extends DroidMVPView {

    void onGetMetodosPago(List<MetodoPago> metodosPagos);

    Context getContext();

}
