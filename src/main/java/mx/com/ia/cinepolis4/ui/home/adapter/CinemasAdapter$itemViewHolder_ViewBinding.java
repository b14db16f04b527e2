/*
 * Binds mName of CinemasAdapter.itemViewHolder to the cinema_name TextView, which must exist with
 * that type, and nulls mName on unbind. unbind throws if the bindings were already cleared.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CinemasAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private CinemasAdapter.itemViewHolder target;

  public CinemasAdapter$itemViewHolder_ViewBinding(CinemasAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    CinemasAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind fails at the check above.
    this.target = null;

    target.mName = null;
  }
}
