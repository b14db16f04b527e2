/*
 * Connects AcercaDeFragment's annotated fields to views in its inflated layout. The constructor
 * looks up each view by id and assigns it to the fragment, and unbind sets the same seven fields
 * back to null. A binding can be cleared only once.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class AcercaDeFragment_ViewBinding implements Unbinder {
  private AcercaDeFragment target;

  public AcercaDeFragment_ViewBinding(AcercaDeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type. The quoted text names
    // the field in that error.
    target.imageViewCinepolis = Utils.findRequiredViewAsType(source, R.id.imageViewCinepolis, "field 'imageViewCinepolis'", ImageView.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_aviso_privacidad, "field 'mPrivacyPolicy'", CinepolisTextView.class);
    target.mTvIA = Utils.findRequiredViewAsType(source, R.id.tv_ia, "field 'mTvIA'", TextView.class);
    target.mTvTyc = Utils.findRequiredViewAsType(source, R.id.tv_tyc, "field 'mTvTyc'", TextView.class);
    target.mRlTycCinecash = Utils.findRequiredViewAsType(source, R.id.rl_tyc_cinecash, "field 'mRlTycCinecash'", RelativeLayout.class);
    target.mLlSoporte = Utils.findRequiredViewAsType(source, R.id.ll_soporte, "field 'mLlSoporte'", LinearLayout.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AcercaDeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what lets a later call detect the cleared state.
    this.target = null;

    target.imageViewCinepolis = null;
    target.mPrivacyPolicy = null;
    target.mTvIA = null;
    target.mTvTyc = null;
    target.mRlTycCinecash = null;
    target.mLlSoporte = null;
    target.mVersion = null;
  }
}
