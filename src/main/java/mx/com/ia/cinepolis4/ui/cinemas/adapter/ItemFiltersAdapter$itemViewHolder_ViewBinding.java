/*
 * Binds the filter row holder's icon and name fields to the views with ids icon and name, failing
 * if either is missing or of the wrong type, and clears them again on unbind.
 */
package mx.com.ia.cinepolis4.ui.cinemas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemFiltersAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ItemFiltersAdapter.itemViewHolder target;

  @UiThread
  public ItemFiltersAdapter$itemViewHolder_ViewBinding(ItemFiltersAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFiltersAdapter.itemViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
  }
}
