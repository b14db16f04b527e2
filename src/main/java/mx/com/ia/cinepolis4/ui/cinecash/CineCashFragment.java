/*
 * Shows the user's stored name and email, a credit balance and a list of transactions. refresh,
 * run from onResume and from the swipe gesture, reads the saved country and asks the presenter for
 * data, which comes back through OnGetCineCashResponse or OnGetCineCashResponseError. The
 * transactions list is handed to the adapter once and afterwards only cleared and refilled, with
 * notifyDataSetChanged after each change. showLoading hides the data block, which a successful
 * response makes visible again, and onPause stops the request through the presenter.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.cinecash.adapter.CineCashAdapter;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CineCashFragment
    extends BaseFragment<CineCashResponse, CineCashView, CineCashPresenter>
    implements CineCashView {

  @BindView(R.id.withoutTrans) TextView mWithoutTransactions;
  @BindView(R.id.rview) RecyclerView cineCashRecyclerV;
  @BindView(R.id.credit) TextView mCredit;
  @BindView(R.id.name) TextView mName;
  @BindView(R.id.email) TextView mEmail;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefresh;
  @BindView(R.id.data_cinecash) LinearLayout mCinecashLayout;
  @BindView(R.id.data_user) LinearLayout mDataUserLayout;
  @BindView(R.id.data_user2) LinearLayout mCinecashDataLayout;

  private CineCashAdapter cineCashAdapter;


  /**
   * Updates clear and refill this list in place rather than replacing it, since it is the list the
   * adapter was built with.
   */
  private List<CineCashResponse.Transactions> transactions = new ArrayList<>();

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_cinecash;
  }

  public static CineCashFragment newInstance() {
    return new CineCashFragment();
  }

  @Override public void initView(View rootView, Bundle savedInstanceState) {
    super.initView(rootView, savedInstanceState);

    cineCashAdapter = new CineCashAdapter(transactions);

    cineCashRecyclerV.setHasFixedSize(true);
    cineCashRecyclerV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    cineCashRecyclerV.setAdapter(cineCashAdapter);


    DatosUsuarioNew usuarioNew = null;
    // Name and email are filled only when stored user data exists; otherwise the layout's defaults
    // stay.
    if (App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
      usuarioNew = (DatosUsuarioNew) App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
    }


    if (usuarioNew != null) {
      if (!TextUtils.isEmpty(usuarioNew.getEmail())){
        mEmail.setText(usuarioNew.getEmail());
      }
      // The name line keeps its layout visibility unless a first name is present.
      if (!TextUtils.isEmpty(usuarioNew.getFirstName())) {
        mName.setText(usuarioNew.getFirstName() + " " + usuarioNew.getLastName());
        mName.setVisibility(View.VISIBLE);
      }
    }
    mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }
    });
  }

  @Override protected void performFieldInjection() {
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override protected CineCashResponse createPresentationModel() {
    return new CineCashResponse();
  }

  @Override
  public void OnGetCineCashResponse(CineCashResponse cineCashResponse) {
    // Cleared first so each response replaces the old rows instead of appending to them.
    transactions.clear();
    if(cineCashResponse!=null){
      mCinecashLayout.setVisibility(View.VISIBLE);

      // A null or empty transaction list shows the empty-state text and hides the list.
      if(cineCashResponse.getTransactions()!=null && cineCashResponse.getTransactions().size() > 0) {
        transactions.addAll(cineCashResponse.getTransactions());
        mWithoutTransactions.setVisibility(View.GONE);
        cineCashRecyclerV.setVisibility(View.VISIBLE);
      } else {
        mWithoutTransactions.setVisibility(View.VISIBLE);
        cineCashRecyclerV.setVisibility(View.GONE);
      }
      // A negative balance shows the default amount text; otherwise the value is printed after "$
      // ", e.g. 150.5 gives "$ 150.5".
      if (cineCashResponse.getCredits_available() < 0.0) {
        mCredit.setText(getString(R.string.tickets_select_default_amount));
      } else {
        mCredit.setText("$ " + cineCashResponse.getCredits_available());
      }
    } else {
      // A null response goes down the error path as an unknown error.
      OnGetCineCashResponseError(getString(R.string.unknown_error));
    }
    // Runs on every branch so the adapter reflects the cleared or refilled list.
    cineCashAdapter.notifyDataSetChanged();
  }

  @Override public void OnGetCineCashResponseError(String error) {
    // While attached to an activity the list is emptied, the data block hidden and an alert shown
    // whose accept button finishes the activity; when detached, the error text goes into the
    // empty-state view and both user blocks are hidden.
    if (this.getActivity() != null) {
      if (transactions != null) {
        transactions.clear();
        cineCashAdapter.notifyDataSetChanged();
      }
      mCinecashLayout.setVisibility(View.GONE);
      // Null messages and messages containing the unknown_exception string get no alert and no
      // error report; only the emptied, hidden block remains.
      if (error != null && !error.contains(getString(R.string.unknown_exception))) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), true,
            new DialogBuilder.SimpleAlertAction() {
              @Override public void OnAcept(DialogInterface dialog, int which) {
                getActivity().finish();
              }
            });
        App.getInstance().getGaController().sendError(
            AnalyticsUtils.getSendErrorData("CineCash",error, DateUtil.getNowTimeWithSeconds()));
      }
    } else {
      mWithoutTransactions.setVisibility(View.VISIBLE);
      mWithoutTransactions.setText(error);
      mDataUserLayout.setVisibility(View.INVISIBLE);
      mCinecashDataLayout.setVisibility(View.INVISIBLE);
      cineCashAdapter.notifyDataSetChanged();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume keeps the balance current after returning from another screen;
    // onPause stops the request in between.
    refresh();
  }

  @Override public void showLoading() {
    mCinecashLayout.setVisibility(View.GONE);
    mSwipeRefresh.setRefreshing(true);
  }

  @Override public void hideLoading() {
    mSwipeRefresh.setRefreshing(false);
  }

  @Override public void onPause() {
    super.onPause();
    getPresenter().pause();
  }

  private void refresh() {
    // Falls back to "ES" when no country has been saved.
    String country = preferencesHelper.getString("current.country", "ES");
    getPresenter().getCineCashResponse(country);
    if(transactions==null) {
      mCinecashLayout.setVisibility(View.GONE);
    }
  }
}
