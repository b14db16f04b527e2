/*
 * Connects the activity's four annotated view fields to views found by id under a root view, and
 * sets them back to null on unbind.
 */
package com.ia.alimentoscinepolis.ui.producto;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ia.alimentoscinepolis.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class ProductosComboActivity_ViewBinding implements Unbinder {
  private ProductosComboActivity target;

  public ProductosComboActivity_ViewBinding(ProductosComboActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ProductosComboActivity_ViewBinding(ProductosComboActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_producto, "field 'imgProducto'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ProductosComboActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProducto = null;
    target.mToolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
  }
}
