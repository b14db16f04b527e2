/*
 * Delivers a SelectSeatsInteractor to the graph: get pulls a SeatsSelectEntity from its provider
 * and hands it to DomainModule's providesSelectSeatsInteractor. The static create method and the
 * public constructor build the same factory from a module and a provider. The static proxy applies
 * the non-null check to the module's result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;

public final class DomainModule_ProvidesSelectSeatsInteractorFactory implements Factory<SelectSeatsInteractor> {
  private final DomainModule module;

  /**
   * Deferring the lookup to get means no entity is created when the factory itself is created.
   */
  private final Provider<SeatsSelectEntity> seatsSelectEntityProvider;

  public DomainModule_ProvidesSelectSeatsInteractorFactory(
      DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    this.module = module;
    this.seatsSelectEntityProvider = seatsSelectEntityProvider;
  }

  @Override
  public SelectSeatsInteractor get() {
    return providesSelectSeatsInteractor(module, seatsSelectEntityProvider.get());
  }

  public static DomainModule_ProvidesSelectSeatsInteractorFactory create(
      DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    return new DomainModule_ProvidesSelectSeatsInteractorFactory(module, seatsSelectEntityProvider);
  }

  /** Proxies {@link DomainModule#providesSelectSeatsInteractor(SeatsSelectEntity)}. */
  public static SelectSeatsInteractor providesSelectSeatsInteractor(
      DomainModule instance, SeatsSelectEntity seatsSelectEntity) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesSelectSeatsInteractor(seatsSelectEntity));
  }
}
