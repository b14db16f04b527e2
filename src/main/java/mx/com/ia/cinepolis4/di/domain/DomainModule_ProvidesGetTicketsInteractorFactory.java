/*
 * Wires a GetTicketsInteractor into injection. get obtains a TicketsEntity from the provider and
 * delegates construction to DomainModule's providesGetTicketsInteractor. No instance is cached in
 * this class, so repeated get calls run the module method again.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;

public final class DomainModule_ProvidesGetTicketsInteractorFactory implements Factory<GetTicketsInteractor> {
  private final DomainModule module;

  private final Provider<TicketsEntity> ticketsEntityProvider;

  public DomainModule_ProvidesGetTicketsInteractorFactory(
      DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    this.module = module;
    this.ticketsEntityProvider = ticketsEntityProvider;
  }

  @Override
  public GetTicketsInteractor get() {
    // The provider is resolved before the module method runs, so a failure while building the
    // entity surfaces from this get call.
    return providesGetTicketsInteractor(module, ticketsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetTicketsInteractorFactory create(
      DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    return new DomainModule_ProvidesGetTicketsInteractorFactory(module, ticketsEntityProvider);
  }

  /** Proxies {@link DomainModule#providesGetTicketsInteractor(TicketsEntity)}. */
  public static GetTicketsInteractor providesGetTicketsInteractor(
      DomainModule instance, TicketsEntity ticketsEntity) {
    // A null interactor from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetTicketsInteractor(ticketsEntity));
  }
}
