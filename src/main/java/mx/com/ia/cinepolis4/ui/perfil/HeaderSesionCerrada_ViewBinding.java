/*
 * Connects HeaderSesionCerrada's two fields to views in its inflated layout and sends taps on
 * crear_perfil to crearCuenta. The constructor does the wiring, and unbind undoes all of it
 * exactly once.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class HeaderSesionCerrada_ViewBinding implements Unbinder {
  private HeaderSesionCerrada target;

  /**
   * Holds the button view so that unbind can remove the listener it was given.
   */
  private View view2131296479;

  public HeaderSesionCerrada_ViewBinding(final HeaderSesionCerrada target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The message names both the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.crear_perfil, "field 'mCrearPerfil' and method 'crearCuenta'");
    target.mCrearPerfil = Utils.castView(view, R.id.crear_perfil, "field 'mCrearPerfil'", Button.class);
    view2131296479 = view;
    // The debouncing listener drops taps that arrive before the previous one is handled, so
    // crearCuenta does not open the page twice. The listener goes through the AppDynamics
    // instrumentation call rather than being set directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crearCuenta();
      }
    });
    target.mYaTengoCuenta = Utils.findRequiredViewAsType(source, R.id.ya_tengo_cuenta, "field 'mYaTengoCuenta'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderSesionCerrada target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrearPerfil = null;
    target.mYaTengoCuenta = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view2131296479, null);
    view2131296479 = null;
  }
}
