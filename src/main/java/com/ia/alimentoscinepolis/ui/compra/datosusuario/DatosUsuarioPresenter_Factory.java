/*
 * Builds DatosUsuarioPresenter for Dagger injection. get creates a new presenter on every call,
 * taking the CompraInteractor from the provider at that moment. newInstance builds one from a
 * given interactor directly.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatosUsuarioPresenter_Factory implements Factory<DatosUsuarioPresenter> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public DatosUsuarioPresenter_Factory(Provider<CompraInteractor> compraInteractorProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public DatosUsuarioPresenter get() {
    // There is no caching here: each new presenter registers itself as the listener of the
    // interactor it receives.
    return newInstance(compraInteractorProvider.get());
  }

  public static DatosUsuarioPresenter_Factory create(
      Provider<CompraInteractor> compraInteractorProvider) {
    return new DatosUsuarioPresenter_Factory(compraInteractorProvider);
  }

  public static DatosUsuarioPresenter newInstance(CompraInteractor compraInteractor) {
    return new DatosUsuarioPresenter(compraInteractor);
  }
}
