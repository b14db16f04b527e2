/*
 * Dagger factory that builds CinepolisIdPresenter from two providers. get() asks each provider for
 * an instance on every call and passes both to the constructor. Each call therefore yields a new
 * presenter, which registers itself as the listener on the interactors it receives. create wraps
 * the providers into a factory, and newInstance builds a presenter from ready-made instances
 * without any providers.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.CinepolisIdInteractor;

public final class CinepolisIdPresenter_Factory
    implements Factory<CinepolisIdPresenter> {
  private final Provider<CinepolisIdInteractor> cinepolisIdInteractorProvider;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public CinepolisIdPresenter_Factory(
      Provider<CinepolisIdInteractor> cinepolisIdInteractorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    this.cinepolisIdInteractorProvider = cinepolisIdInteractorProvider;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public CinepolisIdPresenter get() {
    return newInstance(cinepolisIdInteractorProvider.get(), compraInteractorProvider.get());
  }

  public static CinepolisIdPresenter_Factory create(
      Provider<CinepolisIdInteractor> cinepolisIdInteractorProvider,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new CinepolisIdPresenter_Factory(cinepolisIdInteractorProvider, compraInteractorProvider);
  }

  public static CinepolisIdPresenter newInstance(
      CinepolisIdInteractor cinepolisIdInteractor, CompraInteractor compraInteractor) {
    return new CinepolisIdPresenter(cinepolisIdInteractor, compraInteractor);
  }
}
