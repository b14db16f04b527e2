/*
 * Binds the confirm-purchase screen's views into a ConfirmarCompraFragment and releases them
 * again. The constructor looks up each view by id in the inflated layout and stores it in the
 * matching fragment field. unbind() later sets every one of those fields back to null. The two
 * must be paired: bind once per view hierarchy, unbind once, and a second unbind fails. Each field
 * assigned in the constructor has a matching null assignment in unbind, so adding a view means
 * editing both places.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ConfirmarCompraFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. It is non-null from construction until unbind(), and null
     * afterwards marks the bindings as already cleared.
     */
    private ConfirmarCompraFragment target;

    /**
     * Each lookup searches source's view hierarchy for the id and casts the view to the given
     * class. A missing id or a view of another type raises an exception at once, and later fields
     * are then left unassigned. The quoted text names the field in that exception's message.
     */
    public ConfirmarCompraFragment_ViewBinding(ConfirmarCompraFragment target, View source) {
        this.target = target;

        target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancelar'", Button.class);
        target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPagar'", Button.class);
        target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lbl_total, "field 'lblTotal'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNombre'", TextView.class);
        target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", TextView.class);
        target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", TextView.class);
        target.tvLabelPrecioAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_label_precio_alimentos, "field 'tvLabelPrecioAlimentos'", TextView.class);
        target.checkBoxTYC = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBoxTYC'", CheckBox.class);
        target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_label_tyc, "field 'tvTYC'", TextView.class);
        // The tickets card and its text views are bound whether or not the purchase includes
        // tickets, so the layout must always contain them.
        target.cvBoletos = Utils.findRequiredViewAsType(source, R.id.cv_detalle_boletos, "field 'cvBoletos'", CardView.class);
        target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
        target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
        target.tvBoletosMovieName = Utils.findRequiredViewAsType(source, R.id.tv_boletos_movie_name, "field 'tvBoletosMovieName'", TextView.class);
        target.tvBoletosCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_boletos_cinema_name, "field 'tvBoletosCinemaName'", TextView.class);
        target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
        target.tvBoletosFuncion = Utils.findRequiredViewAsType(source, R.id.tv_boletos_funcion, "field 'tvBoletosFuncion'", TextView.class);
        target.tvBoletosAsientos = Utils.findRequiredViewAsType(source, R.id.tv_boletos_asientos, "field 'tvBoletosAsientos'", TextView.class);
        target.tvBoletosSala = Utils.findRequiredViewAsType(source, R.id.tv_boletos_sala, "field 'tvBoletosSala'", TextView.class);
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
        target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
        target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", TextView.class);
        target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
        target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
        target.tvDateFood = Utils.findRequiredViewAsType(source, R.id.tv_date_food, "field 'tvDateFood'", TextView.class);
        target.tvNoFoodsMessage = Utils.findRequiredViewAsType(source, R.id.no_foods_message, "field 'tvNoFoodsMessage'", TextView.class);
        target.llAsientos = Utils.findRequiredViewAsType(source, R.id.ll_asientos, "field 'llAsientos'", LinearLayout.class);
        target.llHoraEntrega = Utils.findRequiredViewAsType(source, R.id.ll_hora_entrega, "field 'llHoraEntrega'", LinearLayout.class);
        target.tvServiceCharges = Utils.findRequiredViewAsType(source, R.id.lbl_service_charge, "field 'tvServiceCharges'", TextView.class);
        target.tvServiceChargeValue = Utils.findRequiredViewAsType(source, R.id.service_charge_value, "field 'tvServiceChargeValue'", TextView.class);
        target.tvSubtotals = Utils.findRequiredViewAsType(source, R.id.lbl_subtotal, "field 'tvSubtotals'", TextView.class);
        target.tvSubtotalValue = Utils.findRequiredViewAsType(source, R.id.subtotal_value, "field 'tvSubtotalValue'", TextView.class);
        // Only the RecyclerView itself is bound here. Its adapter and layout manager have to be
        // set elsewhere.
        target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.products_list, "field 'rvProductsList'", RecyclerView.class);
    }

    /**
     * Releases the fragment's view references so the fragment keeps no views after its layout is
     * gone.
     */
    @Override
    public void unbind() {
        ConfirmarCompraFragment target = this.target;
        // A second call finds target already null and throws, so each binding may be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are nulled, which makes any later unbind() hit the
        // guard above.
        this.target = null;

        // Every field bound in the constructor is reset here. A field added there but left out
        // here would keep its view alive after unbind.
        target.btnCancelar = null;
        target.btnPagar = null;
        target.lblTotal = null;
        target.tvTotal = null;
        target.tvNombre = null;
        target.tvMetodoPago = null;
        target.tvDetallePago = null;
        target.tvLabelPrecioAlimentos = null;
        target.checkBoxTYC = null;
        target.tvTYC = null;
        target.cvBoletos = null;
        target.tvBoletos = null;
        target.tvPrecios = null;
        target.tvBoletosMovieName = null;
        target.tvBoletosCinemaName = null;
        target.tvFecha = null;
        target.tvBoletosFuncion = null;
        target.tvBoletosAsientos = null;
        target.tvBoletosSala = null;
        target.tvCinemaName = null;
        target.tvMovieName = null;
        target.tvFuncion = null;
        target.tvSala = null;
        target.tvAsientos = null;
        target.tvDateFood = null;
        target.tvNoFoodsMessage = null;
        target.llAsientos = null;
        target.llHoraEntrega = null;
        target.tvServiceCharges = null;
        target.tvServiceChargeValue = null;
        target.tvSubtotals = null;
        target.tvSubtotalValue = null;
        target.rvProductsList = null;
    }
}
