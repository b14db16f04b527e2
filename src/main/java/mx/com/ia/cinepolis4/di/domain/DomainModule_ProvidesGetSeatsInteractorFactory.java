/*
 * Builds a GetSeatsInteractor for injection by fetching a SeatsEntity from the stored provider and
 * passing it to DomainModule's providesGetSeatsInteractor. Each get call repeats both steps with
 * no caching at this level. The static create method is the entry point that wires the module and
 * provider together.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;

public final class DomainModule_ProvidesGetSeatsInteractorFactory implements Factory<GetSeatsInteractor> {
  private final DomainModule module;

  /**
   * The provider is stored rather than the entity itself, so the entity is looked up only when an
   * interactor is requested.
   */
  private final Provider<SeatsEntity> seatsEntityProvider;

  public DomainModule_ProvidesGetSeatsInteractorFactory(
      DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    this.module = module;
    this.seatsEntityProvider = seatsEntityProvider;
  }

  @Override
  public GetSeatsInteractor get() {
    return providesGetSeatsInteractor(module, seatsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetSeatsInteractorFactory create(
      DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    return new DomainModule_ProvidesGetSeatsInteractorFactory(module, seatsEntityProvider);
  }

  /** Proxies {@link DomainModule#providesGetSeatsInteractor(SeatsEntity)}. */
  public static GetSeatsInteractor providesGetSeatsInteractor(
      DomainModule instance, SeatsEntity seatsEntity) {
    // If the module method returns null, a NullPointerException is thrown instead of null being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetSeatsInteractor(seatsEntity));
  }
}
