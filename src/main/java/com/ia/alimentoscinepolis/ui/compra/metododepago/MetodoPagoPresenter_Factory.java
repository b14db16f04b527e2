/*
 * Dagger factory for MetodoPagoPresenter: one shared factory, created lazily by the holder class,
 * returns a new presenter on every get().
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import dagger.internal.Factory;

public final class MetodoPagoPresenter_Factory implements Factory<MetodoPagoPresenter> {
  @Override
  public MetodoPagoPresenter get() {
    return newInstance();
  }

  public static MetodoPagoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetodoPagoPresenter newInstance() {
    return new MetodoPagoPresenter();
  }

  /**
   * Holder idiom: the instance is created on first use of create().
   */
  private static final class InstanceHolder {
    private static final MetodoPagoPresenter_Factory INSTANCE = new MetodoPagoPresenter_Factory();
  }
}
