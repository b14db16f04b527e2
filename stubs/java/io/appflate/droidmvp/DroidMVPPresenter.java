// Stand-in for the droidmvp library (io.appflate:droidmvp, not served): what a screen asks of its presenter.
package io.appflate.droidmvp;

public interface DroidMVPPresenter<V extends DroidMVPView, M> {

    void attachView(V mvpView, M presentationModel);

    void detachView();

    void onDestroy();
}
