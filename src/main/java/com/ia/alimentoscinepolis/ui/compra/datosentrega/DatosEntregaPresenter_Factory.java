/*
 * Supplies DatosEntregaPresenter instances for dependency injection. get() asks the provider for a
 * CompraInteractor and builds a new presenter on each call, while create and newInstance offer the
 * same steps without an existing factory.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatosEntregaPresenter_Factory implements Factory<DatosEntregaPresenter> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public DatosEntregaPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public DatosEntregaPresenter get() {
    return newInstance(compraInteractorProvider.get());
  }

  public static DatosEntregaPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider) {
    return new DatosEntregaPresenter_Factory(compraInteractorProvider);
  }

  public static DatosEntregaPresenter newInstance(CompraInteractor compraInteractor) {
    return new DatosEntregaPresenter(compraInteractor);
  }
}
