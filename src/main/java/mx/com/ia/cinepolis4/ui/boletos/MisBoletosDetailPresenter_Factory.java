/*
 * Builds MisBoletosDetailPresenter for Dagger. get asks the provider for an interactor each time
 * and constructs a new presenter with it, so every call returns a separate presenter. create wraps
 * a provider in a factory, and newInstance builds a presenter directly from an interactor.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MisBoletosDetailPresenter_Factory implements Factory<MisBoletosDetailPresenter> {
  private final Provider<GetMisBoletosDetailInteractor> getMisBoletosDetailInteractorProvider;

  public MisBoletosDetailPresenter_Factory(
      Provider<GetMisBoletosDetailInteractor> getMisBoletosDetailInteractorProvider) {
    this.getMisBoletosDetailInteractorProvider = getMisBoletosDetailInteractorProvider;
  }

  @Override
  public MisBoletosDetailPresenter get() {
    return newInstance(getMisBoletosDetailInteractorProvider.get());
  }

  public static MisBoletosDetailPresenter_Factory create(
      Provider<GetMisBoletosDetailInteractor> getMisBoletosDetailInteractorProvider) {
    return new MisBoletosDetailPresenter_Factory(getMisBoletosDetailInteractorProvider);
  }

  public static MisBoletosDetailPresenter newInstance(
      GetMisBoletosDetailInteractor getMisBoletosDetailInteractor) {
    return new MisBoletosDetailPresenter(getMisBoletosDetailInteractor);
  }
}
