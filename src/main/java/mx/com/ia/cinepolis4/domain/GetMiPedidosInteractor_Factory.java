/*
 * Dagger factory for GetMiPedidosInteractor. create() returns one shared factory held by the
 * lazily loaded holder class, while get() and newInstance() build a new interactor on each call.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

public final class GetMiPedidosInteractor_Factory implements Factory<GetMiPedidosInteractor> {
  @Override
  public GetMiPedidosInteractor get() {
    return newInstance();
  }

  public static GetMiPedidosInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMiPedidosInteractor newInstance() {
    return new GetMiPedidosInteractor();
  }

  private static final class InstanceHolder {
    static final GetMiPedidosInteractor_Factory INSTANCE = new GetMiPedidosInteractor_Factory();
  }
}
