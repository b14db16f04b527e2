/*
 * Dagger Factory for ClubCinepolosInteractor, the return type of
 * DomainModule.providesClubCinepolisInteractor. It stores the module and a ClubCinepolisEntity
 * provider. get() fetches an entity and routes it through the static
 * providesClubCinepolisInteractor, which wraps the module call in a null check.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;

public final class DomainModule_ProvidesClubCinepolisInteractorFactory
        implements Factory<ClubCinepolosInteractor> {
    private final DomainModule module;

    private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

    public DomainModule_ProvidesClubCinepolisInteractorFactory(
            DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
        this.module = module;
        this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
    }

    @Override
    public ClubCinepolosInteractor get() {
        return providesClubCinepolisInteractor(module, clubCinepolisEntityProvider.get());
    }

    public static DomainModule_ProvidesClubCinepolisInteractorFactory create(
            DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
        return new DomainModule_ProvidesClubCinepolisInteractorFactory(
                module, clubCinepolisEntityProvider);
    }

    public static ClubCinepolosInteractor providesClubCinepolisInteractor(
            DomainModule instance, ClubCinepolisEntity clubCinepolisEntity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // injection sites never see a null ClubCinepolosInteractor from this path.
        return Preconditions.checkNotNullFromProvides(
                instance.providesClubCinepolisInteractor(clubCinepolisEntity));
    }
}
