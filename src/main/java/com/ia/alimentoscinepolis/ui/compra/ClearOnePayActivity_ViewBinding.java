/*
 * Connects ClearOnePayActivity's toolbar, web view and progress container fields to the views with
 * those ids, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws when a view is missing or has another type, and names
 * the field in its message.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ClearOnePayActivity_ViewBinding implements Unbinder {
  private ClearOnePayActivity target;

  @UiThread
  public ClearOnePayActivity_ViewBinding(ClearOnePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearOnePayActivity_ViewBinding(ClearOnePayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clearOneWebView = Utils.findRequiredViewAsType(source, R.id.clear_one_web_view, "field 'clearOneWebView'", WebView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClearOnePayActivity target = this.target;
    // unbind works only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clearOneWebView = null;
    target.progressContainer = null;
  }
}
