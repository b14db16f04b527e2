// Stand-in for the droidmvp library (io.appflate:droidmvp, not served): fragment that builds its model, gets its presenter
// from field injection and attaches itself to the presenter between onStart and onStop.
package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class DroidMVPFragment<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends Fragment {

    private P presenter;
    private M presentationModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performFieldInjection();
        presentationModel = createPresentationModel();
        presenter = createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.attachView((V) this, presentationModel);
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract void performFieldInjection();

    protected abstract M createPresentationModel();

    protected abstract P createPresenter();
}
