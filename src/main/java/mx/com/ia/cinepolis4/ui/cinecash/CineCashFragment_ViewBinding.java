/*
 * Connects the fragment's @BindView fields to views in its layout: the constructor looks up each
 * id in the source view and assigns it to the matching field, and unbind clears them again.
 * findRequiredViewAsType fails when a view is missing or of another type, naming the field in its
 * message. Each binding can be unbound only once.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CineCashFragment_ViewBinding implements Unbinder {
  private CineCashFragment target;

  public CineCashFragment_ViewBinding(CineCashFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when this lookup fails.
    target.mWithoutTransactions = Utils.findRequiredViewAsType(source, R.id.withoutTrans, "field 'mWithoutTransactions'", TextView.class);
    target.cineCashRecyclerV = Utils.findRequiredViewAsType(source, R.id.rview, "field 'cineCashRecyclerV'", RecyclerView.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'mCredit'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mCinecashLayout = Utils.findRequiredViewAsType(source, R.id.data_cinecash, "field 'mCinecashLayout'", LinearLayout.class);
    target.mDataUserLayout = Utils.findRequiredViewAsType(source, R.id.data_user, "field 'mDataUserLayout'", LinearLayout.class);
    target.mCinecashDataLayout = Utils.findRequiredViewAsType(source, R.id.data_user2, "field 'mCinecashDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CineCashFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so the binding itself no longer holds the
    // fragment.
    this.target = null;

    // Nulling each field leaves the fragment with no references to the unbound views.
    target.mWithoutTransactions = null;
    target.cineCashRecyclerV = null;
    target.mCredit = null;
    target.mName = null;
    target.mEmail = null;
    target.mSwipeRefresh = null;
    target.mCinecashLayout = null;
    target.mDataUserLayout = null;
    target.mCinecashDataLayout = null;
  }
}
