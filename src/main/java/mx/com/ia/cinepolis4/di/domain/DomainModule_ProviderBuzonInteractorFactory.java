/*
 * Dagger Factory for BuzonInteractor that pairs the held DomainModule with a BuzonEntity provider.
 * Each get() fetches an entity and routes it through the static providerBuzonInteractor, which
 * calls the module method and throws NullPointerException if that returns null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;

public final class DomainModule_ProviderBuzonInteractorFactory
        implements Factory<BuzonInteractor> {
    private final DomainModule module;

    private final Provider<BuzonEntity> buzonEntityProvider;

    public DomainModule_ProviderBuzonInteractorFactory(
            DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
        this.module = module;
        this.buzonEntityProvider = buzonEntityProvider;
    }

    @Override
    public BuzonInteractor get() {
        // Nothing is cached here: every get() asks the provider for an entity and builds a new
        // BuzonInteractor.
        return providerBuzonInteractor(module, buzonEntityProvider.get());
    }

    public static DomainModule_ProviderBuzonInteractorFactory create(
            DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
        return new DomainModule_ProviderBuzonInteractorFactory(module, buzonEntityProvider);
    }

    public static BuzonInteractor providerBuzonInteractor(
            DomainModule instance, BuzonEntity buzonEntity) {
        return Preconditions.checkNotNullFromProvides(instance.providerBuzonInteractor(buzonEntity));
    }
}
