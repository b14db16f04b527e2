/*
 * Builds SeleccionComplejosConAlimentosPresenter for Dagger from a FoodInteractor provider. get
 * takes an interactor from the provider and returns a new presenter on every call. create wraps a
 * provider in a factory, and newInstance builds a presenter directly from a given interactor.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeleccionComplejosConAlimentosPresenter_Factory
    implements Factory<SeleccionComplejosConAlimentosPresenter> {

  private final Provider<FoodInteractor> foodInteractorProvider;

  public SeleccionComplejosConAlimentosPresenter_Factory(
      Provider<FoodInteractor> foodInteractorProvider) {
    this.foodInteractorProvider = foodInteractorProvider;
  }

  @Override public SeleccionComplejosConAlimentosPresenter get() {
    // Each call creates a separate presenter, and that presenter registers itself as the listener
    // of whatever interactor the provider returns.
    return newInstance(foodInteractorProvider.get());
  }

  public static SeleccionComplejosConAlimentosPresenter_Factory create(
      Provider<FoodInteractor> foodInteractorProvider) {
    return new SeleccionComplejosConAlimentosPresenter_Factory(foodInteractorProvider);
  }

  public static SeleccionComplejosConAlimentosPresenter newInstance(FoodInteractor foodInteractor) {
    return new SeleccionComplejosConAlimentosPresenter(foodInteractor);
  }
}
