/*
 * Connects the close image of an IntroAppDialog to its close() method, and removes that connection
 * on unbind. The constructor finds the required img_close view, stores it and installs a debounced
 * click listener through the instrumentation hook. unbind may run only once: a second call finds
 * target null and throws.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class IntroAppDialog_ViewBinding implements Unbinder {
  private IntroAppDialog target;

  /**
   * Holds the clicked view so unbind can detach the listener from that same view.
   */
  private View view7f0900c6;

  public IntroAppDialog_ViewBinding(final IntroAppDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when img_close is absent, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900c6 = view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    target = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900c6, null);
    view7f0900c6 = null;
  }
}
