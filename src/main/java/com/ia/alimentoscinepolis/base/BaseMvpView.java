package com.ia.alimentoscinepolis.base;

import android.content.Context;

import io.appflate.droidmvp.DroidMVPView;

/**
 * Esta interfaz sirve de base para todas las vistas MVP de la aplicacion; los presenters toman de
 * ella el Context para leer recursos.
 */
public interface BaseMvpView extends DroidMVPView {

    Context getContext();
}
