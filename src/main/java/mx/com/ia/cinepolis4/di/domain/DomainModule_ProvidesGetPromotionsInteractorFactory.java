/*
 * Supplies a GetPromotionsInteractor to the dependency graph by pulling a PromotionsEntity from
 * its provider and handing it to DomainModule's providesGetPromotionsInteractor method. The
 * constructor or create stores the module and provider, and each get call then resolves the entity
 * afresh and runs the module method. A null result from the module is rejected rather than
 * injected.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;

public final class DomainModule_ProvidesGetPromotionsInteractorFactory implements Factory<GetPromotionsInteractor> {
  private final DomainModule module;

  /**
   * The provider is held instead of an entity, so the entity is fetched on every get call rather
   * than at construction, and that provider's own scoping decides whether instances are shared.
   */
  private final Provider<PromotionsEntity> promotionsEntityProvider;

  public DomainModule_ProvidesGetPromotionsInteractorFactory(
      DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    this.module = module;
    this.promotionsEntityProvider = promotionsEntityProvider;
  }

  @Override
  public GetPromotionsInteractor get() {
    return providesGetPromotionsInteractor(module, promotionsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetPromotionsInteractorFactory create(
      DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    return new DomainModule_ProvidesGetPromotionsInteractorFactory(module, promotionsEntityProvider);
  }

  /** Proxies {@link DomainModule#providesGetPromotionsInteractor(PromotionsEntity)}. */
  public static GetPromotionsInteractor providesGetPromotionsInteractor(
      DomainModule instance, PromotionsEntity promotionsEntity) {
    // A null return from the module method raises a NullPointerException here, so this provides
    // method must not return null for this binding.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetPromotionsInteractor(promotionsEntity));
  }
}
