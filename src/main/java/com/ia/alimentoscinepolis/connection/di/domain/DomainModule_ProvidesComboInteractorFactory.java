/*
 * Binds ComboInteractor for Dagger by delegating to DomainModule.providesComboInteractor. An
 * instance keeps the module and an entity provider, and each get() pulls a ComboEntity and builds
 * a fresh interactor from it. The static method serves callers that already hold an entity.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainModule_ProvidesComboInteractorFactory implements Factory<ComboInteractor> {
  private final DomainModule module;

  private final Provider<ComboEntity> comboEntityProvider;

  public DomainModule_ProvidesComboInteractorFactory(
      DomainModule module, Provider<ComboEntity> comboEntityProvider) {
    this.module = module;
    this.comboEntityProvider = comboEntityProvider;
  }

  @Override
  public ComboInteractor get() {
    // The entity is fetched on every call, so the entity binding's scope decides whether
    // interactors share one entity.
    return providesComboInteractor(module, comboEntityProvider.get());
  }

  public static DomainModule_ProvidesComboInteractorFactory create(
      DomainModule module, Provider<ComboEntity> comboEntityProvider) {
    return new DomainModule_ProvidesComboInteractorFactory(module, comboEntityProvider);
  }

  public static ComboInteractor providesComboInteractor(
      DomainModule instance, ComboEntity comboEntity) {
    // A null return from the module method is rejected with an exception rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.providesComboInteractor(comboEntity));
  }
}
