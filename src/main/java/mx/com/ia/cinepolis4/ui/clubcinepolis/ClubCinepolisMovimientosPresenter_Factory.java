/*
 * Builds ClubCinepolisMovimientosPresenter for dependency injection from two providers. Each get
 * call fetches both dependencies and constructs a new presenter, with no caching here; create and
 * newInstance let callers make the factory or the presenter directly.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;

public final class ClubCinepolisMovimientosPresenter_Factory implements Factory<ClubCinepolisMovimientosPresenter> {
  /**
   * Providers are queried on each get call, not when the factory is built.
   */
  private final Provider<ClubCinepolosInteractor> interactorProvider;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public ClubCinepolisMovimientosPresenter_Factory(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public ClubCinepolisMovimientosPresenter get() {
    // Each call returns a separate presenter, and each one registers itself as the listener on the
    // interactor it receives.
    return newInstance(interactorProvider.get(), compraInteractorProvider.get());
  }

  public static ClubCinepolisMovimientosPresenter_Factory create(
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new ClubCinepolisMovimientosPresenter_Factory(interactorProvider, compraInteractorProvider);
  }

  /**
   * Static route to the package-private constructor, given already-resolved dependencies.
   */
  public static ClubCinepolisMovimientosPresenter newInstance(ClubCinepolosInteractor interactor,
      CompraInteractor compraInteractor) {
    return new ClubCinepolisMovimientosPresenter(interactor, compraInteractor);
  }
}
