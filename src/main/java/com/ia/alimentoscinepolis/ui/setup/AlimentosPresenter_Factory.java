/*
 * Builds AlimentosPresenter for Dagger. Each get() pulls a FoodInteractor from the provider and
 * constructs a new presenter, since nothing here caches the instance. create wraps a provider in a
 * factory, and newInstance builds a presenter from an interactor that is already in hand.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlimentosPresenter_Factory implements Factory<AlimentosPresenter> {
  private final Provider<FoodInteractor> foodInteractorProvider;

  public AlimentosPresenter_Factory(Provider<FoodInteractor> foodInteractorProvider) {
    this.foodInteractorProvider = foodInteractorProvider;
  }

  @Override
  public AlimentosPresenter get() {
    return newInstance(foodInteractorProvider.get());
  }

  public static AlimentosPresenter_Factory create(Provider<FoodInteractor> foodInteractorProvider) {
    return new AlimentosPresenter_Factory(foodInteractorProvider);
  }

  public static AlimentosPresenter newInstance(FoodInteractor foodInteractor) {
    return new AlimentosPresenter(foodInteractor);
  }
}
