/*
 * Binds the six views that PaseAnualFragment declares with BindView to their layout ids and clears
 * them again on unbind. Each lookup fails at bind time if the id is missing from the inflated
 * layout or has another view type, and the failure message names the field.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class PaseAnualFragment_ViewBinding implements Unbinder {
  private PaseAnualFragment target;

  public PaseAnualFragment_ViewBinding(PaseAnualFragment target, View source) {
    this.target = target;

    target.etNumeroTarjeta = Utils.findRequiredViewAsType(source, R.id.et_numero_tarjeta, "field 'etNumeroTarjeta'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancelar'", Button.class);
    target.btnGuardar = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnGuardar'", Button.class);
    target.chSaveAnualPass = Utils.findRequiredViewAsType(source, R.id.cb_save_anual_pass, "field 'chSaveAnualPass'", CheckBox.class);
    target.llAnualPass = Utils.findRequiredViewAsType(source, R.id.ll_saveAnualPass, "field 'llAnualPass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaseAnualFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.etNumeroTarjeta = null;
    target.etPin = null;
    target.btnCancelar = null;
    target.btnGuardar = null;
    target.chSaveAnualPass = null;
    target.llAnualPass = null;
  }
}
