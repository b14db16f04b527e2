/*
 * Supplies CategoriasPresenter instances for injection. The factory itself is one shared instance,
 * but each get() builds a new presenter.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import dagger.internal.Factory;

public final class CategoriasPresenter_Factory implements Factory<CategoriasPresenter> {
  @Override
  public CategoriasPresenter get() {
    return newInstance();
  }

  public static CategoriasPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriasPresenter newInstance() {
    return new CategoriasPresenter();
  }

  /**
   * The holder class defers creating the shared factory until create() is first called, with class
   * initialization guarding it.
   */
  private static final class InstanceHolder {
    static final CategoriasPresenter_Factory INSTANCE = new CategoriasPresenter_Factory();
  }
}
