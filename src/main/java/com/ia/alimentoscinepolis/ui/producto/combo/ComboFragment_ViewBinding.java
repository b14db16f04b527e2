/*
 * Connects ComboFragment's seven view fields to views found by id under the given root view, each
 * required to exist with the expected type; unbind clears them again.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ComboFragment_ViewBinding implements Unbinder {
    private ComboFragment target;

    public ComboFragment_ViewBinding(ComboFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class; the
        // quoted text names the field in that error.
        target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescripcion'", TextView.class);
        target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tv_precio, "field 'tvPrecio'", TextView.class);
        target.tvCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'tvCantidad'", TextView.class);
        target.btnMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'btnMas'", Button.class);
        target.btnMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'btnMenos'", Button.class);
        target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
        target.rvCategoriasCombo = Utils.findRequiredViewAsType(source, R.id.rv_productos, "field 'rvCategoriasCombo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ComboFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescripcion = null;
        target.tvPrecio = null;
        target.tvCantidad = null;
        target.btnMas = null;
        target.btnMenos = null;
        target.btnAgregar = null;
        target.rvCategoriasCombo = null;
    }
}
