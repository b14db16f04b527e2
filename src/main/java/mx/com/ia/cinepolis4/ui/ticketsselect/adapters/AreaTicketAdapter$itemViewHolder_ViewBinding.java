/*
 * Connects an AreaTicketAdapter.itemViewHolder to its row view. The constructor looks up the area
 * name label, the nested ticket list and the type icon, and stores them in the holder. unbind
 * nulls those fields and drops its own target.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class AreaTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private AreaTicketAdapter.itemViewHolder target;

  public AreaTicketAdapter$itemViewHolder_ViewBinding(AreaTicketAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.ticket_area, "field 'tvAreaName'", TextView.class);
    target.recyclerViewTickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'recyclerViewTickets'", RecyclerView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    AreaTicketAdapter.itemViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaName = null;
    target.recyclerViewTickets = null;
    target.ivType = null;
  }
}
