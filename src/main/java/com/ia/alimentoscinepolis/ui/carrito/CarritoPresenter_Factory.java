/*
 * Builds CarritoPresenter instances for Dagger: get pulls a CompraInteractor from the stored
 * provider and passes it to newInstance, which constructs a new presenter on each call, so no
 * instance is cached here.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CarritoPresenter_Factory implements Factory<CarritoPresenter> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public CarritoPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public CarritoPresenter get() {
    return newInstance(compraInteractorProvider.get());
  }

  public static CarritoPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider) {
    return new CarritoPresenter_Factory(compraInteractorProvider);
  }

  /**
   * Lets a caller that already holds an interactor build a presenter without a provider.
   */
  public static CarritoPresenter newInstance(CompraInteractor compraInteractor) {
    return new CarritoPresenter(compraInteractor);
  }
}
