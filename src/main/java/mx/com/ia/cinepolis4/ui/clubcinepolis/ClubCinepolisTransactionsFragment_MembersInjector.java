/*
 * Injects ClubCinepolisTransactionsFragment's members for Dagger by writing the presenter taken
 * from a provider into the fragment's field. injectMembers fetches one presenter per call, and the
 * static helper performs the assignment.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClubCinepolisTransactionsFragment_MembersInjector implements MembersInjector<ClubCinepolisTransactionsFragment> {
  private final Provider<ClubCinepolisTransactionsPresenter> clubCinepolisTransactionsPresenterProvider;

  public ClubCinepolisTransactionsFragment_MembersInjector(
      Provider<ClubCinepolisTransactionsPresenter> clubCinepolisTransactionsPresenterProvider) {
    this.clubCinepolisTransactionsPresenterProvider = clubCinepolisTransactionsPresenterProvider;
  }

  public static MembersInjector<ClubCinepolisTransactionsFragment> create(
      Provider<ClubCinepolisTransactionsPresenter> clubCinepolisTransactionsPresenterProvider) {
    return new ClubCinepolisTransactionsFragment_MembersInjector(clubCinepolisTransactionsPresenterProvider);
  }

  @Override
  public void injectMembers(ClubCinepolisTransactionsFragment instance) {
    // Each call fetches a presenter from the provider and writes it into the given fragment.
    injectClubCinepolisTransactionsPresenter(instance, clubCinepolisTransactionsPresenterProvider.get());
  }

  public static void injectClubCinepolisTransactionsPresenter(
      ClubCinepolisTransactionsFragment instance,
      ClubCinepolisTransactionsPresenter clubCinepolisTransactionsPresenter) {
    // This direct field write requires the fragment field to be non-private and in the same
    // package as this class.
    instance.clubCinepolisTransactionsPresenter = clubCinepolisTransactionsPresenter;
  }
}
