/*
 * Supplies MisTarjetasPresenter instances for Dagger. get() takes a CompraInteractor from the
 * provider and builds a new presenter on every call through the static newInstance, which create()
 * and direct callers can also use.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MisTarjetasPresenter_Factory implements Factory<MisTarjetasPresenter> {
  private final Provider<CompraInteractor> interactorProvider;

  public MisTarjetasPresenter_Factory(Provider<CompraInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MisTarjetasPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static MisTarjetasPresenter_Factory create(Provider<CompraInteractor> interactorProvider) {
    return new MisTarjetasPresenter_Factory(interactorProvider);
  }

  public static MisTarjetasPresenter newInstance(CompraInteractor interactor) {
    return new MisTarjetasPresenter(interactor);
  }
}
