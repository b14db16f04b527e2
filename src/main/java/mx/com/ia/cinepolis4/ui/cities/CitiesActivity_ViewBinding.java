/*
 * Looks up twelve of CitiesActivity's views by id inside a root view and stores them in the
 * activity's fields. It also wires five of them (the country, city and complex fields and the next
 * and retry buttons) to the activity's onClick through debouncing listeners. The constructor does
 * all of the binding at once. unbind reverses it exactly once: it nulls the activity's view fields
 * and clears the listeners on the five stored views.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.textfield.TextInputLayout;

import mx.com.ia.cinepolis4.R;

/**
 * Binds CitiesActivity's views and click handling. The five view fields keep the clickable views
 * so that unbind can detach their listeners.
 */
public class CitiesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings have already been cleared.
   */
  private CitiesActivity target;

  private View view7f090132;

  private View view7f09012f;

  private View view7f090280;

  private View view7f0902c1;

  private View view7f090131;

  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CitiesActivity_ViewBinding(final CitiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an EditText. A layout missing any of these views
    // therefore fails here, during binding, rather than later.
    view = Utils.findRequiredView(source, R.id.et_country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.et_country, "field 'country'", EditText.class);
    // The view is kept in a field only so that unbind can reach it again.
    view7f090132 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.et_city, "field 'city'", EditText.class);
    view7f09012f = view;
    // All five clickable views forward to the same target.onClick, so onClick must branch on the
    // clicked view's id. DebouncingOnClickListener drops a click that follows another one too
    // quickly.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f090280 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference,
    // because unbind only nulls their field on the target.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onClick'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", Button.class);
    view7f0902c1 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.ilCountry = Utils.findRequiredViewAsType(source, R.id.input_layout_country, "field 'ilCountry'", TextInputLayout.class);
    target.ilCity = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'ilCity'", TextInputLayout.class);
    target.ilComplex = Utils.findRequiredViewAsType(source, R.id.input_layout_complex, "field 'ilComplex'", TextInputLayout.class);
    // The complex field is bound after the input layouts, but order here does not matter because
    // each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.et_complex, "field 'complex' and method 'onClick'");
    target.complex = Utils.castView(view, R.id.et_complex, "field 'complex'", EditText.class);
    view7f090131 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target and clearing the field before the teardown makes a second call throw instead
    // of repeating the work.
    CitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references keeps it from touching views after unbinding.
    target.country = null;
    target.city = null;
    target.next = null;
    target.progressBar = null;
    target.retry = null;
    target.errorContainer = null;
    target.errorText = null;
    target.ilCountry = null;
    target.ilCity = null;
    target.ilComplex = null;
    target.complex = null;
    target.instructions = null;

    // Each stored view has its listener replaced with null through the same
    // InstrumentationCallbacks call used to set it, and then the stored reference is dropped.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f090132,null);
    view7f090132 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f09012f,null);
    view7f09012f = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f090280,null);
    view7f090280 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0902c1,null);
    view7f0902c1 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f090131,null);
    view7f090131 = null;
  }
}
