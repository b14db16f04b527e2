/*
 * Binds the fragment's RecyclerView and cart Button fields to views looked up by id in the given
 * root view, and nulls them again on unbind.
 */
package com.ia.alimentoscinepolis.ui.productos;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductosFragment_ViewBinding implements Unbinder {
    private ProductosFragment target;

    public ProductosFragment_ViewBinding(ProductosFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // text names the field in that error.
        target.rvCategorias = Utils.findRequiredViewAsType(source, R.id.rv_categorias_productos, "field 'rvCategorias'", RecyclerView.class);
        target.btnVerCarrito = Utils.findRequiredViewAsType(source, R.id.btn_ver_carrito, "field 'btnVerCarrito'", Button.class);
    }

    @Override
    public void unbind() {
        ProductosFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategorias = null;
        target.btnVerCarrito = null;
    }
}
