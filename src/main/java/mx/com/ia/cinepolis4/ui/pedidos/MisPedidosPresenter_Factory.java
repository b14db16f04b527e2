/*
 * Supplies MisPedidosPresenter to Dagger. get builds a new presenter on each call from the
 * interactor provider. create builds the factory, and newInstance builds a presenter from a given
 * interactor.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;

public final class MisPedidosPresenter_Factory implements Factory<MisPedidosPresenter> {
  private final Provider<GetMiPedidosInteractor> interactorProvider;

  public MisPedidosPresenter_Factory(Provider<GetMiPedidosInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MisPedidosPresenter get() {
    // The provider is asked again on every get, so whether presenters share an interactor depends
    // on that binding's scope.
    return newInstance(interactorProvider.get());
  }

  public static MisPedidosPresenter_Factory create(
      Provider<GetMiPedidosInteractor> interactorProvider) {
    return new MisPedidosPresenter_Factory(interactorProvider);
  }

  public static MisPedidosPresenter newInstance(GetMiPedidosInteractor interactor) {
    return new MisPedidosPresenter(interactor);
  }
}
