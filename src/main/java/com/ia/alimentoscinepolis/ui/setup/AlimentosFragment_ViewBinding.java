/*
 * Binds AlimentosFragment's five view fields to their layout views on creation and clears them on
 * unbind.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class AlimentosFragment_ViewBinding implements Unbinder {
  private AlimentosFragment target;

  public AlimentosFragment_ViewBinding(AlimentosFragment target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or has another type, so the layout must contain
    // all five ids.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.food_error_container, "field 'errorContainer'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.food_error_text, "field 'errorText'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.food_retry, "field 'btnRetry'", Button.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException. Nulling the fields keeps the fragment from
    // holding views after they are cleared.
    AlimentosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.errorContainer = null;
    target.errorText = null;
    target.btnRetry = null;
    target.mainContainer = null;
  }
}
