/*
 * Sets App's package-visible compraInteractor field from a Provider; injectMembers fetches a value
 * from the provider on each call and hands it to the static injectCompraInteractor.
 */
package com.ia.alimentoscinepolis;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public App_MembersInjector(Provider<CompraInteractor> compraInteractorProvider) {
    this.compraInteractorProvider = compraInteractorProvider;
  }

  public static MembersInjector<App> create(Provider<CompraInteractor> compraInteractorProvider) {
    return new App_MembersInjector(compraInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectCompraInteractor(instance, compraInteractorProvider.get());
  }

  /**
   * A direct field write, possible because the field is package-private and this class shares
   * App's package.
   */
  public static void injectCompraInteractor(App instance, CompraInteractor compraInteractor) {
    instance.compraInteractor = compraInteractor;
  }
}
