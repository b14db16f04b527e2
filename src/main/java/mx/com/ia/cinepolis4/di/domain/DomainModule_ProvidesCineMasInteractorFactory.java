/*
 * Dagger Factory for GetCinemasInteractor that needs two providers, one for CinemasEntity and one
 * for CacheManager. get() fetches from both, entity first, then passes them with the held
 * DomainModule to the static providesCineMasInteractor. That method calls the module method and
 * throws NullPointerException on a null result. create() and the constructor take the same three
 * arguments in the same order.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;

public final class DomainModule_ProvidesCineMasInteractorFactory
        implements Factory<GetCinemasInteractor> {
    private final DomainModule module;

    private final Provider<CinemasEntity> cinemasEntityProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public DomainModule_ProvidesCineMasInteractorFactory(
            DomainModule module,
            Provider<CinemasEntity> cinemasEntityProvider,
            Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.cinemasEntityProvider = cinemasEntityProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public GetCinemasInteractor get() {
        // Both providers are queried on each call and the factory keeps no result, so every get()
        // returns a new GetCinemasInteractor.
        return providesCineMasInteractor(
                module, cinemasEntityProvider.get(), cacheManagerProvider.get());
    }

    public static DomainModule_ProvidesCineMasInteractorFactory create(
            DomainModule module,
            Provider<CinemasEntity> cinemasEntityProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new DomainModule_ProvidesCineMasInteractorFactory(
                module, cinemasEntityProvider, cacheManagerProvider);
    }

    public static GetCinemasInteractor providesCineMasInteractor(
            DomainModule instance, CinemasEntity cinemasEntity, CacheManager cacheManager) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesCineMasInteractor(cinemasEntity, cacheManager));
    }
}
