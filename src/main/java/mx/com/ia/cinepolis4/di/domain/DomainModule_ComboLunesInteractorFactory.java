/*
 * Dagger Factory for ComboLunesInteractor: get() takes a ComboLunesEntity from its provider and
 * hands it to comboLunesInteractor on the held DomainModule. The static comboLunesInteractor
 * method does the same work for callers that already have the module and the entity. Both paths
 * apply the same null check and build a new interactor on every call.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesEntity;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesInteractor;

public final class DomainModule_ComboLunesInteractorFactory
        implements Factory<ComboLunesInteractor> {
    private final DomainModule module;

    private final Provider<ComboLunesEntity> comboLunesEntityProvider;

    public DomainModule_ComboLunesInteractorFactory(
            DomainModule module, Provider<ComboLunesEntity> comboLunesEntityProvider) {
        this.module = module;
        this.comboLunesEntityProvider = comboLunesEntityProvider;
    }

    @Override
    public ComboLunesInteractor get() {
        return comboLunesInteractor(module, comboLunesEntityProvider.get());
    }

    public static DomainModule_ComboLunesInteractorFactory create(
            DomainModule module, Provider<ComboLunesEntity> comboLunesEntityProvider) {
        return new DomainModule_ComboLunesInteractorFactory(module, comboLunesEntityProvider);
    }

    public static ComboLunesInteractor comboLunesInteractor(
            DomainModule instance, ComboLunesEntity entity) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.comboLunesInteractor(entity));
    }
}
