/*
 * Fills the fragment's package-private clubCinepolisTarjetaPresenter field from a provider.
 * injectMembers takes one presenter from the provider on each call and hands it to the static
 * injectClubCinepolisTarjetaPresenter, which only assigns the field.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClubCinepolisTarjetaFragment_MembersInjector implements MembersInjector<ClubCinepolisTarjetaFragment> {
  private final Provider<ClubCinepolisTarjetaPresenter> clubCinepolisTarjetaPresenterProvider;

  public ClubCinepolisTarjetaFragment_MembersInjector(
      Provider<ClubCinepolisTarjetaPresenter> clubCinepolisTarjetaPresenterProvider) {
    this.clubCinepolisTarjetaPresenterProvider = clubCinepolisTarjetaPresenterProvider;
  }

  public static MembersInjector<ClubCinepolisTarjetaFragment> create(
      Provider<ClubCinepolisTarjetaPresenter> clubCinepolisTarjetaPresenterProvider) {
    return new ClubCinepolisTarjetaFragment_MembersInjector(clubCinepolisTarjetaPresenterProvider);
  }

  @Override
  public void injectMembers(ClubCinepolisTarjetaFragment instance) {
    injectClubCinepolisTarjetaPresenter(instance, clubCinepolisTarjetaPresenterProvider.get());
  }

  public static void injectClubCinepolisTarjetaPresenter(ClubCinepolisTarjetaFragment instance,
      ClubCinepolisTarjetaPresenter clubCinepolisTarjetaPresenter) {
    // A plain assignment, so any presenter already in the field is replaced.
    instance.clubCinepolisTarjetaPresenter = clubCinepolisTarjetaPresenter;
  }
}
