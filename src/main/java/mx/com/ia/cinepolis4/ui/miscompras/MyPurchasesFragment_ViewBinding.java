/*
 * Binds and releases the fragment's RecyclerView field. The constructor looks up the view with id
 * my_purchases_in_progress in the inflated layout and fails if it is missing or of another type,
 * and unbind nulls the field.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MyPurchasesFragment_ViewBinding implements Unbinder {
  private MyPurchasesFragment target;

  @UiThread
  public MyPurchasesFragment_ViewBinding(MyPurchasesFragment target, View source) {
    this.target = target;

    target.rvMyPurchasesInProgress = Utils.findRequiredViewAsType(source, R.id.my_purchases_in_progress, "field 'rvMyPurchasesInProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurchasesFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyPurchasesInProgress = null;
  }
}
