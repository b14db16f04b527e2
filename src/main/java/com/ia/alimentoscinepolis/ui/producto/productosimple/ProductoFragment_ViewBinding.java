/*
 * Connects each annotated view field of ProductoFragment to its view in the inflated layout and
 * releases those references again. The constructor looks up every id with findRequiredViewAsType,
 * which fails with a message naming the field if the view is missing or has another type. unbind
 * nulls the same fields and can run only once, because it clears target and throws
 * IllegalStateException when it finds it already null.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; its null state marks the bindings as cleared.
   */
  private ProductoFragment target;

  /**
   * source must be the root of the fragment layout, and the binding has to be done before initView
   * reads any of these fields.
   */
  public ProductoFragment_ViewBinding(ProductoFragment target, View source) {
    this.target = target;

    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescripcion'", TextView.class);
    target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tv_precio, "field 'tvPrecio'", TextView.class);
    target.tvCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'tvCantidad'", TextView.class);
    target.btnMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'btnMas'", Button.class);
    target.btnMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'btnMenos'", Button.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
    target.llTamanios = Utils.findRequiredViewAsType(source, R.id.ll_sizes, "field 'llTamanios'", LinearLayout.class);
    target.rvTamanios = Utils.findRequiredViewAsType(source, R.id.rv_tamanios, "field 'rvTamanios'", RecyclerView.class);
    target.rvCategoriasIngredientes = Utils.findRequiredViewAsType(source, R.id.rv_elecciones, "field 'rvCategoriasIngredientes'", RecyclerView.class);
    target.rvFeatures = Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'rvFeatures'", RecyclerView.class);
    target.rvComplementos = Utils.findRequiredViewAsType(source, R.id.rv_complementos, "field 'rvComplementos'", RecyclerView.class);
    target.llExtras = Utils.findRequiredViewAsType(source, R.id.ll_extras, "field 'llExtras'", LinearLayout.class);
    target.imgAgregarExtras = Utils.findRequiredViewAsType(source, R.id.btn_agregar_extras, "field 'imgAgregarExtras'", ImageView.class);
    target.tvAgregarExtras = Utils.findRequiredViewAsType(source, R.id.tv_agregar_extras, "field 'tvAgregarExtras'", TextView.class);
    target.rvExtras = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'rvExtras'", RecyclerView.class);
    target.imgAgregarComentarios = Utils.findRequiredViewAsType(source, R.id.btn_agregar_comentarios, "field 'imgAgregarComentarios'", ImageView.class);
    target.tvAgregarComentarios = Utils.findRequiredViewAsType(source, R.id.tv_agregar_comentarios, "field 'tvAgregarComentarios'", TextView.class);
    target.tvComentarios = Utils.findRequiredViewAsType(source, R.id.tv_comentarios, "field 'tvComentarios'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductoFragment target = this.target;
    // A second unbind call fails here instead of silently touching a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be collected while the fragment
    // instance itself may still be alive.
    target.tvDescripcion = null;
    target.tvPrecio = null;
    target.tvCantidad = null;
    target.btnMas = null;
    target.btnMenos = null;
    target.btnAgregar = null;
    target.llTamanios = null;
    target.rvTamanios = null;
    target.rvCategoriasIngredientes = null;
    target.rvFeatures = null;
    target.rvComplementos = null;
    target.llExtras = null;
    target.imgAgregarExtras = null;
    target.tvAgregarExtras = null;
    target.rvExtras = null;
    target.imgAgregarComentarios = null;
    target.tvAgregarComentarios = null;
    target.tvComentarios = null;
  }
}
