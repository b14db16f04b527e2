/*
 * Dagger factory for GetMyPurchasesInteractor. create() returns one shared factory held by the
 * lazily loaded holder class, while get() and newInstance() build a new interactor on each call.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

public final class GetMyPurchasesInteractor_Factory implements Factory<GetMyPurchasesInteractor> {
  @Override
  public GetMyPurchasesInteractor get() {
    return newInstance();
  }

  public static GetMyPurchasesInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMyPurchasesInteractor newInstance() {
    return new GetMyPurchasesInteractor();
  }

  private static final class InstanceHolder {
    static final GetMyPurchasesInteractor_Factory INSTANCE = new GetMyPurchasesInteractor_Factory();
  }
}
