/*
 * Binds the nine views that SugerenciasFragment declares with BindView. The constructor finds each
 * one by id in the inflated layout and assigns it to the fragment's field, and unbind clears them
 * again. The description strings name the field, so a missing or wrongly typed view can be
 * reported.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class SugerenciasFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held only between binding and unbind, and null marks the bindings as cleared.
   */
  private SugerenciasFragment target;

  public SugerenciasFragment_ViewBinding(SugerenciasFragment target, View source) {
    this.target = target;

    target.cvUpsale = Utils.findRequiredViewAsType(source, R.id.cv_upsale, "field 'cvUpsale'", CardView.class);
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_alimento, "field 'imgProducto'", ImageView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tv_precio, "field 'tvPrecio'", TextView.class);
    target.tvDescripcionUpsale = Utils.findRequiredViewAsType(source, R.id.tv_descripcion, "field 'tvDescripcionUpsale'", TextView.class);
    target.btnCambiar = Utils.findRequiredViewAsType(source, R.id.btn_cambiar, "field 'btnCambiar'", Button.class);
    target.tvLabelSugerencias = Utils.findRequiredViewAsType(source, R.id.tv_label_sugerencias, "field 'tvLabelSugerencias'", TextView.class);
    target.rvSugerencias = Utils.findRequiredViewAsType(source, R.id.rv_sugeridos, "field 'rvSugerencias'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SugerenciasFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding its destroyed views, so they can
    // be garbage collected while the fragment object lives on.
    target.cvUpsale = null;
    target.imgProducto = null;
    target.tvNombre = null;
    target.tvPrecio = null;
    target.tvDescripcionUpsale = null;
    target.btnCambiar = null;
    target.tvLabelSugerencias = null;
    target.rvSugerencias = null;
    target.btnCancel = null;
  }
}
