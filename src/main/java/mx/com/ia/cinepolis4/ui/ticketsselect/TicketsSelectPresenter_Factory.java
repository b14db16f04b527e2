/*
 * Builds TicketsSelectPresenter for dependency injection. The factory holds one provider per
 * interactor. Each call to get takes one instance from every provider and passes them to the
 * presenter constructor, so every call returns a new presenter.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;

public final class TicketsSelectPresenter_Factory implements Factory<TicketsSelectPresenter> {
  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<GetSeatsInteractor> getSeatsInteractorProvider;

  private final Provider<SelectSeatsInteractor> selectSeatsInteractorProvider;

  public TicketsSelectPresenter_Factory(
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<GetSeatsInteractor> getSeatsInteractorProvider,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider) {
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    this.getSeatsInteractorProvider = getSeatsInteractorProvider;
    this.selectSeatsInteractorProvider = selectSeatsInteractorProvider;
  }

  /**
   * Whether the presenters share interactor instances depends on how the providers are scoped, not
   * on this factory.
   */
  @Override
  public TicketsSelectPresenter get() {
    return newInstance(
        getTicketsInteractorProvider.get(),
        getSeatsInteractorProvider.get(),
        selectSeatsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only wraps the three providers and creates nothing
   * until get is called.
   */
  public static TicketsSelectPresenter_Factory create(
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<GetSeatsInteractor> getSeatsInteractorProvider,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider) {
    return new TicketsSelectPresenter_Factory(
        getTicketsInteractorProvider, getSeatsInteractorProvider, selectSeatsInteractorProvider);
  }

  /** Proxies {@link TicketsSelectPresenter#TicketsSelectPresenter(GetTicketsInteractor, GetSeatsInteractor, SelectSeatsInteractor)}. */
  public static TicketsSelectPresenter newInstance(
      GetTicketsInteractor getTicketsInteractor,
      GetSeatsInteractor getSeatsInteractor,
      SelectSeatsInteractor selectSeatsInteractor) {
    // Calling this directly skips the providers entirely.
    return new TicketsSelectPresenter(getTicketsInteractor, getSeatsInteractor, selectSeatsInteractor);
  }
}
