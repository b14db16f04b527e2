/*
 * Supplies MyPurchasesPresenter instances for dependency injection. get asks the provider for an
 * interactor and builds a new presenter on every call. create wraps a provider in a factory, and
 * newInstance constructs a presenter directly from a given interactor.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;

public final class MyPurchasesPresenter_Factory implements Factory<MyPurchasesPresenter> {
  private final Provider<GetMyPurchasesInteractor> getMyPurchasesInteractorProvider;

  public MyPurchasesPresenter_Factory(
      Provider<GetMyPurchasesInteractor> getMyPurchasesInteractorProvider) {
    this.getMyPurchasesInteractorProvider = getMyPurchasesInteractorProvider;
  }

  @Override
  public MyPurchasesPresenter get() {
    return newInstance(getMyPurchasesInteractorProvider.get());
  }

  public static MyPurchasesPresenter_Factory create(
      Provider<GetMyPurchasesInteractor> getMyPurchasesInteractorProvider) {
    return new MyPurchasesPresenter_Factory(getMyPurchasesInteractorProvider);
  }

  public static MyPurchasesPresenter newInstance(
      GetMyPurchasesInteractor getMyPurchasesInteractor) {
    return new MyPurchasesPresenter(getMyPurchasesInteractor);
  }
}
