/*
 * Dagger factory that builds a MisBoletosPresenter from a provider of its interactor. get() asks
 * the provider for an interactor on each call and creates a new presenter, which registers itself
 * as that interactor's listener.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetMisBoletosInteractor;

public final class MisBoletosPresenter_Factory implements Factory<MisBoletosPresenter> {
  private final Provider<GetMisBoletosInteractor> getMisBoletosInteractorProvider;

  public MisBoletosPresenter_Factory(
      Provider<GetMisBoletosInteractor> getMisBoletosInteractorProvider) {
    this.getMisBoletosInteractorProvider = getMisBoletosInteractorProvider;
  }

  @Override
  public MisBoletosPresenter get() {
    return newInstance(getMisBoletosInteractorProvider.get());
  }

  public static MisBoletosPresenter_Factory create(
      Provider<GetMisBoletosInteractor> getMisBoletosInteractorProvider) {
    return new MisBoletosPresenter_Factory(getMisBoletosInteractorProvider);
  }

  public static MisBoletosPresenter newInstance(GetMisBoletosInteractor getMisBoletosInteractor) {
    return new MisBoletosPresenter(getMisBoletosInteractor);
  }
}
