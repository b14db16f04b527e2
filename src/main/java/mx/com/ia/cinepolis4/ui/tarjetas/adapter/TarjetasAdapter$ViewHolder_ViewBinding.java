/*
 * Binds a card row's holder fields to the image and text views found by id in the row, and clears
 * them again on unbind; unbind may be called only once.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class TarjetasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TarjetasAdapter.ViewHolder target;

  public TarjetasAdapter$ViewHolder_ViewBinding(TarjetasAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view has another type, naming
    // the field in the message.
    target.imgTarjeta = Utils.findRequiredViewAsType(source, R.id.img_tarjeta, "field 'imgTarjeta'", ImageView.class);
    target.tvTarjeta = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta, "field 'tvTarjeta'", TextView.class);
  }

  @Override
  public void unbind() {
    TarjetasAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTarjeta = null;
    target.tvTarjeta = null;
  }
}
