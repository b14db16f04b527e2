/*
 * Looks up the three views of the select-card bottom sheet layout by id, puts them into the
 * dialog's fields, and nulls them again on unbind. Each lookup throws if its id is missing or the
 * view has another type. unbind may be called once, because a second call finds no target and
 * throws.
 */
package mx.com.ia.cinepolis4.utils.dialog.selectticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SelectCardPromotionDialog_ViewBinding implements Unbinder {
  private SelectCardPromotionDialog target;

  public SelectCardPromotionDialog_ViewBinding(SelectCardPromotionDialog target, View source) {
    this.target = target;

    target.llDialogSelectTicket = Utils.findRequiredViewAsType(source, R.id.ll_dialog_select_ticket, "field 'llDialogSelectTicket'", LinearLayout.class);
    target.rvCardPromotion = Utils.findRequiredViewAsType(source, R.id.rv_card_promotion, "field 'rvCardPromotion'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCardPromotionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialogSelectTicket = null;
    target.rvCardPromotion = null;
    target.rlMain = null;
  }
}
