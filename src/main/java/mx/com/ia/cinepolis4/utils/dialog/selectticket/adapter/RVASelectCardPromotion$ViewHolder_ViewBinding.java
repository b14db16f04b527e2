/*
 * Fills the two view fields of a RVASelectCardPromotion row holder from its item layout and nulls
 * them on unbind. A missing id or a wrong view type makes the lookup throw. Calling unbind twice
 * throws because the target is already cleared.
 */
package mx.com.ia.cinepolis4.utils.dialog.selectticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class RVASelectCardPromotion$ViewHolder_ViewBinding implements Unbinder {
  private RVASelectCardPromotion.ViewHolder target;

  public RVASelectCardPromotion$ViewHolder_ViewBinding(RVASelectCardPromotion.ViewHolder target,
      View source) {
    this.target = target;

    // llLeague is the row area that gets the tap handler in the adapter.
    target.llLeague = Utils.findRequiredViewAsType(source, R.id.ll_league_select, "field 'llLeague'", LinearLayout.class);
    target.ivTicketPromotionCard = Utils.findRequiredViewAsType(source, R.id.iv_ticket_card_promotion, "field 'ivTicketPromotionCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    RVASelectCardPromotion.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeague = null;
    target.ivTicketPromotionCard = null;
  }
}
