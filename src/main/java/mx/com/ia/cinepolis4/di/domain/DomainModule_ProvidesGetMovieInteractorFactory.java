/*
 * Dagger Factory for GetMovieIneractor: get() fetches a MoviesEntity from the held provider and
 * passes it with the DomainModule to the static providesGetMovieInteractor. That method calls the
 * module and throws NullPointerException on a null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;

public final class DomainModule_ProvidesGetMovieInteractorFactory
        implements Factory<GetMovieIneractor> {
    private final DomainModule module;

    /**
     * The GetMoviesIneractor factory uses the same entity type; the two factories may receive
     * separate or shared MoviesEntity objects depending on how that provider is scoped.
     */
    private final Provider<MoviesEntity> moviesEntityProvider;

    public DomainModule_ProvidesGetMovieInteractorFactory(
            DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
        this.module = module;
        this.moviesEntityProvider = moviesEntityProvider;
    }

    @Override
    public GetMovieIneractor get() {
        return providesGetMovieInteractor(module, moviesEntityProvider.get());
    }

    public static DomainModule_ProvidesGetMovieInteractorFactory create(
            DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
        return new DomainModule_ProvidesGetMovieInteractorFactory(module, moviesEntityProvider);
    }

    public static GetMovieIneractor providesGetMovieInteractor(
            DomainModule instance, MoviesEntity getMoviesEntity) {
        return Preconditions
                .checkNotNullFromProvides(instance.providesGetMovieInteractor(getMoviesEntity));
    }
}
