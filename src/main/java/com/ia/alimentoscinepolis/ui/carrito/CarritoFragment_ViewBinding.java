/*
 * Looks up each view the cart fragment needs in an inflated layout and assigns it to the
 * fragment's fields, then clears those fields again on unbind. The constructor does every lookup
 * up front, so all fields are set once it returns, and unbind clears the same list. The binding
 * keeps its own reference to the fragment and drops it first in unbind, so bind and unbind pair up
 * only once.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.ia.alimentoscinepolis.R;

public class CarritoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CarritoFragment target;

  /**
   * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws an
   * IllegalStateException naming the field when the id is absent from source or the view is of
   * another type. A layout change that drops or retypes one of these ids therefore fails here
   * rather than later through a null field.
   */
  public CarritoFragment_ViewBinding(CarritoFragment target, View source) {
    this.target = target;

    target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lbl_total, "field 'lblTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvProductos = Utils.findRequiredViewAsType(source, R.id.rv_carrito, "field 'rvProductos'", RecyclerView.class);
    target.rlCarritoVacio = Utils.findRequiredViewAsType(source, R.id.rl_carrito_empty, "field 'rlCarritoVacio'", RelativeLayout.class);
    target.btnRealizarCompra = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnRealizarCompra'", Button.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.flDetalleBoletos = Utils.findRequiredViewAsType(source, R.id.container_boleto, "field 'flDetalleBoletos'", FrameLayout.class);
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    // The class passed here is ExpandableRelativeLayout, so the view at R.id.expandableLayout must
    // be of that type whatever the field's name suggests.
    target.expandableLinearLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLinearLayout'", ExpandableRelativeLayout.class);
    target.tvBoletosMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvBoletosMovieName'", TextView.class);
    target.tvBoletosCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvBoletosCinemaName'", TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    target.tvBoletosFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvBoletosFuncion'", TextView.class);
    target.tvBoletosAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvBoletosAsientos'", TextView.class);
    target.tvBoletosSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvBoletosSala'", TextView.class);
    target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.rl_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
    target.tvLabelExpandColapse = Utils.findRequiredViewAsType(source, R.id.label_ver_ocultar_detalle, "field 'tvLabelExpandColapse'", TextView.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
    target.tvBookingFeeValue = Utils.findRequiredViewAsType(source, R.id.booking_fee_value, "field 'tvBookingFeeValue'", TextView.class);
    target.llServiceChargeContent = Utils.findRequiredViewAsType(source, R.id.service_charge_content, "field 'llServiceChargeContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarritoFragment target = this.target;
    // The field is read into a local and nulled before the fragment's fields are cleared, so a
    // second unbind call sees null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field of the fragment is null until a new binding
    // is made.
    target.lblTotal = null;
    target.tvTotal = null;
    target.rvProductos = null;
    target.rlCarritoVacio = null;
    target.btnRealizarCompra = null;
    target.mainContent = null;
    target.flDetalleBoletos = null;
    target.tvBoletos = null;
    target.tvPrecios = null;
    target.expandableLinearLayout = null;
    target.tvBoletosMovieName = null;
    target.tvBoletosCinemaName = null;
    target.tvFecha = null;
    target.tvBoletosFuncion = null;
    target.tvBoletosAsientos = null;
    target.tvBoletosSala = null;
    target.rlExpandCollapse = null;
    target.tvLabelExpandColapse = null;
    target.imgExpandCollapse = null;
    target.tvBookingFeeValue = null;
    target.llServiceChargeContent = null;
  }
}
