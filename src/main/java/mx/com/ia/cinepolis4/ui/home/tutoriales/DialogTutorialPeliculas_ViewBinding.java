/*
 * Attaches DialogTutorialPeliculas to its inflated layout. The constructor looks up the three step
 * layouts and three hand images by id and assigns them to the dialog's fields. It then registers
 * debounced click listeners that send R.id.close to close and R.id.container to next. Those two
 * views are kept in fields so unbind can remove the listeners after nulling all six view fields.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialPeliculas_ViewBinding implements Unbinder {
  private DialogTutorialPeliculas target;

  private View view7f0900c6;

  private View view7f0900d4;

  @UiThread
  public DialogTutorialPeliculas_ViewBinding(final DialogTutorialPeliculas target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that message.
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    target.rlStep3 = Utils.findRequiredViewAsType(source, R.id.rl_step_3, "field 'rlStep3'", RelativeLayout.class);
    target.handMovie = Utils.findRequiredViewAsType(source, R.id.img_hand_movie, "field 'handMovie'", ImageView.class);
    target.handList = Utils.findRequiredViewAsType(source, R.id.img_hand_list, "field 'handList'", ImageView.class);
    target.handMovieFilter = Utils.findRequiredViewAsType(source, R.id.img_hand_movie_filter, "field 'handMovieFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view7f0900c6 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The container view drives the tutorial's steps, so each accepted tap here advances the
    // dialog's step counter by exactly one.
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
    // Copying target to a local before nulling the field lets the method still clear the dialog's
    // fields; a second call sees null and throws.
    DialogTutorialPeliculas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlStep3 = null;
    target.handMovie = null;
    target.handList = null;
    target.handMovieFilter = null;

    // Clearing the listeners drops the reference the anonymous listener classes hold from these
    // views back to the dialog.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900c6, null);
    view7f0900c6 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0900d4, null);
    view7f0900d4 = null;
  }
}
