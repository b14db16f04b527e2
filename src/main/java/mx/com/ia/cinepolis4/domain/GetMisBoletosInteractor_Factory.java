/*
 * Dagger factory for GetMisBoletosInteractor. create() returns one shared factory held by the
 * lazily loaded holder class, while get() and newInstance() build a new interactor on each call.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

public final class GetMisBoletosInteractor_Factory implements Factory<GetMisBoletosInteractor> {
  @Override
  public GetMisBoletosInteractor get() {
    return newInstance();
  }

  public static GetMisBoletosInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMisBoletosInteractor newInstance() {
    return new GetMisBoletosInteractor();
  }

  private static final class InstanceHolder {
    static final GetMisBoletosInteractor_Factory INSTANCE = new GetMisBoletosInteractor_Factory();
  }
}
