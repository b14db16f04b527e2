/*
 * Dagger factory for CinemasPresenter: get pulls a GetCinemasInteractor from the provider and
 * builds a new presenter on every call, with no caching, create wraps a provider, and newInstance
 * builds a presenter directly from an interactor.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;

public final class CinemasPresenter_Factory implements Factory<CinemasPresenter> {
  private final Provider<GetCinemasInteractor> getCinemasInteractorProvider;

  public CinemasPresenter_Factory(Provider<GetCinemasInteractor> getCinemasInteractorProvider) {
    this.getCinemasInteractorProvider = getCinemasInteractorProvider;
  }

  @Override
  public CinemasPresenter get() {
    return newInstance(getCinemasInteractorProvider.get());
  }

  public static CinemasPresenter_Factory create(
      Provider<GetCinemasInteractor> getCinemasInteractorProvider) {
    return new CinemasPresenter_Factory(getCinemasInteractorProvider);
  }

  public static CinemasPresenter newInstance(GetCinemasInteractor getCinemasInteractor) {
    return new CinemasPresenter(getCinemasInteractor);
  }
}
