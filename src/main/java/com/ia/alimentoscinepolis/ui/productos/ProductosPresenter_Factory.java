package com.ia.alimentoscinepolis.ui.productos;

import dagger.internal.Factory;

/**
 * Holds no state. One shared factory instance exists, and each get() builds a new presenter.
 */
public final class ProductosPresenter_Factory implements Factory<ProductosPresenter> {
    @Override
    public ProductosPresenter get() {
        return newInstance();
    }

    public static ProductosPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductosPresenter newInstance() {
        return new ProductosPresenter();
    }

    private static final class InstanceHolder {
        static final ProductosPresenter_Factory INSTANCE = new ProductosPresenter_Factory();
    }
}
