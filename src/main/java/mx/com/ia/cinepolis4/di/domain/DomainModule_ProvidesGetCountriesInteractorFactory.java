/*
 * Dagger Factory for GetCountryInteractor: it holds the DomainModule and a CountryEntity provider,
 * and get() fetches an entity and forwards it to the static providesGetCountriesInteractor.
 * Despite the plural name, that method returns one GetCountryInteractor, built by the module
 * method of the same name.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;

public final class DomainModule_ProvidesGetCountriesInteractorFactory
        implements Factory<GetCountryInteractor> {
    private final DomainModule module;

    private final Provider<CountryEntity> countryEntityProvider;

    public DomainModule_ProvidesGetCountriesInteractorFactory(
            DomainModule module, Provider<CountryEntity> countryEntityProvider) {
        this.module = module;
        this.countryEntityProvider = countryEntityProvider;
    }

    @Override
    public GetCountryInteractor get() {
        return providesGetCountriesInteractor(module, countryEntityProvider.get());
    }

    public static DomainModule_ProvidesGetCountriesInteractorFactory create(
            DomainModule module, Provider<CountryEntity> countryEntityProvider) {
        return new DomainModule_ProvidesGetCountriesInteractorFactory(module, countryEntityProvider);
    }

    public static GetCountryInteractor providesGetCountriesInteractor(
            DomainModule instance, CountryEntity getCountryEntity) {
        // This throws NullPointerException rather than returning null if the module method yields
        // null.
        return Preconditions
                .checkNotNullFromProvides(instance.providesGetCountriesInteractor(getCountryEntity));
    }
}
