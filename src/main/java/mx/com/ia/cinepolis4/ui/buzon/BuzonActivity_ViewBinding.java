/*
 * Connects the BuzonActivity fields to the views of a layout and hooks the send button to enviar
 * through a debouncing click listener. The constructor fills every field, failing if a required
 * view is missing or has the wrong type, and unbind clears them again. The button view is kept in
 * its own field so unbind can remove the click listener it set.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import fr.ganfra.materialspinner.MaterialSpinner;

import mx.com.ia.cinepolis4.R;

public class BuzonActivity_ViewBinding implements Unbinder {
  private BuzonActivity target;

  /**
   * Holds the send button so unbind can detach its click listener after the target fields have
   * already been cleared.
   */
  private View view7f09012b;

  public BuzonActivity_ViewBinding(BuzonActivity target) {
    // Without an explicit source, the views are looked up in the activity window's decor view, so
    // it only works after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BuzonActivity_ViewBinding(final BuzonActivity target, View source) {
    this.target = target;

    View view;
    target.mBuzonContainer = Utils.findRequiredViewAsType(source, R.id.buzon_container, "field 'mBuzonContainer'", LinearLayout.class);
    target.mTollbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTollbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    target.spTypeMessage = Utils.findRequiredViewAsType(source, R.id.spinner_type_message, "field 'spTypeMessage'", MaterialSpinner.class);
    target.spServices = Utils.findRequiredViewAsType(source, R.id.spinner_services, "field 'spServices'", MaterialSpinner.class);
    target.spCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spCities'", MaterialSpinner.class);
    target.spComplex = Utils.findRequiredViewAsType(source, R.id.spinner_complex, "field 'spComplex'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.enviar, "field 'mEnviar' and method 'enviar'");
    target.mEnviar = Utils.castView(view, R.id.enviar, "field 'mEnviar'", Button.class);
    view7f09012b = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap calls enviar once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enviar();
      }
    });
  }

  @Override
  public void unbind() {
    BuzonActivity target = this.target;
    // A second unbind fails instead of clearing the fields twice, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuzonContainer = null;
    target.mTollbar = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mMessage = null;
    target.spTypeMessage = null;
    target.spServices = null;
    target.spCities = null;
    target.spComplex = null;
    target.mEnviar = null;

    // Passing null removes the click listener, so the button no longer holds a reference to the
    // activity.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f09012b, null);
    view7f09012b = null;
  }
}
