/*
 * Attaches ConfirmacionFragment's view fields to the views of an inflated layout, and detaches
 * them again. The constructor looks up every id in source and assigns it to the fragment field of
 * the same name. unbind sets each of those fields back to null and can succeed only once per
 * instance.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import mx.com.ia.cinepolis4.R;

public class ConfirmacionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. Null afterwards, which is how a repeated
   * unbind is detected.
   */
  private ConfirmacionFragment target;

  /**
   * Every lookup here is required. A layout missing any of these ids, or holding a view of another
   * type under one, makes construction throw, and the quoted field name appears in the error.
   */
  public ConfirmacionFragment_ViewBinding(ConfirmacionFragment target, View source) {
    this.target = target;

    // User name, payment method and payment details, taken from the tv_name, tv_metodo_pago and
    // tv_detalle_pago views.
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameUser'", TextView.class);
    target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", TextView.class);
    target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", TextView.class);
    // Tickets and prices, followed by the movie, cinema, date and showtime fields.
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", TextView.class);
    // Seat label and seat value are bound separately, so the fragment can hide or show them
    // independently.
    target.tvLabelAsientos = Utils.findRequiredViewAsType(source, R.id.tv_label_asientos, "field 'tvLabelAsientos'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
    // The label, container and icon that toggle the ExpandableLinearLayout bound just below.
    target.tvLabelExpandColapse = Utils.findRequiredViewAsType(source, R.id.label_ver_ocultar_detalle, "field 'tvLabelExpandColapse'", TextView.class);
    // Must be an ExpandableLinearLayout from the expandablelayout library. A plain layout under
    // this id fails the type check.
    target.rlExpandable = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'rlExpandable'", ExpandableLinearLayout.class);
    target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.rl_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
    // tvTYC and checkBoxTYC are bound as a TextView and a CheckBox, read from tv_label_tyc and
    // checkbox.
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_label_tyc, "field 'tvTYC'", TextView.class);
    target.checkBoxTYC = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBoxTYC'", CheckBox.class);
    // Message view for an order with no foods.
    target.tvNoFoodsMessage = Utils.findRequiredViewAsType(source, R.id.no_foods_message, "field 'tvNoFoodsMessage'", TextView.class);
    // Total and taxes, then the subtotal and service-charge values and labels for tickets. Field
    // names such as tvServiceChargeValueTictets must match the fragment's fields exactly as
    // spelled.
    target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lbl_total, "field 'lblTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.lblTaxes = Utils.findRequiredViewAsType(source, R.id.lbl_taxes, "field 'lblTaxes'", TextView.class);
    target.tvServiceChargeValueTictets = Utils.findRequiredViewAsType(source, R.id.service_charge_value_tickets, "field 'tvServiceChargeValueTictets'", TextView.class);
    target.tvSubtotalValueTickets = Utils.findRequiredViewAsType(source, R.id.subtotal_value_tickets, "field 'tvSubtotalValueTickets'", TextView.class);
    target.lblServiceChargeTickets = Utils.findRequiredViewAsType(source, R.id.lbl_service_charge_tickets, "field 'lblServiceChargeTickets'", TextView.class);
    target.lblSubtotalTickets = Utils.findRequiredViewAsType(source, R.id.lbl_subtotal_tickets, "field 'lblSubtotalTickets'", TextView.class);
    // Cancel and pay buttons, read from btn_cancel and btn_realizar_compra.
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancelar'", Button.class);
    target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPagar'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmacionFragment target = this.target;
    // Guards against a second unbind. Only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, so the fragment no longer references these
    // views once they are released.
    target.tvNameUser = null;
    target.tvMetodoPago = null;
    target.tvDetallePago = null;
    target.tvBoletos = null;
    target.tvPrecios = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvFecha = null;
    target.tvFuncion = null;
    target.tvLabelAsientos = null;
    target.tvAsientos = null;
    target.tvSala = null;
    target.tvLabelExpandColapse = null;
    target.rlExpandable = null;
    target.rlExpandCollapse = null;
    target.imgExpandCollapse = null;
    target.tvTYC = null;
    target.checkBoxTYC = null;
    target.tvNoFoodsMessage = null;
    target.lblTotal = null;
    target.tvTotal = null;
    target.lblTaxes = null;
    target.tvServiceChargeValueTictets = null;
    target.tvSubtotalValueTickets = null;
    target.lblServiceChargeTickets = null;
    target.lblSubtotalTickets = null;
    target.btnCancelar = null;
    target.btnPagar = null;
  }
}
