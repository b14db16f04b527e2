/*
 * Builds PaseAnualPresenter instances for Dagger from two providers, one per interactor. Each
 * get() asks both providers again and constructs a new presenter, whose constructor then registers
 * itself as listener on the interactors it received.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;

public final class PaseAnualPresenter_Factory implements Factory<PaseAnualPresenter> {
  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider;

  public PaseAnualPresenter_Factory(
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider) {
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    this.clubCinepolosInteractorProvider = clubCinepolosInteractorProvider;
  }

  @Override
  public PaseAnualPresenter get() {
    // Whether presenters share interactors depends on the scope the providers apply.
    return newInstance(
        getTicketsInteractorProvider.get(), clubCinepolosInteractorProvider.get());
  }

  public static PaseAnualPresenter_Factory create(
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider) {
    return new PaseAnualPresenter_Factory(
        getTicketsInteractorProvider, clubCinepolosInteractorProvider);
  }

  public static PaseAnualPresenter newInstance(
      GetTicketsInteractor getTicketsInteractor,
      ClubCinepolosInteractor clubCinepolosInteractor) {
    return new PaseAnualPresenter(getTicketsInteractor, clubCinepolosInteractor);
  }
}
