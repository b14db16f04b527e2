/*
 * Binds the fragment's empty-state LinearLayout by id and clears it again on unbind. A second
 * unbind call throws.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CategoriasFragment_ViewBinding implements Unbinder {
  private CategoriasFragment target;

  public CategoriasFragment_ViewBinding(CategoriasFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a LinearLayout.
    target.llCategoriasEmpty = Utils.findRequiredViewAsType(source, R.id.ll_categorias_empty, "field 'llCategoriasEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoriasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCategoriasEmpty = null;
  }
}
