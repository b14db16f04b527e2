/*
 * Dagger factory that builds PeliculasPresenter. It holds one provider per interactor and, on each
 * get, takes an instance from each provider and passes them to the presenter constructor. That
 * constructor registers the new presenter as every interactor's listener.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;

public final class PeliculasPresenter_Factory implements Factory<PeliculasPresenter> {
  private final Provider<GetPromotionsInteractor> promotionsInteractorProvider;

  private final Provider<GetMoviesIneractor> moviesInteractorProvider;

  private final Provider<GetScheduleInteractor> scheduleInteractorProvider;

  public PeliculasPresenter_Factory(
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.moviesInteractorProvider = moviesInteractorProvider;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
  }

  @Override
  public PeliculasPresenter get() {
    return newInstance(
        promotionsInteractorProvider.get(),
        moviesInteractorProvider.get(),
        scheduleInteractorProvider.get());
  }

  /**
   * Static entry that wraps the three providers in a new factory.
   */
  public static PeliculasPresenter_Factory create(
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    return new PeliculasPresenter_Factory(
        promotionsInteractorProvider, moviesInteractorProvider, scheduleInteractorProvider);
  }

  /**
   * Builds a presenter directly from already obtained interactors, bypassing the providers.
   */
  public static PeliculasPresenter newInstance(
      GetPromotionsInteractor promotionsInteractor,
      GetMoviesIneractor moviesInteractor,
      GetScheduleInteractor scheduleInteractor) {
    return new PeliculasPresenter(promotionsInteractor, moviesInteractor, scheduleInteractor);
  }
}
