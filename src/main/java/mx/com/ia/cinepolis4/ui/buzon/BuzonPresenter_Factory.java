/*
 * Builds BuzonPresenter instances for dependency injection from one Provider per constructor
 * argument. get() pulls a value from each provider and passes them to newInstance, so every call
 * constructs a new presenter, which in turn registers itself as listener on the interactors it
 * receives. create only wraps the three providers, and newInstance calls the constructor directly
 * with no providers involved.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;

public final class BuzonPresenter_Factory implements Factory<BuzonPresenter> {
  private final Provider<GetCitiesInteractor> getCitiesInteractorProvider;

  private final Provider<GetCinemasInteractor> getCinemasInteractorProvider;

  private final Provider<BuzonInteractor> buzonInteractorProvider;

  public BuzonPresenter_Factory(
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<BuzonInteractor> buzonInteractorProvider) {
    this.getCitiesInteractorProvider = getCitiesInteractorProvider;
    this.getCinemasInteractorProvider = getCinemasInteractorProvider;
    this.buzonInteractorProvider = buzonInteractorProvider;
  }

  @Override
  public BuzonPresenter get() {
    // Nothing is cached here; any reuse of presenters or interactors depends on what the providers
    // return.
    return newInstance(
        getCitiesInteractorProvider.get(),
        getCinemasInteractorProvider.get(),
        buzonInteractorProvider.get());
  }

  public static BuzonPresenter_Factory create(
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<BuzonInteractor> buzonInteractorProvider) {
    return new BuzonPresenter_Factory(
        getCitiesInteractorProvider, getCinemasInteractorProvider, buzonInteractorProvider);
  }

  /**
   * Argument order must match the presenter constructor: cities, cinemas, then the send
   * interactor.
   */
  public static BuzonPresenter newInstance(GetCitiesInteractor getCitiesInteractor,
      GetCinemasInteractor getCinemasInteractor, BuzonInteractor buzonInteractor) {
    return new BuzonPresenter(getCitiesInteractor, getCinemasInteractor, buzonInteractor);
  }
}
