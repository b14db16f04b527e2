/*
 * Connects the views of a TicketsSelectActivity layout to the activity's fields, and later
 * disconnects them. The one-argument constructor searches the window's decor view, so the layout
 * must already be set on the activity. The two-argument form searches whatever root view it is
 * given. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which finds the view by id
 * and casts it to the field's type. It throws an exception quoting the field description when the
 * id is absent or the type differs. unbind reverses every assignment and may succeed only once per
 * binding.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class TicketsSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind. Null afterwards marks the binding as cleared.
   */
  private TicketsSelectActivity target;

  public TicketsSelectActivity_ViewBinding(TicketsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly from this class, so each one must not be private in
   * TicketsSelectActivity.
   */
  public TicketsSelectActivity_ViewBinding(TicketsSelectActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first one that fails ends the constructor with the
    // earlier fields already assigned.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", RecyclerView.class);
    target.llTicketsContainer = Utils.findRequiredViewAsType(source, R.id.tickets_container, "field 'llTicketsContainer'", LinearLayout.class);
    target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lbl_total, "field 'lblTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.lblTaxes = Utils.findRequiredViewAsType(source, R.id.lbl_taxes, "field 'lblTaxes'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Field names need not match ids: btnAdelante binds R.id.btn_next and ivSlideUpOpen binds
    // R.id.iv_slide_up. The quoted text names the field, not the id.
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.tvMaximoTickets = Utils.findRequiredViewAsType(source, R.id.tv_maximo_tickets, "field 'tvMaximoTickets'", TextView.class);
    target.ivHaveCardPromotion = Utils.findRequiredViewAsType(source, R.id.iv_have_card_promotion, "field 'ivHaveCardPromotion'", ImageView.class);
    // These three fields require the layout view to be a CinepolisTextView or a subclass of it.
    target.tvTypeCArd = Utils.findRequiredViewAsType(source, R.id.tv_type_card, "field 'tvTypeCArd'", CinepolisTextView.class);
    target.tvNumberFolio = Utils.findRequiredViewAsType(source, R.id.tv_number_folio, "field 'tvNumberFolio'", CinepolisTextView.class);
    target.tvChangeCardFolio = Utils.findRequiredViewAsType(source, R.id.tv_change_card_folio, "field 'tvChangeCardFolio'", CinepolisTextView.class);
    target.rlBgCollapse = Utils.findRequiredViewAsType(source, R.id.rl_bg_collapse, "field 'rlBgCollapse'", RelativeLayout.class);
    target.rlDataFolioAdded = Utils.findRequiredViewAsType(source, R.id.rl_data_folio_added, "field 'rlDataFolioAdded'", RelativeLayout.class);
    target.ivSlideUpOpen = Utils.findRequiredViewAsType(source, R.id.iv_slide_up, "field 'ivSlideUpOpen'", ImageView.class);
    target.rlDataFolioAddedHelp = Utils.findRequiredViewAsType(source, R.id.rl_data_folio_added_help, "field 'rlDataFolioAddedHelp'", RelativeLayout.class);
    target.ivDeleteCardFolio = Utils.findRequiredViewAsType(source, R.id.iv_delete_card_folio, "field 'ivDeleteCardFolio'", ImageView.class);
    target.ivBgOther = Utils.findRequiredViewAsType(source, R.id.iv_bg_other, "field 'ivBgOther'", ImageView.class);
    target.rlDataCard = Utils.findRequiredViewAsType(source, R.id.rl_data_card, "field 'rlDataCard'", RelativeLayout.class);
    target.rlDataCardFolio = Utils.findRequiredViewAsType(source, R.id.rl_data_card_folio, "field 'rlDataCardFolio'", RelativeLayout.class);
    target.llDeleteFolioCard = Utils.findRequiredViewAsType(source, R.id.ll_delete_folio_card, "field 'llDeleteFolioCard'", LinearLayout.class);
    target.rlDeleteTypeCardFolio = Utils.findRequiredViewAsType(source, R.id.rl_delete_type_card_folio, "field 'rlDeleteTypeCardFolio'", RelativeLayout.class);
    target.tvDeleteTypeCardFolio = Utils.findRequiredViewAsType(source, R.id.tv_delete_type_card_folio, "field 'tvDeleteTypeCardFolio'", CinepolisTextView.class);
    target.llComeBack = Utils.findRequiredViewAsType(source, R.id.ll_come_back, "field 'llComeBack'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", CoordinatorLayout.class);
    target.tvBookingFeeMessage = Utils.findRequiredViewAsType(source, R.id.tv_booking_fee_message, "field 'tvBookingFeeMessage'", TextView.class);
    target.llBookingFeeContent = Utils.findRequiredViewAsType(source, R.id.booking_fee_content, "field 'llBookingFeeContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so a second call sees null and
    // throws IllegalStateException.
    TicketsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds these views. This
    // list must stay in step with the constructor's assignments.
    target.mToolbar = null;
    target.tickets = null;
    target.llTicketsContainer = null;
    target.lblTotal = null;
    target.total = null;
    target.lblTaxes = null;
    target.loading = null;
    target.btnAdelante = null;
    target.tvMaximoTickets = null;
    target.ivHaveCardPromotion = null;
    target.tvTypeCArd = null;
    target.tvNumberFolio = null;
    target.tvChangeCardFolio = null;
    target.rlBgCollapse = null;
    target.rlDataFolioAdded = null;
    target.ivSlideUpOpen = null;
    target.rlDataFolioAddedHelp = null;
    target.ivDeleteCardFolio = null;
    target.ivBgOther = null;
    target.rlDataCard = null;
    target.rlDataCardFolio = null;
    target.llDeleteFolioCard = null;
    target.rlDeleteTypeCardFolio = null;
    target.tvDeleteTypeCardFolio = null;
    target.llComeBack = null;
    target.layoutMain = null;
    target.tvBookingFeeMessage = null;
    target.llBookingFeeContent = null;
  }
}
