/*
 * Once the base class has bound its own views, looks up R.id.email and R.id.password in the source
 * view as required EditText fields of CinepolisIdLoginPurchase, failing if either is missing or
 * has another type. unbind clears target first, so a second call throws IllegalStateException,
 * then nulls both fields and lets the base class release its bindings last.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin_ViewBinding;

/**
 * Binds the purchase login's own email and password fields after the base login bindings.
 */
public class CinepolisIdLoginPurchase_ViewBinding extends CinepolisIdLogin_ViewBinding {
  private CinepolisIdLoginPurchase target;

  @UiThread
  public CinepolisIdLoginPurchase_ViewBinding(CinepolisIdLoginPurchase target, View source) {
    super(target, source);

    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    CinepolisIdLoginPurchase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;

    super.unbind();
  }
}
