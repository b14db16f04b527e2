/*
 * Builds CineCashPresenter instances for Dagger: the factory holds a provider of
 * GetCineCashInteractor, and on each get it pulls an interactor from that provider and passes it
 * to the presenter's constructor. create and newInstance expose the same two steps statically.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;

public final class CineCashPresenter_Factory implements Factory<CineCashPresenter> {
    private final Provider<GetCineCashInteractor> cineCashInteractorProvider;

    public CineCashPresenter_Factory(Provider<GetCineCashInteractor> cineCashInteractorProvider) {
        this.cineCashInteractorProvider = cineCashInteractorProvider;
    }

    @Override
    public CineCashPresenter get() {
        return newInstance(cineCashInteractorProvider.get());
    }

    public static CineCashPresenter_Factory create(Provider<GetCineCashInteractor> cineCashInteractorProvider) {
        return new CineCashPresenter_Factory(cineCashInteractorProvider);
    }

    public static CineCashPresenter newInstance(GetCineCashInteractor cineCashInteractor) {
        return new CineCashPresenter(cineCashInteractor);
    }
}
