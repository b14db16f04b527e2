/*
 * Dagger factory that builds ClubCinepolisPresenter from two providers. get takes one
 * ClubCinepolosInteractor and one CompraInteractor from the providers on each call and passes them
 * to newInstance, so every call yields a new presenter; create and newInstance are static entry
 * points.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;

public final class ClubCinepolisPresenter_Factory implements Factory<ClubCinepolisPresenter> {
  private final Provider<ClubCinepolosInteractor> interactorProvider;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public ClubCinepolisPresenter_Factory(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public ClubCinepolisPresenter get() {
    // Providers are queried in constructor order: interactor first, then compraInteractor.
    return newInstance(interactorProvider.get(), compraInteractorProvider.get());
  }

  public static ClubCinepolisPresenter_Factory create(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new ClubCinepolisPresenter_Factory(interactorProvider, compraInteractorProvider);
  }

  public static ClubCinepolisPresenter newInstance(
      ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
    return new ClubCinepolisPresenter(interactor, compraInteractor);
  }
}
