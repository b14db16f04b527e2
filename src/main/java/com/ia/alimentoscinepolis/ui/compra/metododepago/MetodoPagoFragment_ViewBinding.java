/*
 * ButterKnife binding for MetodoPagoFragment: it injects the back button and the method list from
 * the inflated layout and clears both on unbind.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class MetodoPagoFragment_ViewBinding implements Unbinder {
  private MetodoPagoFragment target;

  public MetodoPagoFragment_ViewBinding(MetodoPagoFragment target, View source) {
    this.target = target;

    // Fails when the id is missing from the layout or the view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnBack'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_medios_pago, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MetodoPagoFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
  }
}
