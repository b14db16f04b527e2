/*
 * Copies the four views of one search result row into its ViewHolder's fields by id, each looked
 * up with Utils.findRequiredViewAsType. unbind releases them again and throws if it is called a
 * second time.
 */
package com.ia.alimentoscinepolis.ui.busqueda.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class AlimentosBusquedaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlimentosBusquedaAdapter.ViewHolder target;

  public AlimentosBusquedaAdapter$ViewHolder_ViewBinding(AlimentosBusquedaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tv_precio, "field 'tvPrecio'", TextView.class);
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_descripcion, "field 'tvDescripcion'", TextView.class);
    target.imgAlimento = Utils.findRequiredViewAsType(source, R.id.img_alimento, "field 'imgAlimento'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlimentosBusquedaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the guard above.
    this.target = null;

    target.tvNombre = null;
    target.tvPrecio = null;
    target.tvDescripcion = null;
    target.imgAlimento = null;
  }
}
