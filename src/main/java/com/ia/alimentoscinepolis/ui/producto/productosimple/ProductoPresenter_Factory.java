/*
 * Supplies ProductoPresenter instances to dagger. create always returns the one factory held by
 * InstanceHolder, while get and newInstance build a new presenter on each call.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import dagger.internal.Factory;

public final class ProductoPresenter_Factory implements Factory<ProductoPresenter> {
    @Override
    public ProductoPresenter get() {
        return newInstance();
    }

    public static ProductoPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductoPresenter newInstance() {
        return new ProductoPresenter();
    }

    private static final class InstanceHolder {
        static final ProductoPresenter_Factory INSTANCE = new ProductoPresenter_Factory();
    }
}
