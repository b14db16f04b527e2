/*
 * Connects an ItemTicketAdapter.itemViewHolder to its row. The constructor finds the type label,
 * the price label, the quantity label, the minus and plus buttons and the imgSuperTicket image,
 * and stores them in the holder. unbind nulls all six fields and clears its target, so a second
 * call throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ItemTicketAdapter.itemViewHolder target;

  public ItemTicketAdapter$itemViewHolder_ViewBinding(ItemTicketAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'mCantidad'", TextView.class);
    target.mMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'mMenos'", Button.class);
    target.mMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'mMas'", Button.class);
    target.imgSuperTicket = Utils.findRequiredViewAsType(source, R.id.img_superticket, "field 'imgSuperTicket'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemTicketAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPrice = null;
    target.mCantidad = null;
    target.mMenos = null;
    target.mMas = null;
    target.imgSuperTicket = null;
  }
}
