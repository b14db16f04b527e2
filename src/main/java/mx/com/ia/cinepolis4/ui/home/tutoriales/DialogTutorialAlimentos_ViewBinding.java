/*
 * Connects DialogTutorialAlimentos to its inflated layout. It fills tvTitle and handFoodFilter,
 * and routes clicks on R.id.close to close and on R.id.container to next. The two clicked views
 * are kept in fields so unbind can detach their listeners. unbind also nulls the dialog's view
 * fields and may be called only once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialAlimentos_ViewBinding implements Unbinder {
  private DialogTutorialAlimentos target;

  /**
   * Holds the R.id.close view; view7f0900d4 below holds the R.id.container view, and both are kept
   * so unbind can clear their listeners.
   */
  private View view7f0900c6;

  private View view7f0900d4;

  @UiThread
  public DialogTutorialAlimentos_ViewBinding(final DialogTutorialAlimentos target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.handFoodFilter = Utils.findRequiredViewAsType(source, R.id.img_hand_food_filter, "field 'handFoodFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f0900c6 = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so a quick
    // double tap calls close only once.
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
    DialogTutorialAlimentos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.handFoodFilter = null;

    // Passing null removes the listener set in the constructor, so the views stop holding a
    // reference to the dialog.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900c6, null);
    view7f0900c6 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900d4, null);
    view7f0900d4 = null;
  }
}
