/*
 * Binds DatosEntregaFragment's six view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required and typed, so an absent id or a
 * different widget class fails at bind time.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class DatosEntregaFragment_ViewBinding implements Unbinder {
    private DatosEntregaFragment target;

    public DatosEntregaFragment_ViewBinding(DatosEntregaFragment target, View source) {
        this.target = target;

        // The quoted field name goes into Butter Knife's error message when a required view is
        // absent or has the wrong type.
        target.spPelicula = Utils.findRequiredViewAsType(source, R.id.spinner_pelicula, "field 'spPelicula'", MaterialSpinner.class);
        target.spHorario = Utils.findRequiredViewAsType(source, R.id.spinner_horario, "field 'spHorario'", MaterialSpinner.class);
        target.spFila = Utils.findRequiredViewAsType(source, R.id.spinner_fila, "field 'spFila'", MaterialSpinner.class);
        target.spAsiento = Utils.findRequiredViewAsType(source, R.id.spinner_numero, "field 'spAsiento'", MaterialSpinner.class);
        target.spFecha = Utils.findRequiredViewAsType(source, R.id.spinner_fecha, "field 'spFecha'", MaterialSpinner.class);
        target.btnContinuar = Utils.findRequiredViewAsType(source, R.id.btn_continuar, "field 'btnContinuar'", Button.class);
    }

    @Override
    public void unbind() {
        DatosEntregaFragment target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // fragment's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spPelicula = null;
        target.spHorario = null;
        target.spFila = null;
        target.spAsiento = null;
        target.spFecha = null;
        target.btnContinuar = null;
    }
}
