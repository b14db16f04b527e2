package com.ia.alimentoscinepolis.base;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Inject;

/**
 * Esta clase sirve de base para los Activity MVP de la aplicacion. El presenter es el que se
 * inyecta en el campo, por lo que la inyeccion debe ocurrir antes de que DroidMVP lo pida.
 */
public abstract class BaseFragmentActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPActivity<M, V, P> {

    @Inject P presenter;

    @Override protected P createPresenter() {
        return presenter;
    }
}
