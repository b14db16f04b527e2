/*
 * Creates HomePresenter instances for Dagger: get asks the CompraInteractor provider for an
 * interactor on each call and builds a new presenter with it.
 */
package mx.com.ia.cinepolis4.ui.home;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<CompraInteractor> interactorProvider;

  public HomePresenter_Factory(Provider<CompraInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomePresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static HomePresenter_Factory create(Provider<CompraInteractor> interactorProvider) {
    return new HomePresenter_Factory(interactorProvider);
  }

  /**
   * Static path that builds a presenter from an interactor already in hand; get uses it.
   */
  public static HomePresenter newInstance(CompraInteractor interactor) {
    return new HomePresenter(interactor);
  }
}
