// Stand-in for the droidmvp library (io.appflate:droidmvp, not served): presenter holding the attached view and the model.
package io.appflate.droidmvp;

public abstract class SimpleDroidMVPPresenter<V extends DroidMVPView, M> implements DroidMVPPresenter<V, M> {

    private V mvpView;
    private M presentationModel;

    @Override
    public void attachView(V mvpView, M presentationModel) {
        this.mvpView = mvpView;
        this.presentationModel = presentationModel;
    }

    /**
     * Drops the view only; the model stays, so results that arrive while detached are kept.
     */
    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public void onDestroy() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public M getPresentationModel() {
        return presentationModel;
    }
}
