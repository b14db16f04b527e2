// Stand-in for the droidmvp library (io.appflate:droidmvp, not served): activity that builds its model, gets its presenter
// from field injection and attaches itself to the presenter between onStart and onStop.
package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DroidMVPActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends AppCompatActivity {

    private P presenter;
    private M presentationModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performFieldInjection();
        presentationModel = createPresentationModel();
        presenter = createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.attachView((V) this, presentationModel);
        }
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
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
