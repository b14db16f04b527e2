/*
 * Dagger Factory for GetMoviesIneractor: it holds the DomainModule and a MoviesEntity provider.
 * Each get() fetches an entity and builds the interactor through the static
 * providesGetMoviesInteractor, which throws NullPointerException if the module returns null.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;

public final class DomainModule_ProvidesGetMoviesInteractorFactory
        implements Factory<GetMoviesIneractor> {
    private final DomainModule module;

    private final Provider<MoviesEntity> moviesEntityProvider;

    public DomainModule_ProvidesGetMoviesInteractorFactory(
            DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
        this.module = module;
        this.moviesEntityProvider = moviesEntityProvider;
    }

    @Override
    public GetMoviesIneractor get() {
        // Nothing is cached in this factory, so each get() returns a new GetMoviesIneractor around
        // whatever entity the provider returns.
        return providesGetMoviesInteractor(module, moviesEntityProvider.get());
    }

    public static DomainModule_ProvidesGetMoviesInteractorFactory create(
            DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
        return new DomainModule_ProvidesGetMoviesInteractorFactory(module, moviesEntityProvider);
    }

    public static GetMoviesIneractor providesGetMoviesInteractor(
            DomainModule instance, MoviesEntity getMoviesEntity) {
        return Preconditions
                .checkNotNullFromProvides(instance.providesGetMoviesInteractor(getMoviesEntity));
    }
}
