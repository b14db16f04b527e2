/*
 * Looks up the activity's product image, toolbar and collapsing toolbar by id in a source view and
 * assigns them to its fields. A missing or mistyped view fails the lookup. unbind clears the
 * fields and may be called only once.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ProductoActivity_ViewBinding implements Unbinder {
  private ProductoActivity target;

  public ProductoActivity_ViewBinding(ProductoActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ProductoActivity_ViewBinding(ProductoActivity target, View source) {
    this.target = target;

    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_producto, "field 'imgProducto'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ProductoActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the binding stops holding the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProducto = null;
    target.mToolbar = null;
    target.collapsingToolbarLayout = null;
  }
}
