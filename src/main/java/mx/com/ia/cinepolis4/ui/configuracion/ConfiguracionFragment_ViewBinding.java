/*
 * Connects the fragment's two bound fields to views in the inflated layout and attaches click
 * listeners that call back into the fragment. The constructor must run after inflation; unbind
 * reverses it by clearing the fields and removing the listeners, and may run only once.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class ConfiguracionFragment_ViewBinding implements Unbinder {
  private ConfiguracionFragment target;

  private View actualCityView;
  private View allowLocationView;

  public ConfiguracionFragment_ViewBinding(final ConfiguracionFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks this id, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.actual_city, "field 'mActualCity' and method 'changeLocation'");
    target.mActualCity = Utils.castView(view, R.id.actual_city, "field 'mActualCity'", TextView.class);
    actualCityView = view;
    // The listener goes in through an instrumentation callback; the debouncing base drops repeated
    // clicks fired in quick succession.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.allow_location, "field 'mAllowLocation' and method 'allowLocation'");
    target.mAllowLocation = Utils.castView(view, R.id.allow_location, "field 'mAllowLocation'", Switch.class);
    allowLocationView = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to Switch before being passed, matching allowLocation's
        // parameter.
        target.allowLocation(Utils.castParam(p0, "doClick", 0, "allowLocation", 0, Switch.class));
      }
    });
  }

  @Override
  public void unbind() {
    ConfiguracionFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActualCity = null;
    target.mAllowLocation = null;

    // Passing null removes the click listener so the views no longer call into the released
    // fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(actualCityView, null);
    actualCityView = null;
    InstrumentationCallbacks.setOnClickListenerCalled(allowLocationView, null);
    allowLocationView = null;
  }
}
