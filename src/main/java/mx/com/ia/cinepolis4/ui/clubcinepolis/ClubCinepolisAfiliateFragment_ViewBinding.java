/*
 * Connects ClubCinepolisAfiliateFragment to its layout by setting tvTitleMembership and attaching
 * click handlers that call yoLaQuiero and yaTengoTarjeta. Listeners are set through
 * InstrumentationCallbacks and wrapped in DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind reverses all of this and may run only once.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class ClubCinepolisAfiliateFragment_ViewBinding implements Unbinder {
  private ClubCinepolisAfiliateFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewYoLaQuiero;

  private View viewYaTengoTarjeta;

  public ClubCinepolisAfiliateFragment_ViewBinding(final ClubCinepolisAfiliateFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the inflated layout, and the message names the
    // field or method.
    target.tvTitleMembership = Utils.findRequiredViewAsType(source, R.id.tv_title_membership, "field 'tvTitleMembership'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yo_la_quiero, "method 'yoLaQuiero'");
    viewYoLaQuiero = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yoLaQuiero();
      }
    });
    view = Utils.findRequiredView(source, R.id.ya_tengo_tarjeta, "method 'yaTengoTarjeta'");
    viewYaTengoTarjeta = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yaTengoTarjeta();
      }
    });
  }

  @Override
  public void unbind() {
    ClubCinepolisAfiliateFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMembership = null;

    // Removes each click listener so the views no longer call the fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(viewYoLaQuiero, null);
    viewYoLaQuiero = null;
    InstrumentationCallbacks.setOnClickListenerCalled(viewYaTengoTarjeta, null);
    viewYaTengoTarjeta = null;
  }
}
