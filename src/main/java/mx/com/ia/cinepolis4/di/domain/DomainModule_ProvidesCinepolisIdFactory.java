/*
 * Dagger Factory for CinepolisIdInteractor: it holds the DomainModule and a CinepolisIdEntity
 * provider, and get() fetches an entity and forwards both to the static providesCinepolisId. That
 * static method calls the module's providesCinepolisId and throws NullPointerException if the
 * result is null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis4.domain.CinepolisIdInteractor;

public final class DomainModule_ProvidesCinepolisIdFactory
        implements Factory<CinepolisIdInteractor> {
    private final DomainModule module;

    private final Provider<CinepolisIdEntity> cinepolisIdEntityProvider;

    public DomainModule_ProvidesCinepolisIdFactory(
            DomainModule module, Provider<CinepolisIdEntity> cinepolisIdEntityProvider) {
        this.module = module;
        this.cinepolisIdEntityProvider = cinepolisIdEntityProvider;
    }

    @Override
    public CinepolisIdInteractor get() {
        // Every call makes a fresh entity request and builds a fresh interactor; the factory
        // stores neither.
        return providesCinepolisId(module, cinepolisIdEntityProvider.get());
    }

    public static DomainModule_ProvidesCinepolisIdFactory create(
            DomainModule module, Provider<CinepolisIdEntity> cinepolisIdEntityProvider) {
        return new DomainModule_ProvidesCinepolisIdFactory(module, cinepolisIdEntityProvider);
    }

    public static CinepolisIdInteractor providesCinepolisId(
            DomainModule instance, CinepolisIdEntity cinepolisIdEntity) {
        return Preconditions.checkNotNullFromProvides(instance.providesCinepolisId(cinepolisIdEntity));
    }
}
