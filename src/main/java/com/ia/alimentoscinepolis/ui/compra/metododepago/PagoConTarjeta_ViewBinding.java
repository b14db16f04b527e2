/*
 * Connects PagoConTarjeta's annotated view fields to the inflated layout. The constructor looks
 * each one up by id in the source view and assigns it to the fragment's package-visible field, and
 * unbind sets them all back to null.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.widgets.ExpiryDateEditText;

public class PagoConTarjeta_ViewBinding implements Unbinder {
  private PagoConTarjeta target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
   * has another type, so a layout change fails here rather than with a later null.
   */
  public PagoConTarjeta_ViewBinding(PagoConTarjeta target, View source) {
    this.target = target;

    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardNumber'", EditText.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", ExpiryDateEditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarTarjeta = Utils.findRequiredViewAsType(source, R.id.cb_guardarTarjeta, "field 'chGuardarTarjeta'", CheckBox.class);
    target.ivImgHeaderCard = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'ivImgHeaderCard'", ImageView.class);
  }

  /**
   * Clears target first, so a second call finds null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    PagoConTarjeta target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etExpiryDate = null;
    target.etCvv = null;
    target.btnCamera = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarTarjeta = null;
    target.ivImgHeaderCard = null;
  }
}
