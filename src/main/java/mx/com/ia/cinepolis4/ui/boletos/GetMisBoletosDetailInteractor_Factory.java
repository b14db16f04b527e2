/*
 * Supplies GetMisBoletosDetailInteractor instances. create returns one shared factory held in a
 * lazily initialized holder class, while get builds a new interactor on every call.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import dagger.internal.Factory;

public final class GetMisBoletosDetailInteractor_Factory implements Factory<GetMisBoletosDetailInteractor> {
  @Override
  public GetMisBoletosDetailInteractor get() {
    return newInstance();
  }

  public static GetMisBoletosDetailInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetMisBoletosDetailInteractor newInstance() {
    return new GetMisBoletosDetailInteractor();
  }

  private static final class InstanceHolder {
    static final GetMisBoletosDetailInteractor_Factory INSTANCE = new GetMisBoletosDetailInteractor_Factory();
  }
}
