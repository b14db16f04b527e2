/*
 * Dagger module that wraps data-layer entities in domain interactors. Apart from
 * providesCacheManager, which takes no arguments, each @Provides method receives an entity and
 * passes it to a new interactor's constructor. The cities and cinemas methods also receive a
 * CacheManager. The entities are not bound here, so any component using this module must get them
 * from another module. The factory classes in this package call these methods through a held
 * DomainModule instance, and Dagger matches each method to injection points by its return type.
 */
package mx.com.ia.cinepolis4.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.Provides;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.data.entities.CineCashEntity;
import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;
import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesEntity;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesInteractor;

/**
 * These are instance methods rather than static ones, so the component must hold a DomainModule
 * object for the factories to call through.
 */
@dagger.Module
public class DomainModule {

    @Singleton
    @Provides
    GetSettingsInteractor providesGetSettingsInteractor(SettingsEntity settingsEntity) {
        return new GetSettingsInteractor(settingsEntity);
    }

    @Singleton
    @Provides
    GetCountryInteractor providesGetCountriesInteractor(CountryEntity getCountryEntity) {
        return new GetCountryInteractor(getCountryEntity);
    }

    @Singleton
    @Provides
    GetCitiesInteractor providesGetCitiesInteractor(CityEntity getCityEntity, CacheManager cacheManager) {
        return new GetCitiesInteractor(getCityEntity, cacheManager);
    }

    @Singleton
    @Provides
    GetPromotionsInteractor providesGetPromotionsInteractor(PromotionsEntity promotionsEntity) {
        return new GetPromotionsInteractor(promotionsEntity);
    }

    @Singleton
    @Provides
    GetMoviesIneractor providesGetMoviesInteractor(MoviesEntity getMoviesEntity) {
        return new GetMoviesIneractor(getMoviesEntity);
    }

    /**
     * This is built from the same MoviesEntity type as GetMoviesIneractor above; whether both get
     * the same entity object depends on how MoviesEntity is scoped where it is bound.
     */
    @Singleton
    @Provides
    GetMovieIneractor providesGetMovieInteractor(MoviesEntity getMoviesEntity) {
        return new GetMovieIneractor(getMoviesEntity);
    }

    @Provides
    GetTicketsInteractor providesGetTicketsInteractor(TicketsEntity ticketsEntity) {
        return new GetTicketsInteractor(ticketsEntity);
    }

    @Singleton
    @Provides
    GetSeatsInteractor providesGetSeatsInteractor(SeatsEntity seatsEntity) {
        return new GetSeatsInteractor(seatsEntity);
    }

    @Singleton
    @Provides
    SelectSeatsInteractor providesSelectSeatsInteractor(SeatsSelectEntity seatsSelectEntity) {
        return new SelectSeatsInteractor(seatsSelectEntity);
    }

    @Singleton
    @Provides
    ClubCinepolosInteractor providesClubCinepolisInteractor(ClubCinepolisEntity clubCinepolisEntity) {
        return new ClubCinepolosInteractor(clubCinepolisEntity);
    }

    @Singleton
    @Provides
    PaymentInteractor providesPaymentInteractor(PaymentEntity paymentEntity) {
        return new PaymentInteractor(paymentEntity);
    }

    @Singleton
    @Provides
    CinepolisIdInteractor providesCinepolisId(CinepolisIdEntity cinepolisIdEntity) {
        return new CinepolisIdInteractor(cinepolisIdEntity);
    }

    /**
     * This binding is also unscoped: each request builds a new GetCinemasInteractor around the
     * CinemasEntity supplied for that request.
     */
    @Provides
    GetCinemasInteractor providesCineMasInteractor(CinemasEntity cinemasEntity, CacheManager cacheManager) {
        return new GetCinemasInteractor(cinemasEntity);
    }

    @Singleton
    @Provides
    BuzonInteractor providerBuzonInteractor(BuzonEntity buzonEntity) {
        return new BuzonInteractor(buzonEntity);
    }

    @Singleton
    @Provides
    CacheManager providesCacheManager() {
        return new CacheManager();
    }

    @Singleton
    @Provides
    GetCineCashInteractor providesCineCashInteractor(CineCashEntity cineCashEntity) {
        return new GetCineCashInteractor(cineCashEntity);
    }

    /**
     * Dagger binds by return type, so this method supplies CompraInteractor despite the name
     * providesUserAttributes; renaming it does not change which type it provides.
     */
    @Singleton
    @Provides
    CompraInteractor providesUserAttributes(CompraEntity mCompraEntity) {
        return new CompraInteractor(mCompraEntity);
    }

    @Singleton
    @Provides
    FoliosBenefitsInteractor providesFoliosBenefitsInteractor(FoliosBenefitsEntity foliosBenefitsEntity) {
        return new FoliosBenefitsInteractor(foliosBenefitsEntity);
    }

    /**
     * TaxInvoicingInteractor and ComboLunesInteractor below are unscoped, so each request gets a
     * fresh interactor.
     */
    @Provides
    TaxInvoicingInteractor providesTaxInvoicingInteractor(TaxInvoicingEntity taxInvoicingEntity) {
        return new TaxInvoicingInteractor(taxInvoicingEntity);
    }

    @Provides
    ComboLunesInteractor comboLunesInteractor(ComboLunesEntity entity) {
        return new ComboLunesInteractor(entity);
    }

}
