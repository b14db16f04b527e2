/*
 * Binds PayPalFragment's WebView field to the webview view, in ButterKnife's generated shape.
 * unbind clears the field, and a second call throws.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class PayPalFragment_ViewBinding implements Unbinder {
  private PayPalFragment target;

  public PayPalFragment_ViewBinding(PayPalFragment target, View source) {
    this.target = target;

    // Throws if the layout has no WebView with this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayPalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
