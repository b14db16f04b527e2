/*
 * Dagger Factory for FoliosBenefitsInteractor, built from the held DomainModule and a
 * FoliosBenefitsEntity provider. get() fetches an entity on each call and passes it, with the
 * module, to the static providesFoliosBenefitsInteractor, which can also be called directly.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;

public final class DomainModule_ProvidesFoliosBenefitsInteractorFactory
        implements Factory<FoliosBenefitsInteractor> {
    private final DomainModule module;

    private final Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider;

    public DomainModule_ProvidesFoliosBenefitsInteractorFactory(
            DomainModule module, Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider) {
        this.module = module;
        this.foliosBenefitsEntityProvider = foliosBenefitsEntityProvider;
    }

    @Override
    public FoliosBenefitsInteractor get() {
        // No result is kept, so repeated get() calls each build a new interactor.
        return providesFoliosBenefitsInteractor(module, foliosBenefitsEntityProvider.get());
    }

    public static DomainModule_ProvidesFoliosBenefitsInteractorFactory create(
            DomainModule module, Provider<FoliosBenefitsEntity> foliosBenefitsEntityProvider) {
        return new DomainModule_ProvidesFoliosBenefitsInteractorFactory(
                module, foliosBenefitsEntityProvider);
    }

    public static FoliosBenefitsInteractor providesFoliosBenefitsInteractor(
            DomainModule instance, FoliosBenefitsEntity foliosBenefitsEntity) {
        // The module's result is checked for null here; a null makes this throw
        // NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(
                instance.providesFoliosBenefitsInteractor(foliosBenefitsEntity));
    }
}
