/*
 * Connects LoyatlyDataFragment's annotated fields and click methods to the views in its layout, in
 * the shape ButterKnife generates. The constructor looks up each required view and assigns the
 * three TextView fields. It also wraps onAyuda, onNext and onRecuperarPin in debouncing click
 * listeners, each registered through the monitoring hook. The clickable views are kept in fields
 * so that unbind can detach their listeners and clear every reference; unbind is allowed to run
 * only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class LoyatlyDataFragment_ViewBinding implements Unbinder {
  private LoyatlyDataFragment target;

  /**
   * Kept only so that unbind can remove the listener that calls onAyuda.
   */
  private View view7f0903b8;

  private View view7f09008c;

  private View view7f090089;

  public LoyatlyDataFragment_ViewBinding(final LoyatlyDataFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout has no view with that id or the view has a
    // different type, so a mismatched layout fails here at bind time.
    target.mNumTarjeta = Utils.findRequiredViewAsType(source, R.id.num_tarjeta, "field 'mNumTarjeta'", TextView.class);
    target.mPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'mPin'", TextView.class);
    // A single lookup serves both the tvEnviarCorreo field and the onAyuda click handler.
    view = Utils.findRequiredView(source, R.id.tv_enviar_correo, "field 'tvEnviarCorreo' and method 'onAyuda'");
    target.tvEnviarCorreo = Utils.castView(view, R.id.tv_enviar_correo, "field 'tvEnviarCorreo'", TextView.class);
    view7f0903b8 = view;
    // Debouncing ignores clicks that arrive in quick succession, so a double tap triggers the
    // handler only once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAyuda();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_siguiente, "method 'onNext'");
    view7f09008c = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recuperar_pin, "method 'onRecuperarPin'");
    view7f090089 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecuperarPin();
      }
    });
  }

  @Override
  public void unbind() {
    LoyatlyDataFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTarjeta = null;
    target.mPin = null;
    target.tvEnviarCorreo = null;

    // Passing null removes each listener, so the views no longer keep a reference to the fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0903b8, null);
    view7f0903b8 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f09008c, null);
    view7f09008c = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f090089, null);
    view7f090089 = null;
  }
}
