/*
 * Wires a ClubCinepolisTransactionsFragment's view fields to the views inside a given root, and
 * later releases them, under Butter Knife's Unbinder contract. The constructor looks up each view
 * by resource id in the source view and assigns it straight into the fragment's fields. The
 * fragment must therefore expose those fields, and the layout must contain every id. A missing id,
 * or a view of the wrong class, makes the lookup throw while binding. unbind clears the same
 * fields and may be called only once per binding.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class ClubCinepolisTransactionsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks this binding as cleared.
   */
  private ClubCinepolisTransactionsFragment target;

  public ClubCinepolisTransactionsFragment_ViewBinding(ClubCinepolisTransactionsFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the exception message when the id is
    // absent or the view is not of the requested class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", CinepolisTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvEmail'", CinepolisTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'tvPoints'", CinepolisTextView.class);
    target.tvEmptyTransactions = Utils.findRequiredViewAsType(source, R.id.msg_sin_movimientos, "field 'tvEmptyTransactions'", CinepolisTextView.class);
    target.tvLevelMessage = Utils.findRequiredViewAsType(source, R.id.level_message, "field 'tvLevelMessage'", CinepolisTextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'tvLevelName'", CinepolisTextView.class);
    target.imgTarjetaClub = Utils.findRequiredViewAsType(source, R.id.img_tarjeta_club, "field 'imgTarjetaClub'", ImageView.class);
    target.imgTarjetaAnnualPass = Utils.findRequiredViewAsType(source, R.id.img_tarjeta_annual_pass, "field 'imgTarjetaAnnualPass'", ImageView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mBalanceMessage = Utils.findRequiredViewAsType(source, R.id.balance_message, "field 'mBalanceMessage'", TextView.class);
    target.tvTransactionsLabel = Utils.findRequiredViewAsType(source, R.id.tv_transactions_label, "field 'tvTransactionsLabel'", CinepolisTextView.class);
    // divider is fetched as a plain View, so any view type with that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ConstraintLayout.class);
    target.rvTransactions = Utils.findRequiredViewAsType(source, R.id.movimientos, "field 'rvTransactions'", RecyclerView.class);
    target.tvBarcodeLoyalty = Utils.findRequiredViewAsType(source, R.id.barcode_loyalty_text, "field 'tvBarcodeLoyalty'", TextView.class);
    target.ivBarcodeLoyalty = Utils.findRequiredViewAsType(source, R.id.barcode_loyalty, "field 'ivBarcodeLoyalty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClubCinepolisTransactionsFragment target = this.target;
    // A second call fails here instead of nulling the fields of a fragment that may since have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding holds no reference to the fragment once
    // unbinding has started.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable; this list has to match the fields set in the constructor.
    target.tvName = null;
    target.tvEmail = null;
    target.tvPoints = null;
    target.tvEmptyTransactions = null;
    target.tvLevelMessage = null;
    target.tvLevelName = null;
    target.imgTarjetaClub = null;
    target.imgTarjetaAnnualPass = null;
    target.mLottieAnimationView = null;
    target.mBalance = null;
    target.mBalanceMessage = null;
    target.tvTransactionsLabel = null;
    target.divider = null;
    target.swipeRefreshLayout = null;
    target.mainContent = null;
    target.rvTransactions = null;
    target.tvBarcodeLoyalty = null;
    target.ivBarcodeLoyalty = null;
  }
}
