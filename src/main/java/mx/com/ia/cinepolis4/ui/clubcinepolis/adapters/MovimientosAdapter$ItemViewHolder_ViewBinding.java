/*
 * Attaches the four text views of one transaction row to an item holder and later detaches them.
 * The constructor looks up each id under the given root view and stores the typed view in the
 * holder's field. unbind nulls those fields so the holder no longer keeps references to the row's
 * views.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MovimientosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MovimientosAdapter.ItemViewHolder target;

  @UiThread
  public MovimientosAdapter$ItemViewHolder_ViewBinding(MovimientosAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mActon = Utils.findRequiredViewAsType(source, R.id.action, "field 'mActon'", TextView.class);
    target.mComplexName = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovimientosAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mActon = null;
    target.mComplexName = null;
    target.mPoints = null;
  }
}
