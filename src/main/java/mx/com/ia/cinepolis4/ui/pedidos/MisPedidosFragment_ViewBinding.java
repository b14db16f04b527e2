/*
 * Binds MisPedidosFragment's four Butterknife fields. The constructor looks up each view by id in
 * source and assigns it to the fragment, and unbind clears those fields again. unbind works once,
 * because it nulls target and a second call throws.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisPedidosFragment_ViewBinding implements Unbinder {
  private MisPedidosFragment target;

  public MisPedidosFragment_ViewBinding(MisPedidosFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainContent'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMsgPedidos = Utils.findRequiredViewAsType(source, R.id.ll_no_hay_pedidos, "field 'mMsgPedidos'", LinearLayout.class);
    target.mRecyclerPedidos = Utils.findRequiredViewAsType(source, R.id.rv_mis_pedidos, "field 'mRecyclerPedidos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MisPedidosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails the check above
    // instead of clearing twice.
    this.target = null;

    target.mainContent = null;
    target.mProgressBar = null;
    target.mMsgPedidos = null;
    target.mRecyclerPedidos = null;
  }
}
