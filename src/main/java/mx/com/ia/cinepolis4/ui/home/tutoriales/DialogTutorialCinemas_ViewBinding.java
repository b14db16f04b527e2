/*
 * Wires DialogTutorialCinemas's click handlers: R.id.close calls close and R.id.container calls
 * next, each through a DebouncingOnClickListener. No fields of the dialog are set, so unbind only
 * clears target and detaches the two stored listeners.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialCinemas_ViewBinding implements Unbinder {
  private DialogTutorialCinemas target;

  private View view7f0900c6;

  private View view7f0900d4;

  @UiThread
  public DialogTutorialCinemas_ViewBinding(final DialogTutorialCinemas target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks R.id.close; the quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f0900c6 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    view7f0900d4 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is checked directly because there are no dialog fields to null afterward; a second
    // unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900c6, null);
    view7f0900c6 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900d4, null);
    view7f0900d4 = null;
  }
}
