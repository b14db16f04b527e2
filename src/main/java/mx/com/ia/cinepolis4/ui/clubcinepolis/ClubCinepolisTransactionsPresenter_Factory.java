/*
 * Supplies ClubCinepolisTransactionsPresenter instances for Dagger from a Provider of the
 * interactor. Each get builds a new presenter, and that presenter's constructor registers it with
 * whatever interactor the provider returns.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClubCinepolisTransactionsPresenter_Factory implements Factory<ClubCinepolisTransactionsPresenter> {
  private final Provider<ClubCinepolisTransactionsInteractor> interactorProvider;

  public ClubCinepolisTransactionsPresenter_Factory(
      Provider<ClubCinepolisTransactionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ClubCinepolisTransactionsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static ClubCinepolisTransactionsPresenter_Factory create(
      Provider<ClubCinepolisTransactionsInteractor> interactorProvider) {
    return new ClubCinepolisTransactionsPresenter_Factory(interactorProvider);
  }

  public static ClubCinepolisTransactionsPresenter newInstance(
      ClubCinepolisTransactionsInteractor interactor) {
    return new ClubCinepolisTransactionsPresenter(interactor);
  }
}
