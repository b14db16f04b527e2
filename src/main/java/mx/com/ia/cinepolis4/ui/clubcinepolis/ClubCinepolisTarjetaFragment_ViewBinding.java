/*
 * Binds the fragment's widget fields to views found by id under a root view, and releases them
 * again. The constructor looks up each id under source and stores the result on the target. unbind
 * nulls every field and drops the target, so a second unbind throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class ClubCinepolisTarjetaFragment_ViewBinding implements Unbinder {
  private ClubCinepolisTarjetaFragment target;

  public ClubCinepolisTarjetaFragment_ViewBinding(ClubCinepolisTarjetaFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type, so the layout must contain all seven views.
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.num_tarjeta, "field 'edtCardNumber'", CinepolisEditText.class);
    target.tilPin = Utils.findRequiredViewAsType(source, R.id.input_layout_pin, "field 'tilPin'", TextInputLayout.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'edtPin'", CinepolisEditText.class);
    // The untyped lookup is used because this field is a plain View.
    target.clubCinepolisInfoContainer = Utils.findRequiredView(source, R.id.club_cinepolis_info, "field 'clubCinepolisInfoContainer'");
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.guardar_tarjeta, "field 'btnSaveCard'", Button.class);
    target.btnRecoverPin = Utils.findRequiredViewAsType(source, R.id.btn_recover_nip, "field 'btnRecoverPin'", Button.class);
    target.tvSendEmail = Utils.findRequiredViewAsType(source, R.id.tv_enviar_correo, "field 'tvSendEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubCinepolisTarjetaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.edtCardNumber = null;
    target.tilPin = null;
    target.edtPin = null;
    target.clubCinepolisInfoContainer = null;
    target.btnSaveCard = null;
    target.btnRecoverPin = null;
    target.tvSendEmail = null;
  }
}
