/*
 * Builds ClubCinepolisTarjetaPresenter for Dagger from an interactor provider. Because the
 * presenter constructor registers itself on the interactor, each presenter made here is wired to
 * the interactor it receives, and a later presenter built on a shared interactor replaces the
 * earlier one there.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClubCinepolisTarjetaPresenter_Factory implements Factory<ClubCinepolisTarjetaPresenter> {
  private final Provider<ClubCinepolisTarjetaInteractor> clubCinepolisTarjetaInteractorProvider;

  public ClubCinepolisTarjetaPresenter_Factory(
      Provider<ClubCinepolisTarjetaInteractor> clubCinepolisTarjetaInteractorProvider) {
    this.clubCinepolisTarjetaInteractorProvider = clubCinepolisTarjetaInteractorProvider;
  }

  @Override
  public ClubCinepolisTarjetaPresenter get() {
    // Fetches the interactor from the provider on every call, then constructs through newInstance.
    return newInstance(clubCinepolisTarjetaInteractorProvider.get());
  }

  public static ClubCinepolisTarjetaPresenter_Factory create(
      Provider<ClubCinepolisTarjetaInteractor> clubCinepolisTarjetaInteractorProvider) {
    return new ClubCinepolisTarjetaPresenter_Factory(clubCinepolisTarjetaInteractorProvider);
  }

  public static ClubCinepolisTarjetaPresenter newInstance(
      ClubCinepolisTarjetaInteractor clubCinepolisTarjetaInteractor) {
    return new ClubCinepolisTarjetaPresenter(clubCinepolisTarjetaInteractor);
  }
}
