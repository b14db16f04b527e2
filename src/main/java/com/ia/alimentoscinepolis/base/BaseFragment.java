package com.ia.alimentoscinepolis.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Esta clase sirve de base para todos los Fragmentos MVP de la aplicacion, en ella se debe agregar todo lo comun
 * a todos los Fragmentos MVP
 */
public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPFragment<M, V, P> {
    /**
     * Set by BaseFragment_MembersInjector, which writes the field directly, so it cannot become
     * private.
     */
    @Inject protected PreferencesHelper preferencesHelper;

    /**
     * Injected, not built here: createPresenter returns this field unchanged, so injection must
     * happen before DroidMVPFragment asks for the presenter.
     */
    @Inject P presenter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before initView, so subclasses can use their ButterKnife fields inside
        // initView.
        bindViews(view);
        initView(view, savedInstanceState);
    }

    /**
     * This function will bind all the views of the fragment using {@link ButterKnife}
     * It is called from {@link #onViewCreated(View, Bundle)}
     */
    private void bindViews(View view) {
        // ButterKnife resolves bindings from the runtime class of the target, so fields annotated
        // in subclasses are bound too.
        ButterKnife.bind(BaseFragment.this, view);
    }

    /**
     * This function will initialize all the variables view and value in the principal of {@link #onViewCreated(View, Bundle)}
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * This function will define the layout that will define the fragment
     */
    protected abstract int getFragmentLayout();

    //This method is override from DroidMVPFragment to define the presenter that we going to use
    @Override protected P createPresenter() {
        // Returns null if the members injector has not run yet.
        return presenter;
    }

    /**
     * Method that return an {@link Snackbar} base to any view that is provided to it into the fragment itself
     * and show this message according the object parameter {@link String}
     *
     * @param view to set the snackbar
     * @param message to show in the snackbar
     *
     * @return {@link Snackbar} object that the {@link View} class will use to show the message in the view
     */
    public Snackbar showSnackbar(View view, String message) {
        // The Snackbar is only created; the caller must call show() on it.
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }
}
