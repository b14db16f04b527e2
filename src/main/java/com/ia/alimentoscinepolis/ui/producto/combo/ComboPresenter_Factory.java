/*
 * Supplies ComboPresenter instances for dependency injection. Each call to get takes a
 * ComboInteractor from the provider and builds a new presenter through newInstance, and that
 * presenter registers itself as the interactor's listener. The static create only wraps the
 * provider.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComboPresenter_Factory implements Factory<ComboPresenter> {
  private final Provider<ComboInteractor> comboInteractorProvider;

  public ComboPresenter_Factory(Provider<ComboInteractor> comboInteractorProvider) {
    this.comboInteractorProvider = comboInteractorProvider;
  }

  @Override
  public ComboPresenter get() {
    // A fresh presenter is returned on every call, and none is cached here.
    return newInstance(comboInteractorProvider.get());
  }

  public static ComboPresenter_Factory create(Provider<ComboInteractor> comboInteractorProvider) {
    return new ComboPresenter_Factory(comboInteractorProvider);
  }

  public static ComboPresenter newInstance(ComboInteractor comboInteractor) {
    return new ComboPresenter(comboInteractor);
  }
}
