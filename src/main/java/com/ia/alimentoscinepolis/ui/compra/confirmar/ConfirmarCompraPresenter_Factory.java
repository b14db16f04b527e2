/*
 * Builds ConfirmarCompraPresenter instances for Dagger. get asks the stored provider for a
 * CompraInteractor and passes it to newInstance, which calls the presenter constructor. create
 * only wraps a provider in a new factory.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmarCompraPresenter_Factory implements Factory<ConfirmarCompraPresenter> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public ConfirmarCompraPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public ConfirmarCompraPresenter get() {
    // The provider is asked again on every call, so whether presenters share one interactor
    // depends on how that provider is scoped.
    return newInstance(compraInteractorProvider.get());
  }

  public static ConfirmarCompraPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider) {
    return new ConfirmarCompraPresenter_Factory(compraInteractorProvider);
  }

  public static ConfirmarCompraPresenter newInstance(CompraInteractor compraInteractor) {
    return new ConfirmarCompraPresenter(compraInteractor);
  }
}
