/*
 * Lists the cinemas passed in the fragment arguments and starts the database check for the one the
 * user taps. onCreate reads the list, initView shows it through ComplejosAlimentosAdapter, and
 * each onStart hands it to the presenter. A tap stores the cinema in preferences and asks the
 * presenter for the database. The presenter then calls back into showLoading, hideLoading,
 * showError or showCategories. The host shows progress through RefreshListener and learns of a
 * finished selection through OnCinemaSelected.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.complejos.adapter.ComplejosAlimentosAdapter;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.List;

public class SeleccionComplejoFragment extends BaseFragment<SeleccionComplejosConAlimentosModel, SeleccionComplejosConAlimentosView, SeleccionComplejosConAlimentosPresenter> implements SeleccionComplejosConAlimentosView, ComplejosAlimentosAdapter.OnItemClick {

    @BindView(R.id.food_ll_cinemas_empty) LinearLayout llCinemasEmpty;
    @BindView(R.id.food_rv_cinemas) RecyclerView rvCinemas;

    private ComplejosAlimentosAdapter adapter;
    private List<Cinema> cinemas;
    private OnCinemaSelected onCinemaSelectedListener;

    private RefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry a serializable Cinema list under "CINEMAS"; initView calls isEmpty
        // on it.
        cinemas = (List<Cinema>) getArguments().getSerializable("CINEMAS");
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the presenter's model is filled again each time the fragment
        // comes back.
        getPresenter().setCinemas(this.cinemas);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        adapter = new ComplejosAlimentosAdapter(getActivity(), cinemas, this);
        rvCinemas.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvCinemas.setAdapter(adapter);
        rvCinemas.setHasFixedSize(true);
        rvCinemas.setNestedScrollingEnabled(false);
        // Only an empty list changes the empty view's visibility; a non-empty list leaves it as
        // the layout defines.
        if (this.cinemas.isEmpty()) {
            llCinemasEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_cinema_selection;
    }

    @Override protected SeleccionComplejosConAlimentosModel createPresentationModel() {
        return new SeleccionComplejosConAlimentosModel();
    }

    @Override
    public void showError(String errorMessage) {
        DialogBuilder.showAlertDialog(errorMessage, getContext().getString(R.string.accept), getContext(), true);
    }

    @Override
    public void showLoading() {
        // Without a RefreshListener, loading state is not shown at all.
        if (refreshListener != null) {
            refreshListener.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshListener != null) {
            refreshListener.hideProgress();
        }
    }

    @Override public void showCategories() {
        // setOnCinemaSelectedListener must have been called before the presenter reports that
        // categories can be shown.
        onCinemaSelectedListener.onCinemaSelected();
    }

    @Override
    public void onClick(Cinema cinema) {
        // Saved before the download starts. The presenter saves it again, along with its id and
        // the database version, only when the download succeeds.
        preferencesHelper.saveSerializable("CINEMA_SELECTED", cinema);
        getPresenter().getDatabase(cinema);
    }

    public void setOnCinemaSelectedListener(OnCinemaSelected onCinemaSelectedListener) {
        this.onCinemaSelectedListener = onCinemaSelectedListener;
    }

    public interface OnCinemaSelected {
        void onCinemaSelected();
    }

    public interface RefreshListener {
        void showProgress();
        void hideProgress();
    }
}
