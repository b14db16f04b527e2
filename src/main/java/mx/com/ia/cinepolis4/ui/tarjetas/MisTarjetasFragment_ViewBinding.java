/*
 * Binds the fragment's RecyclerView field to the view with id rv_mis_tarjetas under the given root
 * and fails if that view is missing. unbind clears the field and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisTarjetasFragment_ViewBinding implements Unbinder {
  private MisTarjetasFragment target;

  public MisTarjetasFragment_ViewBinding(MisTarjetasFragment target, View source) {
    this.target = target;

    target.rvTarjetas = Utils.findRequiredViewAsType(source, R.id.rv_mis_tarjetas, "field 'rvTarjetas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MisTarjetasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTarjetas = null;
  }
}
