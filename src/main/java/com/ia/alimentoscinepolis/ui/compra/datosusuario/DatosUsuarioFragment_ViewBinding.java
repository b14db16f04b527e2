/*
 * Binds the DatosUsuarioFragment view fields to views found by id in the given root, and clears
 * them again on unbind. The constructor assigns the package-private fields directly. unbind may
 * run only once per binding: a second call throws because the target reference was already nulled.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ia.alimentoscinepolis.R;

public class DatosUsuarioFragment_ViewBinding implements Unbinder {

  private DatosUsuarioFragment target;

  public DatosUsuarioFragment_ViewBinding(DatosUsuarioFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time with a message naming the field when the id is missing or the
    // view has another type. Every listed id must therefore exist in the inflated layout.
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etApellidos = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etApellidos'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tcc, "field 'etTarjetaClubCinepolis'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarDatos = Utils.findRequiredViewAsType(source, R.id.cb_guardarDatos, "field 'chGuardarDatos'", CheckBox.class);
    target.tilDataTCC = Utils.findRequiredViewAsType(source, R.id.input_layout_tcc, "field 'tilDataTCC'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    DatosUsuarioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.etNombre = null;
    target.etApellidos = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTarjetaClubCinepolis = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarDatos = null;
    target.tilDataTCC = null;
  }
}
