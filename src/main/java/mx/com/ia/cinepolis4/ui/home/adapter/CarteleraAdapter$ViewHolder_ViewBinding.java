/*
 * Fills the poster and name fields of a CarteleraAdapter.ViewHolder from its item view, and nulls
 * them again on unbind. Each lookup needs a view with the matching id and the expected type.
 * Calling unbind a second time throws.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CarteleraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarteleraAdapter.ViewHolder target;

  public CarteleraAdapter$ViewHolder_ViewBinding(CarteleraAdapter.ViewHolder target, View source) {
    this.target = target;

    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the holder reachable, so its fields can still be nulled after this.target
    // is cleared.
    CarteleraAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poster = null;
    target.name = null;
  }
}
