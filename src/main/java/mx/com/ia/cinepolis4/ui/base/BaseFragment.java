/*
 * Base for MVP fragments: it inflates the subclass layout, binds ButterKnife views once the view
 * exists, then calls the initView hook, and gives the framework the injected presenter.
 * startNextFragment swaps child fragments into R.id.container inside this fragment and records
 * each swap on the back stack.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPFragment<M, V, P> {

    @Inject
    P presenter;
    @Inject
    protected PreferencesHelper preferencesHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

   /*
   You should bind to any view you use.
    */
        bindViews(view);
        // initView runs after binding, so subclasses can use bound fields there.
        initView(view, savedInstanceState);
    }

    private void bindViews(final View view) {
        ButterKnife.bind(this, view);
    }

    protected abstract int getFragmentLayout();

    /**
     * Empty by default; subclasses override it for setup that needs the view.
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected P createPresenter() {
        return presenter;
    }

    /**
     * Only builds the Snackbar; the caller must call show on it.
     */
    public Snackbar showSnackbar(View view, String message){
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Uses the child fragment manager, so R.id.container must be in this fragment's own layout;
     * the back stack entry has no name.
     */
    public void startNextFragment(Fragment nextFragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.container, nextFragment);
// set animations after replace
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
