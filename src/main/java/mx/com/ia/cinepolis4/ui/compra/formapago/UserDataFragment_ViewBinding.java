/*
 * Connects UserDataFragment's text fields, buttons, save checkbox and card input layout to the
 * views in its inflated layout and later releases them. The constructor requires each view by id
 * and type, so an absent or differently typed view fails when binding. unbind must be called once;
 * it clears the binding's reference and every field.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;

public class UserDataFragment_ViewBinding implements Unbinder {
  private UserDataFragment target;

  /**
   * Each lookup writes into the fragment's package-visible field. A TextInputLayout is expected
   * for input_layout_tcc, so the fragment can hide the whole card input.
   */
  public UserDataFragment_ViewBinding(UserDataFragment target, View source) {
    this.target = target;

    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etApellidos = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etApellidos'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tcc, "field 'etTarjetaClubCinepolis'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarDatos = Utils.findRequiredViewAsType(source, R.id.cb_guardarDatos, "field 'chGuardarDatos'", CheckBox.class);
    target.tilTCC = Utils.findRequiredViewAsType(source, R.id.input_layout_tcc, "field 'tilTCC'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    UserDataFragment target = this.target;
    // Calling unbind after the target has been cleared throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field after the view is destroyed stops the fragment from holding the old view
    // hierarchy.
    target.etNombre = null;
    target.etApellidos = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTarjetaClubCinepolis = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarDatos = null;
    target.tilTCC = null;
  }
}
