/*
 * Binds CompraInteractor for Dagger through DomainModule.providesCompraInteractor. It stores the
 * module with a CompraEntity provider and combines the two on each request. Callers can use
 * create() to get a reusable factory, or call the static method directly when they already have
 * the entity.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainModule_ProvidesCompraInteractorFactory implements Factory<CompraInteractor> {
  private final DomainModule module;

  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvidesCompraInteractorFactory(
      DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    this.module = module;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public CompraInteractor get() {
    // Asks the provider for an entity at each call; with an unscoped entity binding, every
    // interactor gets its own CompraEntity.
    return providesCompraInteractor(module, compraEntityProvider.get());
  }

  public static DomainModule_ProvidesCompraInteractorFactory create(
      DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvidesCompraInteractorFactory(module, compraEntityProvider);
  }

  public static CompraInteractor providesCompraInteractor(
      DomainModule instance, CompraEntity compraEntity) {
    // The module's result passes a null check, so a null interactor fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesCompraInteractor(compraEntity));
  }
}
