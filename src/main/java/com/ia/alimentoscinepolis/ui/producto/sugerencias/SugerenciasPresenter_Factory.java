/*
 * Supplies SugerenciasPresenter instances to dagger. create always returns the one factory held by
 * InstanceHolder, while get and newInstance build a new presenter on each call.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import dagger.internal.Factory;

public final class SugerenciasPresenter_Factory implements Factory<SugerenciasPresenter> {
    @Override
    public SugerenciasPresenter get() {
        return newInstance();
    }

    public static SugerenciasPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SugerenciasPresenter newInstance() {
        return new SugerenciasPresenter();
    }

    private static final class InstanceHolder {
        static final SugerenciasPresenter_Factory INSTANCE = new SugerenciasPresenter_Factory();
    }
}
