/*
 * Binds FoodInteractor for Dagger by routing requests to DomainModule.providesFoodInteractor. The
 * factory holds the module and a FoodEntity provider, and every get() resolves the entity first
 * and then builds a new interactor. The static method performs the same construction without a
 * factory instance.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainModule_ProvidesFoodInteractorFactory
    implements Factory<FoodInteractor> {
  private final DomainModule module;

  private final Provider<FoodEntity> foodEntityProvider;

  public DomainModule_ProvidesFoodInteractorFactory(
      DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    this.module = module;
    this.foodEntityProvider = foodEntityProvider;
  }

  @Override
  public FoodInteractor get() {
    // The entity is resolved before the module runs, so a failure in that provider surfaces here.
    return providesFoodInteractor(module, foodEntityProvider.get());
  }

  public static DomainModule_ProvidesFoodInteractorFactory create(
      DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    return new DomainModule_ProvidesFoodInteractorFactory(module, foodEntityProvider);
  }

  public static FoodInteractor providesFoodInteractor(
      DomainModule instance, FoodEntity foodEntity) {
    // A null from the module method ends in an exception instead of a null injection.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFoodInteractor(foodEntity));
  }
}
