/*
 * Dagger Factory for GetCineCashInteractor: it keeps the DomainModule and a CineCashEntity
 * provider, and get() fetches an entity and builds the interactor through the static
 * providesCineCashInteractor. The static method can also be called directly with a module and an
 * entity, and it applies the same null check.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CineCashEntity;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;

public final class DomainModule_ProvidesCineCashInteractorFactory
        implements Factory<GetCineCashInteractor> {
    private final DomainModule module;

    private final Provider<CineCashEntity> cineCashEntityProvider;

    public DomainModule_ProvidesCineCashInteractorFactory(
            DomainModule module, Provider<CineCashEntity> cineCashEntityProvider) {
        this.module = module;
        this.cineCashEntityProvider = cineCashEntityProvider;
    }

    @Override
    public GetCineCashInteractor get() {
        // The provider is queried on every get(), so this factory holds no interactor of its own
        // and each call creates a new one.
        return providesCineCashInteractor(module, cineCashEntityProvider.get());
    }

    public static DomainModule_ProvidesCineCashInteractorFactory create(
            DomainModule module, Provider<CineCashEntity> cineCashEntityProvider) {
        return new DomainModule_ProvidesCineCashInteractorFactory(module, cineCashEntityProvider);
    }

    public static GetCineCashInteractor providesCineCashInteractor(
            DomainModule instance, CineCashEntity cineCashEntity) {
        return Preconditions.checkNotNullFromProvides(instance.providesCineCashInteractor(cineCashEntity));
    }
}
