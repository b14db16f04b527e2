/*
 * Connects SchedulesFragment's three bound fields to views in an inflated layout and releases them
 * again. The constructor finds the dates spinner, the cinemas list and the scroll container by id
 * with ButterKnife's required-view lookup, which fails when a view is missing or has another type.
 * unbind nulls those fields and the stored target; a second call throws.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import mx.com.ia.cinepolis4.R;

public class SchedulesFragment_ViewBinding implements Unbinder {
  private SchedulesFragment target;

  @UiThread
  public SchedulesFragment_ViewBinding(SchedulesFragment target, View source) {
    this.target = target;

    target.dates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'dates'", MaterialSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cinemas, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.movies_container, "field 'container'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SchedulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dates = null;
    target.recyclerView = null;
    target.container = null;
  }
}
