/*
 * Looks up the five text views of one order row inside the given item view and stores them in the
 * holder's fields, and unbind clears those fields again. The constructor does all the lookups at
 * once, while unbind may run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package mx.com.ia.cinepolis4.ui.pedidos.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisPedidosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MisPedidosAdapter.ItemViewHolder target;

  @UiThread
  public MisPedidosAdapter$ItemViewHolder_ViewBinding(MisPedidosAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView, and the
    // quoted field name is used in that error message.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mComplexName = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexName'", TextView.class);
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'mMovieName'", TextView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisPedidosAdapter.ItemViewHolder target = this.target;
    // The target is nulled before the fields are, so this check is what turns a repeated unbind
    // into an exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mComplexName = null;
    target.mMovieName = null;
    target.mHour = null;
    target.mDescription = null;
  }
}
