/*
 * Binds the toolbar of a CompraActivity and releases it. The one-argument constructor uses the
 * window's decor view as the search root; the other finds R.id.toolbar there and stores it in
 * mToolbar, which unbind clears.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CompraActivity_ViewBinding implements Unbinder {
  private CompraActivity target;

  @UiThread
  public CompraActivity_ViewBinding(CompraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompraActivity_ViewBinding(CompraActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompraActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
