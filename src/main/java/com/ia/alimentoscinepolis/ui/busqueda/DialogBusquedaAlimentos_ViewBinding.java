/*
 * Copies the six views of the search dialog's layout into the dialog's fields by id, and clears
 * them again. The constructor fills every field through Utils.findRequiredViewAsType, which
 * requires each id to be present with the expected view type. unbind nulls those same fields and
 * forgets the target, so it can be called only once per binding.
 */
package com.ia.alimentoscinepolis.ui.busqueda;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class DialogBusquedaAlimentos_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind, which sets it to null as a marker that the bindings are
   * cleared.
   */
  private DialogBusquedaAlimentos target;

  public DialogBusquedaAlimentos_ViewBinding(DialogBusquedaAlimentos target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etBusqueda = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'etBusqueda'", EditText.class);
    target.imgLimpiar = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgLimpiar'", ImageView.class);
    target.rvBusqueda = Utils.findRequiredViewAsType(source, R.id.rv_alimentos, "field 'rvBusqueda'", RecyclerView.class);
    target.rvBusquedasRecientes = Utils.findRequiredViewAsType(source, R.id.rv_busquedas_recientes, "field 'rvBusquedasRecientes'", RecyclerView.class);
    target.tvBusuedaSinResultados = Utils.findRequiredViewAsType(source, R.id.tv_busqueda_sin_resultados, "field 'tvBusuedaSinResultados'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBusquedaAlimentos target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etBusqueda = null;
    target.imgLimpiar = null;
    target.rvBusqueda = null;
    target.rvBusquedasRecientes = null;
    target.tvBusuedaSinResultados = null;
  }
}
