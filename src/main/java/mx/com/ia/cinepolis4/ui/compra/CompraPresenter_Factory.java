/*
 * Builds CompraPresenter instances for dependency injection from five providers: seat selection,
 * payment, loyalty club, CineCash and purchase interactors. The constructor and create only store
 * the providers. get asks each provider for a value at call time and passes the five values to
 * newInstance, which calls the presenter constructor in the same order. newInstance can also be
 * called directly when the five interactors are already at hand.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;

public final class CompraPresenter_Factory implements Factory<CompraPresenter> {
  private final Provider<SelectSeatsInteractor> selectSeatsInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider;

  private final Provider<GetCineCashInteractor> cineCashInteractorProvider;

  /**
   * The field's name differs from its type; it supplies the fifth constructor argument, a
   * CompraInteractor.
   */
  private final Provider<CompraInteractor> userAttributesListenerProvider;

  public CompraPresenter_Factory(
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetCineCashInteractor> cineCashInteractorProvider,
      Provider<CompraInteractor> userAttributesListenerProvider) {
    this.selectSeatsInteractorProvider = selectSeatsInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.clubCinepolosInteractorProvider = clubCinepolosInteractorProvider;
    this.cineCashInteractorProvider = cineCashInteractorProvider;
    this.userAttributesListenerProvider = userAttributesListenerProvider;
  }

  @Override
  public CompraPresenter get() {
    // Each call asks every provider again, so whether presenters share interactors depends on how
    // the providers are scoped, not on this factory.
    return newInstance(
        selectSeatsInteractorProvider.get(),
        paymentInteractorProvider.get(),
        clubCinepolosInteractorProvider.get(),
        cineCashInteractorProvider.get(),
        userAttributesListenerProvider.get());
  }

  /**
   * Returns a new factory on each call and requests nothing from the providers until get runs.
   */
  public static CompraPresenter_Factory create(
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<GetCineCashInteractor> cineCashInteractorProvider,
      Provider<CompraInteractor> userAttributesListenerProvider) {
    return new CompraPresenter_Factory(
        selectSeatsInteractorProvider,
        paymentInteractorProvider,
        clubCinepolosInteractorProvider,
        cineCashInteractorProvider,
        userAttributesListenerProvider);
  }

  public static CompraPresenter newInstance(
      SelectSeatsInteractor selectSeatsInteractor,
      PaymentInteractor paymentInteractor,
      ClubCinepolosInteractor clubCinepolosInteractor,
      GetCineCashInteractor cineCashInteractor,
      CompraInteractor userAttributesListener) {
    return new CompraPresenter(
        selectSeatsInteractor,
        paymentInteractor,
        clubCinepolosInteractor,
        cineCashInteractor,
        userAttributesListener);
  }
}
