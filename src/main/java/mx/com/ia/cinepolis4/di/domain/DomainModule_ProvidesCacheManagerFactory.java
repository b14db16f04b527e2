/*
 * Dagger Factory for CacheManager that depends only on the module. get() and the static
 * providesCacheManager both call DomainModule.providesCacheManager and throw NullPointerException
 * on a null result. Each call yields a new CacheManager.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.domain.CacheManager;

public final class DomainModule_ProvidesCacheManagerFactory
        implements Factory<CacheManager> {
    private final DomainModule module;

    public DomainModule_ProvidesCacheManagerFactory(DomainModule module) {
        this.module = module;
    }

    @Override
    public CacheManager get() {
        return providesCacheManager(module);
    }

    public static DomainModule_ProvidesCacheManagerFactory create(DomainModule module) {
        return new DomainModule_ProvidesCacheManagerFactory(module);
    }

    public static CacheManager providesCacheManager(DomainModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCacheManager());
    }
}
