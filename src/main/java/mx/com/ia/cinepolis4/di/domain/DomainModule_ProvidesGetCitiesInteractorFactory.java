/*
 * Dagger Factory for GetCitiesInteractor with two dependencies: a CityEntity provider and a
 * CacheManager provider. get() fetches one value from each, entity first, and passes them with the
 * held DomainModule to the static providesGetCitiesInteractor. That method calls the module and
 * throws NullPointerException on a null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;

public final class DomainModule_ProvidesGetCitiesInteractorFactory
        implements Factory<GetCitiesInteractor> {
    private final DomainModule module;

    private final Provider<CityEntity> cityEntityProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public DomainModule_ProvidesGetCitiesInteractorFactory(
            DomainModule module,
            Provider<CityEntity> cityEntityProvider,
            Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.cityEntityProvider = cityEntityProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public GetCitiesInteractor get() {
        // Both providers are queried on every call; the factory keeps nothing between calls.
        return providesGetCitiesInteractor(
                module, cityEntityProvider.get(), cacheManagerProvider.get());
    }

    public static DomainModule_ProvidesGetCitiesInteractorFactory create(
            DomainModule module,
            Provider<CityEntity> cityEntityProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new DomainModule_ProvidesGetCitiesInteractorFactory(
                module, cityEntityProvider, cacheManagerProvider);
    }

    public static GetCitiesInteractor providesGetCitiesInteractor(
            DomainModule instance, CityEntity getCityEntity, CacheManager cacheManager) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesGetCitiesInteractor(getCityEntity, cacheManager));
    }
}
