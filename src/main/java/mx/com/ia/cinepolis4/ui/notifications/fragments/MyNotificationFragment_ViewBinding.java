/*
 * Connects the fragment's two annotated fields to views in its layout and releases them later. The
 * constructor looks up each view by id, cast to the field's type, and Butter Knife's
 * findRequiredViewAsType fails if either is missing. unbind nulls both fields and drops its own
 * reference to the fragment.
 */
package mx.com.ia.cinepolis4.ui.notifications.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MyNotificationFragment_ViewBinding implements Unbinder {
  private MyNotificationFragment target;

  @UiThread
  public MyNotificationFragment_ViewBinding(MyNotificationFragment target, View source) {
    this.target = target;

    target.recyclerViewNotificaciones = Utils.findRequiredViewAsType(source, R.id.my_notifications, "field 'recyclerViewNotificaciones'", RecyclerView.class);
    target.viewNotificationEmpty = Utils.findRequiredViewAsType(source, R.id.viewNotificationEmpty, "field 'viewNotificationEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotificationFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNotificaciones = null;
    target.viewNotificationEmpty = null;
  }
}
