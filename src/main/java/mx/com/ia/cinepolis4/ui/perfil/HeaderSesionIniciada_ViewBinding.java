/*
 * Fills HeaderSesionIniciada's nine view fields from its inflated layout and clears them again on
 * unbind. No listeners are set here. The constructor and unbind touch the same fields, so a view
 * added to one needs the same change in the other, or it will be left bound after teardown.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.R;

public class HeaderSesionIniciada_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind, which is how a repeated unbind is
   * detected.
   */
  private HeaderSesionIniciada target;

  public HeaderSesionIniciada_ViewBinding(HeaderSesionIniciada target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of the wrong type, throws while the
    // binding is being built. For example, if points_container were removed from the layout,
    // construction would fail at that field and nothing after it would be bound.
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImg'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
    target.mPprogressBarContainer = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'mPprogressBarContainer'", LinearLayout.class);
    target.pmPintsContainer = Utils.findRequiredViewAsType(source, R.id.points_container, "field 'pmPintsContainer'", LinearLayout.class);
    target.mVisitsContainer = Utils.findRequiredViewAsType(source, R.id.visits_container, "field 'mVisitsContainer'", LinearLayout.class);
    target.mCustomProgressHorizontal = Utils.findRequiredViewAsType(source, R.id.custom_progress_horizontal, "field 'mCustomProgressHorizontal'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HeaderSesionIniciada target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view tree. Any fragment code that runs after
    // this, such as a late loyalty callback, finds these fields null.
    target.mProfileImg = null;
    target.mLevel = null;
    target.mName = null;
    target.mPoints = null;
    target.mBalance = null;
    target.mPprogressBarContainer = null;
    target.pmPintsContainer = null;
    target.mVisitsContainer = null;
    target.mCustomProgressHorizontal = null;
  }
}
