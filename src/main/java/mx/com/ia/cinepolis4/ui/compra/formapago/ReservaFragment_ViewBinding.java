/*
 * Binds ReservaFragment's four view fields by id from the inflated layout and sets them back to
 * null on unbind. It keeps the target until unbind, and a second unbind call throws.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ReservaFragment_ViewBinding implements Unbinder {
  private ReservaFragment target;

  @UiThread
  public ReservaFragment_ViewBinding(ReservaFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the view or the
    // view has a different type.
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservaFragment target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNombre = null;
    target.etEmail = null;
    target.btnAtras = null;
    target.btnAdelante = null;
  }
}
