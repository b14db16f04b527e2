/*
 * Binds DialogSeatsZoom's zoomGesture field to the R.id.zoom_gesture ImageView in the inflated
 * view and clears it on unbind. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogSeatsZoom_ViewBinding implements Unbinder {
  private DialogSeatsZoom target;

  @UiThread
  public DialogSeatsZoom_ViewBinding(DialogSeatsZoom target, View source) {
    this.target = target;

    target.zoomGesture = Utils.findRequiredViewAsType(source, R.id.zoom_gesture, "field 'zoomGesture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSeatsZoom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomGesture = null;
  }
}
