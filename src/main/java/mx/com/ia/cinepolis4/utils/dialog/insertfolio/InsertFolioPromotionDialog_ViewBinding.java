/*
 * Binds the views of the InsertFolioPromotionDialog layout onto the dialog's fields and clears
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind later nulls the same fields, so the dialog holds no views after teardown. The constructor
 * needs an inflated layout that contains every listed id, and unbind may be called only once per
 * binding.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;
import mx.com.ia.cinepolis4.widgets.CreditCardView;

public class InsertFolioPromotionDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, and that null also marks the
   * bindings as already released.
   */
  private InsertFolioPromotionDialog target;

  public InsertFolioPromotionDialog_ViewBinding(InsertFolioPromotionDialog target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent or the view is not of the given class, the
    // call throws, and the quoted field text names the field in that error. The lookups run in
    // order, so the first failing id leaves the later fields unassigned.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_ticket, "field 'rootLayout'", ViewGroup.class);
    target.rlCardFolioOutstandings = Utils.findRequiredViewAsType(source, R.id.rl_card_folio_outstandings, "field 'rlCardFolioOutstandings'", RelativeLayout.class);
    target.ivCardFolio = Utils.findRequiredViewAsType(source, R.id.iv_card_folio, "field 'ivCardFolio'", ImageView.class);
    target.rlCardFolioOthers = Utils.findRequiredViewAsType(source, R.id.rl_card_folio_others, "field 'rlCardFolioOthers'", RelativeLayout.class);
    target.etEnterFolioOther = Utils.findRequiredViewAsType(source, R.id.et_enter_folio_other, "field 'etEnterFolioOther'", CinepolisEditText.class);
    target.etNIP = Utils.findRequiredViewAsType(source, R.id.et_nip, "field 'etNIP'", CinepolisEditText.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.llAddCardFolio = Utils.findRequiredViewAsType(source, R.id.ll_add_card_folio, "field 'llAddCardFolio'", LinearLayout.class);
    target.etAddBenefits = Utils.findRequiredViewAsType(source, R.id.tv_add_benefits, "field 'etAddBenefits'", TextView.class);
    target.etSuccessValidateData = Utils.findRequiredViewAsType(source, R.id.tv_success_validate_data, "field 'etSuccessValidateData'", TextView.class);
    target.llEnterNipContainer = Utils.findRequiredViewAsType(source, R.id.ll_enter_nip_folio, "field 'llEnterNipContainer'", LinearLayout.class);
    // etEnterFolio is typed as CreditCardView, while etEnterFolioOther and etNIP are
    // CinepolisEditText, so code that reads them must use the matching type.
    target.etEnterFolio = Utils.findRequiredViewAsType(source, R.id.et_enter_folio, "field 'etEnterFolio'", CreditCardView.class);
    target.rlProgressStatus = Utils.findRequiredViewAsType(source, R.id.rl_progress_status, "field 'rlProgressStatus'", RelativeLayout.class);
    target.pbCheckingData = Utils.findRequiredViewAsType(source, R.id.pb_checking_data, "field 'pbCheckingData'", ProgressBar.class);
    target.ivConfirmData = Utils.findRequiredViewAsType(source, R.id.iv_confirm_data, "field 'ivConfirmData'", ImageView.class);
    target.llSuccessValidateData = Utils.findRequiredViewAsType(source, R.id.ll_success_validate_data, "field 'llSuccessValidateData'", LinearLayout.class);
    target.llErrorValidateData = Utils.findRequiredViewAsType(source, R.id.ll_error_validate_data, "field 'llErrorValidateData'", LinearLayout.class);
    target.tvStatusFolio = Utils.findRequiredViewAsType(source, R.id.tv_status_folio, "field 'tvStatusFolio'", AutofitTextView.class);
  }

  @Override
  public void unbind() {
    InsertFolioPromotionDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views go with the layout while the dialog object lives
    // on. Any access to these fields after unbind gets null.
    target.rootLayout = null;
    target.rlCardFolioOutstandings = null;
    target.ivCardFolio = null;
    target.rlCardFolioOthers = null;
    target.etEnterFolioOther = null;
    target.etNIP = null;
    target.ivHelp = null;
    target.llAddCardFolio = null;
    target.etAddBenefits = null;
    target.etSuccessValidateData = null;
    target.llEnterNipContainer = null;
    target.etEnterFolio = null;
    target.rlProgressStatus = null;
    target.pbCheckingData = null;
    target.ivConfirmData = null;
    target.llSuccessValidateData = null;
    target.llErrorValidateData = null;
    target.tvStatusFolio = null;
  }
}
