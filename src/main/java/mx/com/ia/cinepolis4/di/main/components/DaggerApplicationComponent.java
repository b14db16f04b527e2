/*
 * Builds and holds the app's object graph. A builder collects the application, data and domain
 * modules, and the resulting component returns the application and context and fills the presenter
 * and helper fields of activities, fragments and dialogs through its inject overloads.
 * Construction wires memoized providers in a fixed order: context, then HTTP cache, interceptor
 * and certificate pinner, then the OkHttp client and Retrofit, then one entity per API area built
 * from Retrofit, and last the interactors built from those entities. Each of those providers keeps
 * one instance for the component's life, while presenters and several interactors and entities are
 * rebuilt on every request from the shared pieces.
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.content.Context;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.DataConfiguration;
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
import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideBuzonEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCineCashEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinemasEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideClubCinepolisEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideComboLunesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideCompraEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideFoliosBenefitsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpCacheFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideOkHttpClientFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidePaymentEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideSeatsSelectEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideTaxInvoicingEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvideTicketsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesCertificatePinnerFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesCountryEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesDataConfigurationFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesInterceptorFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesMoviesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesPromotionsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesRetrofitFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSchedulesEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesSettingsEntityFactory;
import mx.com.ia.cinepolis4.di.data.DataModule_ProvidesUserEntityFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ComboLunesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProviderBuzonInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCacheManagerFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCineCashInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCineMasInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesCinepolisIdFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesClubCinepolisInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesFoliosBenefitsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCitiesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetCountriesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMovieInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetMoviesInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetPromotionsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetSettingsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesGetTicketsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesPaymentInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesSelectSeatsInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesTaxInvoicingInteractorFactory;
import mx.com.ia.cinepolis4.di.domain.DomainModule_ProvidesUserAttributesFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesApplicationFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesContextFactory;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCineCashInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;
import mx.com.ia.cinepolis4.domain.GetMisBoletosInteractor;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetMyPurchasesInteractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.boletos.GetMisBoletosDetailInteractor;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailPresenter;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosPresenter;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.buzon.BuzonPresenter;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashFragment;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashPresenter;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdPresenter;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.cities.CountriesPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaInteractor;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaPresenter;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsInteractor;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsPresenter;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraPresenter;
import mx.com.ia.cinepolis4.ui.compra.formapago.PayPalFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionPresenter;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingFragment;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingPresenter;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.HomePresenter;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfil;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfilInteractor;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfilPresenter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfil_MembersInjector;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesFragment;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesPresenter;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.movie.MoviePresenter;
import mx.com.ia.cinepolis4.ui.notifications.fragments.MyNotificationFragment;
import mx.com.ia.cinepolis4.ui.notifications.presenter.MyNotificationPresenter;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualPresenter;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosPresenter;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments_MembersInjector;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasPresenter;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaComboLunesFragment;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesEntity;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesInteractor;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesPresenter;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static builder() entry point and is never instantiated, because its constructor
 * is private; the graph itself lives in the nested ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Each call returns a new, empty Builder, so two calls can yield two independent components
     * whose cached singletons are entirely separate.
     */
    public static DaggerApplicationComponent.Builder builder() {
        return new DaggerApplicationComponent.Builder();
    }

    /**
     * Collects the modules before build(). Each setter rejects null with a NullPointerException
     * from Preconditions.checkNotNull and returns the same builder, so calls can chain in any
     * order. A setter called twice keeps the last module passed.
     */
    public static final class Builder {
        private DataModule dataModule;

        private ApplicationModule applicationModule;

        private DomainModule domainModule;

        private Builder() {
        }

        public DaggerApplicationComponent.Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public DaggerApplicationComponent.Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public DaggerApplicationComponent.Builder domainModule(DomainModule domainModule) {
            this.domainModule = Preconditions.checkNotNull(domainModule);
            return this;
        }

        /**
         * Throws IllegalStateException from checkBuilderRequirement when applicationModule or
         * dataModule was never set, because both are needed to create the application, context and
         * network objects. Only domainModule is optional.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
            // A missing domain module is replaced by one built with its no-argument constructor
            // and stored on the builder, so a second build() on the same builder reuses that same
            // DomainModule.
            if (domainModule == null) {
                this.domainModule = new DomainModule();
            }
            // Each build() returns a new component with its own providers, even when called twice
            // on the same builder with the same modules.
            return new DaggerApplicationComponent.ApplicationComponentImpl(
                    applicationModule, dataModule, domainModule);
        }
    }

    /**
     * Holds three kinds of members. Provider fields are set once in the constructor. Unscoped
     * helper methods assemble presenters and some interactors on every request. The inject methods
     * hand those objects to screens.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Kept as fields because helpers such as ticketsEntity(), getCinemasInteractor(),
         * taxInvoicingInteractor() and comboLunesInteractor() call module factory methods on each
         * request instead of reading a cached provider. The application module is not stored,
         * since only initialize() uses it.
         */
        private final DataModule dataModule;

        private final DomainModule domainModule;

        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Every Provider field below is assigned once by initialize() or initialize2() and is
         * wrapped in DoubleCheck. Nothing is created until the first get(); that call builds the
         * object, and every later get() on this component returns the same instance, including
         * across threads.
         */
        Provider<CinepolisApplication> providesApplicationProvider;

        /**
         * The one context feeds the HTTP cache, the interceptor, the PreferencesHelper and several
         * interactors built on request.
         */
        Provider<Context> providesContextProvider;

        /**
         * The PreferencesHelper handed to every screen filled through the base activity or
         * fragment injectors, so all those screens hold the same instance.
         */
        Provider<PreferencesHelper> providesPreferencesHelperProvider;

        /**
         * The one CacheManager is passed both to the cities interactor and to every
         * GetCinemasInteractor that getCinemasInteractor() builds, so they all hold the same
         * object.
         */
        Provider<CacheManager> providesCacheManagerProvider;

        Provider<FoliosBenefitsEntity> provideFoliosBenefitsEntityProvider;

        Provider<SettingsEntity> providesSettingsEntityProvider;

        Provider<GetMovieIneractor> providesGetMovieInteractorProvider;

        /**
         * Shared by GetMovieIneractor and GetMoviesIneractor, which are both built from this same
         * MoviesEntity.
         */
        Provider<MoviesEntity> providesMoviesEntityProvider;

        Provider<GetSettingsInteractor> providesGetSettingsInteractorProvider;

        Provider<FoliosBenefitsInteractor> providesFoliosBenefitsInteractorProvider;

        /**
         * The client is built from the cache, interceptor and pinner providers, and Retrofit is
         * built from it, so every entity in this graph goes through this one client.
         */
        Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Every entity provider here, and each TicketsEntity from ticketsEntity(), is created from
         * this single Retrofit instance.
         */
        Provider<Retrofit> providesRetrofitProvider;

        Provider<CountryEntity> providesCountryEntityProvider;

        Provider<GetCountryInteractor> providesGetCountriesInteractorProvider;

        /**
         * Every GetScheduleInteractor built by getScheduleInteractor() wraps this same entity.
         */
        Provider<SchedulesEntity> providesSchedulesEntityProvider;

        /**
         * Every GetCinemasInteractor built by getCinemasInteractor() receives this same entity.
         */
        Provider<CinemasEntity> provideCinemasEntityProvider;

        Provider<CompraEntity> provideCompraEntityProvider;

        /**
         * Supplies the CompraInteractor built from provideCompraEntityProvider. HomePresenter,
         * CompraPresenter, CinepolisIdPresenter, ClubCinepolisPresenter and MisTarjetasPresenter
         * all receive this one instance.
         */
        Provider<CompraInteractor> providesUserAttributesProvider;

        Provider<GetSeatsInteractor> providesGetSeatsInteractorProvider;

        /**
         * Holds the CityEntity from which the cities interactor is built.
         */
        Provider<CityEntity> providesUserEntityProvider;

        Provider<GetCitiesInteractor> providesGetCitiesInteractorProvider;

        Provider<PromotionsEntity> providesPromotionsEntityProvider;

        Provider<SeatsEntity> provideSeatsEntityProvider;

        Provider<SeatsSelectEntity> provideSeatsSelectEntityProvider;

        /**
         * Shared by TicketsSelectPresenter and CompraPresenter, so both screens see the same
         * select-seats interactor within one component.
         */
        Provider<SelectSeatsInteractor> providesSelectSeatsInteractorProvider;

        Provider<PaymentEntity> providePaymentEntityProvider;

        Provider<PaymentInteractor> providesPaymentInteractorProvider;

        /**
         * The same ClubCinepolisEntity backs the cached club interactor and each
         * ClubCinepolisTarjetaInteractor and ClubCinepolisTransactionsInteractor built on request.
         */
        Provider<ClubCinepolisEntity> provideClubCinepolisEntityProvider;

        /**
         * Shared by CompraPresenter, ClubCinepolisPresenter and PaseAnualPresenter.
         */
        Provider<ClubCinepolosInteractor> providesClubCinepolisInteractorProvider;

        Provider<CineCashEntity> provideCineCashEntityProvider;

        /**
         * Shared by CompraPresenter and CineCashPresenter.
         */
        Provider<GetCineCashInteractor> providesCineCashInteractorProvider;

        Provider<CinepolisIdEntity> provideCinepolisEntityProvider;

        Provider<CinepolisIdInteractor> providesCinepolisIdProvider;

        Provider<BuzonEntity> provideBuzonEntityProvider;

        Provider<BuzonInteractor> providerBuzonInteractorProvider;

        /**
         * This field and the next two are read only while initialize() builds the client; nothing
         * reads them after construction.
         */
        Provider<Cache> provideOkHttpCacheProvider;

        Provider<Interceptor> providesInterceptorProvider;

        Provider<CertificatePinner> providesCertificatePinnerProvider;

        Provider<GetMoviesIneractor> providesGetMoviesInteractorProvider;

        Provider<GetPromotionsInteractor> providesGetPromotionsInteractorProvider;

        /**
         * This entity and the next are cached, but the interactors above them are rebuilt on each
         * request by taxInvoicingInteractor() and comboLunesInteractor().
         */
        Provider<TaxInvoicingEntity> provideTaxInvoicingEntityProvider;

        Provider<ComboLunesEntity> provideComboLunesEntityProvider;

        /**
         * Read only when initialize() builds the Retrofit provider.
         */
        Provider<DataConfiguration> providesDataConfigurationProvider;

        /**
         * Stores the data and domain modules for the on-request helpers, then runs the two setup
         * steps in this order. initialize2() reads providers that initialize() assigns, such as
         * providesRetrofitProvider, provideSeatsEntityProvider and providesMoviesEntityProvider.
         * Swapping the calls would pass those fields to its factories while they are still null.
         */
        ApplicationComponentImpl(ApplicationModule applicationModuleParam,
                                 DataModule dataModuleParam, DomainModule domainModuleParam) {
            this.domainModule = domainModuleParam;
            this.dataModule = dataModuleParam;
            initialize(applicationModuleParam, dataModuleParam, domainModuleParam);
            initialize2(applicationModuleParam, dataModuleParam, domainModuleParam);
        }

        /**
         * Builds a new presenter on each call, though its three interactors are the shared cached
         * instances. SplashActivity and IntroActivity therefore each get their own presenter over
         * the same interactors.
         */
        BaseGeolocationPresenter baseGeolocationPresenter() {
            return new BaseGeolocationPresenter(providesGetCitiesInteractorProvider.get(),
                    providesGetSettingsInteractorProvider.get(), providesFoliosBenefitsInteractorProvider.get());
        }

        /**
         * Not cached: each call wraps the shared SchedulesEntity in a new GetScheduleInteractor,
         * so CountriesPresenter, MoviePresenter and PeliculasPresenter never hold the same
         * interactor object.
         */
        GetScheduleInteractor getScheduleInteractor() {
            return new GetScheduleInteractor(providesSchedulesEntityProvider.get());
        }

        /**
         * Calls the module's factory method directly instead of a cached provider, so each call
         * yields a separate interactor, while all of them share one CinemasEntity and one
         * CacheManager.
         */
        GetCinemasInteractor getCinemasInteractor() {
            return DomainModule_ProvidesCineMasInteractorFactory.providesCineMasInteractor(domainModule,
                    provideCinemasEntityProvider.get(), providesCacheManagerProvider.get());
        }

        /**
         * CitiesActivity and CinemasFragment both receive this presenter type. Injecting one of
         * each builds two CountriesPresenter objects, two GetScheduleInteractor and two
         * GetCinemasInteractor objects. The countries, settings and folios interactors and the
         * PreferencesHelper stay one instance each, shared by both.
         */
        CountriesPresenter countriesPresenter() {
            return new CountriesPresenter(providesGetCountriesInteractorProvider.get(),
                    providesGetSettingsInteractorProvider.get(), providesPreferencesHelperProvider.get(),
                    getScheduleInteractor(), getCinemasInteractor(), providesFoliosBenefitsInteractorProvider.get());
        }

        /**
         * Receives only the shared CompraInteractor; a new presenter is made per HomeActivityMVP
         * injection.
         */
        HomePresenter homePresenter() {
            return new HomePresenter(providesUserAttributesProvider.get());
        }

        /**
         * Pairs the cached movie interactor and PreferencesHelper with a fresh schedule
         * interactor.
         */
        MoviePresenter moviePresenter() {
            return new MoviePresenter(providesPreferencesHelperProvider.get(),
                    providesGetMovieInteractorProvider.get(), getScheduleInteractor());
        }

        /**
         * Unlike the other entities, TicketsEntity has no cached provider. Each call asks the data
         * module for a new one over the shared Retrofit.
         */
        TicketsEntity ticketsEntity() {
            return DataModule_ProvideTicketsEntityFactory.provideTicketsEntity(dataModule,
                    providesRetrofitProvider.get());
        }

        /**
         * Each call also builds a fresh TicketsEntity. For example, injecting
         * TicketsSelectActivity and then PaseAnualFragment creates two GetTicketsInteractor
         * objects and two TicketsEntity objects, both using the same Retrofit.
         */
        GetTicketsInteractor getTicketsInteractor() {
            return DomainModule_ProvidesGetTicketsInteractorFactory.providesGetTicketsInteractor(domainModule,
                    ticketsEntity());
        }

        /**
         * Mixes a freshly built tickets interactor with the cached seats and select-seats
         * interactors.
         */
        TicketsSelectPresenter ticketsSelectPresenter() {
            return new TicketsSelectPresenter(getTicketsInteractor(),
                    providesGetSeatsInteractorProvider.get(), providesSelectSeatsInteractorProvider.get());
        }

        /**
         * Gathers five cached interactors, so two CompraActivity injections get different
         * presenters that hold identical interactor instances.
         */
        CompraPresenter compraPresenter() {
            return new CompraPresenter(providesSelectSeatsInteractorProvider.get(),
                    providesPaymentInteractorProvider.get(), providesClubCinepolisInteractorProvider.get(),
                    providesCineCashInteractorProvider.get(), providesUserAttributesProvider.get());
        }

        CinepolisIdPresenter cinepolisIdPresenter() {
            return new CinepolisIdPresenter(providesCinepolisIdProvider.get(),
                    providesUserAttributesProvider.get());
        }

        /**
         * This presenter and the next two receive an interactor built with no arguments. It takes
         * nothing from this graph, and each presenter gets its own.
         */
        MisBoletosPresenter misBoletosPresenter() {
            return new MisBoletosPresenter(new GetMisBoletosInteractor());
        }

        MisBoletosDetailPresenter misBoletosDetailPresenter() {
            return new MisBoletosDetailPresenter(new GetMisBoletosDetailInteractor());
        }

        MisPedidosPresenter misPedidosPresenter() {
            return new MisPedidosPresenter(new GetMiPedidosInteractor());
        }

        /**
         * Reaches only HeaderSesionIniciada. It combines the cached club interactor with the
         * shared CompraInteractor.
         */
        ClubCinepolisPresenter clubCinepolisPresenter() {
            return new ClubCinepolisPresenter(providesClubCinepolisInteractorProvider.get(),
                    providesUserAttributesProvider.get());
        }

        /**
         * Combines the cached cities and buzon interactors with a freshly built cinemas
         * interactor.
         */
        BuzonPresenter buzonPresenter() {
            return new BuzonPresenter(providesGetCitiesInteractorProvider.get(), getCinemasInteractor(),
                    providerBuzonInteractorProvider.get());
        }

        /**
         * Gets a fresh tickets interactor, and with it a fresh TicketsEntity, plus the cached club
         * interactor.
         */
        PaseAnualPresenter paseAnualPresenter() {
            return new PaseAnualPresenter(getTicketsInteractor(),
                    providesClubCinepolisInteractorProvider.get());
        }

        MisTarjetasPresenter misTarjetasPresenter() {
            return new MisTarjetasPresenter(providesUserAttributesProvider.get());
        }

        CineCashPresenter cineCashPresenter() {
            return new CineCashPresenter(providesCineCashInteractorProvider.get());
        }

        /**
         * Combines the cached promotions and movies interactors with a fresh schedule interactor.
         */
        PeliculasPresenter peliculasPresenter() {
            return new PeliculasPresenter(providesGetPromotionsInteractorProvider.get(),
                    providesGetMoviesInteractorProvider.get(), getScheduleInteractor());
        }

        /**
         * Used only as the second presenter of PeliculasFragments. CinemasFragment receives a
         * CountriesPresenter instead.
         */
        CinemasPresenter cinemasPresenter() {
            return new CinemasPresenter(getCinemasInteractor());
        }

        /**
         * Rebuilt on every call from the cached TaxInvoicingEntity; each TaxInvoicingPresenter
         * therefore owns its interactor.
         */
        TaxInvoicingInteractor taxInvoicingInteractor() {
            return DomainModule_ProvidesTaxInvoicingInteractorFactory.providesTaxInvoicingInteractor(domainModule,
                    provideTaxInvoicingEntityProvider.get());
        }

        TaxInvoicingPresenter taxInvoicingPresenter() {
            return new TaxInvoicingPresenter(taxInvoicingInteractor());
        }

        /**
         * Rebuilt on every call from the cached ComboLunesEntity, in the same way as the tax
         * invoicing interactor.
         */
        ComboLunesInteractor comboLunesInteractor() {
            return DomainModule_ComboLunesInteractorFactory.comboLunesInteractor(domainModule,
                    provideComboLunesEntityProvider.get());
        }

        ComboLunesPresenter comboLunesPresenter() {
            return new ComboLunesPresenter(comboLunesInteractor());
        }

        /**
         * Uses the base fragment injector, giving the header a new ClubCinepolisPresenter and the
         * shared PreferencesHelper. Like every private inject helper, it returns the instance it
         * was given, and the public overloads ignore that value because the fields are set in
         * place.
         */
        private HeaderSesionIniciada injectHeaderSesionIniciada(
                HeaderSesionIniciada instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, clubCinepolisPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * BuzonActivity goes through the base activity injector with a new BuzonPresenter and the
         * shared PreferencesHelper.
         */
        private BuzonActivity injectBuzonActivity(BuzonActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, buzonPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        private PaseAnualFragment injectPaseAnualFragment(PaseAnualFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, paseAnualPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        private MisTarjetasFragment injectMisTarjetasFragment(MisTarjetasFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, misTarjetasPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        private CineCashFragment injectCineCashFragment(CineCashFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cineCashPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * Besides the base presenter field, this fragment gets a second presenter, a
         * CinemasPresenter, through its own injector. Both presenters are new objects: the first
         * holds a fresh GetScheduleInteractor and the second a fresh GetCinemasInteractor.
         */
        private PeliculasFragments injectPeliculasFragments(PeliculasFragments instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, peliculasPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            PeliculasFragments_MembersInjector.injectCinemasPresenter(instance, cinemasPresenter());
            return instance;
        }

        private TaxInvoicingFragment injectTaxInvoicingFragment(TaxInvoicingFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, taxInvoicingPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        private SugerenciaComboLunesFragment injectSugerenciaComboLunesFragment(
                SugerenciaComboLunesFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, comboLunesPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * Built fresh per call from the application, context, preferences and the cached
         * ClubCinepolisEntity, the same entity that the tarjeta interactor and the cached club
         * interactor use.
         */
        ClubCinepolisTransactionsInteractor clubCinepolisTransactionsInteractor() {
            return new ClubCinepolisTransactionsInteractor(providesApplicationProvider.get(),
                    providesContextProvider.get(), providesPreferencesHelperProvider.get(),
                    provideClubCinepolisEntityProvider.get());
        }

        ClubCinepolisTransactionsPresenter clubCinepolisTransactionsPresenter() {
            return new ClubCinepolisTransactionsPresenter(clubCinepolisTransactionsInteractor());
        }

        /**
         * Only the transactions presenter is set here. Unlike the screens filled by the base
         * injectors, this fragment gets no PreferencesHelper from the component.
         */
        private ClubCinepolisTransactionsFragment injectClubCinepolisTransactionsFragment(
                ClubCinepolisTransactionsFragment instance) {
            ClubCinepolisTransactionsFragment_MembersInjector.injectClubCinepolisTransactionsPresenter(instance, clubCinepolisTransactionsPresenter());
            return instance;
        }

        /**
         * Takes the context, preferences and shared club entity but not the application, unlike
         * the transactions interactor above.
         */
        ClubCinepolisTarjetaInteractor clubCinepolisTarjetaInteractor() {
            return new ClubCinepolisTarjetaInteractor(providesContextProvider.get(),
                    providesPreferencesHelperProvider.get(), provideClubCinepolisEntityProvider.get());
        }

        ClubCinepolisTarjetaPresenter clubCinepolisTarjetaPresenter() {
            return new ClubCinepolisTarjetaPresenter(clubCinepolisTarjetaInteractor());
        }

        /**
         * As with the transactions fragment, only the presenter is set; no PreferencesHelper is
         * injected here.
         */
        private ClubCinepolisTarjetaFragment injectClubCinepolisTarjetaFragment(
                ClubCinepolisTarjetaFragment instance) {
            ClubCinepolisTarjetaFragment_MembersInjector.injectClubCinepolisTarjetaPresenter(instance, clubCinepolisTarjetaPresenter());
            return instance;
        }

        /**
         * The purchases interactor is built with no arguments, so this presenter takes nothing
         * from the graph.
         */
        MyPurchasesPresenter myPurchasesPresenter() {
            return new MyPurchasesPresenter(new GetMyPurchasesInteractor());
        }

        private MyPurchasesFragment injectMyPurchasesFragment(MyPurchasesFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, myPurchasesPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        private MyNotificationFragment injectMyNotificationFragment(
                MyNotificationFragment instance) {
            // MyNotificationPresenter is made with no arguments, so only the PreferencesHelper
            // comes from the graph.
            BaseFragment_MembersInjector.injectPresenter(instance, new MyNotificationPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * Built fresh per call from the cached application and context.
         */
        DialogTutorialPerfilInteractor dialogTutorialPerfilInteractor() {
            return new DialogTutorialPerfilInteractor(providesApplicationProvider.get(),
                    providesContextProvider.get());
        }

        DialogTutorialPerfilPresenter dialogTutorialPerfilPresenter() {
            return new DialogTutorialPerfilPresenter(dialogTutorialPerfilInteractor());
        }

        /**
         * Sets only the dialog's presenter through its own injector; no PreferencesHelper is
         * injected.
         */
        private DialogTutorialPerfil injectDialogTutorialPerfil(DialogTutorialPerfil instance) {
            DialogTutorialPerfil_MembersInjector.injectDialogTutorialPerfilPresenter(instance, dialogTutorialPerfilPresenter());
            return instance;
        }

        /**
         * Assigns the first part of the provider chain. Order matters because each factory's
         * create() receives the current value of the provider fields it depends on, so each field
         * must be assigned before the line that passes it. For example, the context is set before
         * the cache, interceptor and preferences providers that take it, and Retrofit is set
         * before every entity provider. No object is created here; DoubleCheck defers each one to
         * its first get().
         */
        private void initialize(final ApplicationModule applicationModuleParam,
                                final DataModule dataModuleParam, final DomainModule domainModuleParam) {
            // The application and context come straight from the application module and depend on
            // nothing else, so they head the chain.
            this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
            this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam));
            // The cache and the interceptor both take the context provider assigned just above.
            this.provideOkHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideOkHttpCacheFactory.create(dataModuleParam, providesContextProvider));
            this.providesInterceptorProvider = DoubleCheck.provider(DataModule_ProvidesInterceptorFactory.create(dataModuleParam, providesContextProvider));
            this.providesCertificatePinnerProvider = DoubleCheck.provider(DataModule_ProvidesCertificatePinnerFactory.create(dataModuleParam));
            // Needs the cache, interceptor and pinner providers from the three lines above; moving
            // it higher would hand it unassigned fields.
            this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideOkHttpCacheProvider, providesInterceptorProvider, providesCertificatePinnerProvider));
            this.providesDataConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(dataModuleParam));
            // Retrofit depends on the client and on DataConfiguration, and every entity provider
            // after this line depends on Retrofit.
            this.providesRetrofitProvider = DoubleCheck.provider(DataModule_ProvidesRetrofitFactory.create(dataModuleParam, provideOkHttpClientProvider, providesDataConfigurationProvider));
            this.providesUserEntityProvider = DoubleCheck.provider(DataModule_ProvidesUserEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            // The CacheManager needs only the domain module, but it must be assigned before the
            // cities interactor on the next line takes it.
            this.providesCacheManagerProvider = DoubleCheck.provider(DomainModule_ProvidesCacheManagerFactory.create(domainModuleParam));
            this.providesGetCitiesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCitiesInteractorFactory.create(domainModuleParam, providesUserEntityProvider, providesCacheManagerProvider));
            this.providesSettingsEntityProvider = DoubleCheck.provider(DataModule_ProvidesSettingsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesGetSettingsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSettingsInteractorFactory.create(domainModuleParam, providesSettingsEntityProvider));
            this.provideFoliosBenefitsEntityProvider = DoubleCheck.provider(DataModule_ProvideFoliosBenefitsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesFoliosBenefitsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesFoliosBenefitsInteractorFactory.create(domainModuleParam, provideFoliosBenefitsEntityProvider));
            // The preferences helper is built from the application module and the context
            // provider.
            this.providesPreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferencesHelperFactory.create(applicationModuleParam, providesContextProvider));
            this.providesCountryEntityProvider = DoubleCheck.provider(DataModule_ProvidesCountryEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesGetCountriesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetCountriesInteractorFactory.create(domainModuleParam, providesCountryEntityProvider));
            this.providesSchedulesEntityProvider = DoubleCheck.provider(DataModule_ProvidesSchedulesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.provideCinemasEntityProvider = DoubleCheck.provider(DataModule_ProvideCinemasEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.provideCompraEntityProvider = DoubleCheck.provider(DataModule_ProvideCompraEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            // The CompraInteractor depends on the Compra entity assigned on the line above.
            this.providesUserAttributesProvider = DoubleCheck.provider(DomainModule_ProvidesUserAttributesFactory.create(domainModuleParam, provideCompraEntityProvider));
            this.providesMoviesEntityProvider = DoubleCheck.provider(DataModule_ProvidesMoviesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesGetMovieInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMovieInteractorFactory.create(domainModuleParam, providesMoviesEntityProvider));
            // Assigned here but first read by initialize2(), one reason that method must run
            // second.
            this.provideSeatsEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
        }

        /**
         * Assigns the remaining providers. Every entity here is built from
         * providesRetrofitProvider, and each interactor line follows the entity line it reads.
         */
        private void initialize2(final ApplicationModule applicationModuleParam,
                                 final DataModule dataModuleParam, final DomainModule domainModuleParam) {
            // Reads provideSeatsEntityProvider, which initialize() set.
            this.providesGetSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetSeatsInteractorFactory.create(domainModuleParam, provideSeatsEntityProvider));
            this.provideSeatsSelectEntityProvider = DoubleCheck.provider(DataModule_ProvideSeatsSelectEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesSelectSeatsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesSelectSeatsInteractorFactory.create(domainModuleParam, provideSeatsSelectEntityProvider));
            this.providePaymentEntityProvider = DoubleCheck.provider(DataModule_ProvidePaymentEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesPaymentInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesPaymentInteractorFactory.create(domainModuleParam, providePaymentEntityProvider));
            this.provideClubCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideClubCinepolisEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesClubCinepolisInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesClubCinepolisInteractorFactory.create(domainModuleParam, provideClubCinepolisEntityProvider));
            this.provideCineCashEntityProvider = DoubleCheck.provider(DataModule_ProvideCineCashEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesCineCashInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesCineCashInteractorFactory.create(domainModuleParam, provideCineCashEntityProvider));
            this.provideCinepolisEntityProvider = DoubleCheck.provider(DataModule_ProvideCinepolisEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesCinepolisIdProvider = DoubleCheck.provider(DomainModule_ProvidesCinepolisIdFactory.create(domainModuleParam, provideCinepolisEntityProvider));
            this.provideBuzonEntityProvider = DoubleCheck.provider(DataModule_ProvideBuzonEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providerBuzonInteractorProvider = DoubleCheck.provider(DomainModule_ProviderBuzonInteractorFactory.create(domainModuleParam, provideBuzonEntityProvider));
            this.providesPromotionsEntityProvider = DoubleCheck.provider(DataModule_ProvidesPromotionsEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.providesGetPromotionsInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetPromotionsInteractorFactory.create(domainModuleParam, providesPromotionsEntityProvider));
            // Reuses providesMoviesEntityProvider from initialize(), so GetMoviesIneractor and
            // GetMovieIneractor share one MoviesEntity.
            this.providesGetMoviesInteractorProvider = DoubleCheck.provider(DomainModule_ProvidesGetMoviesInteractorFactory.create(domainModuleParam, providesMoviesEntityProvider));
            // Only the entities are cached for tax invoicing and combo lunes. The interactors
            // above them are rebuilt on each request.
            this.provideTaxInvoicingEntityProvider = DoubleCheck.provider(DataModule_ProvideTaxInvoicingEntityFactory.create(dataModuleParam, providesRetrofitProvider));
            this.provideComboLunesEntityProvider = DoubleCheck.provider(DataModule_ProvideComboLunesEntityFactory.create(dataModuleParam, providesRetrofitProvider));
        }

        /**
         * Returns the cached application: the first call creates it, and later calls return the
         * same object.
         */
        @Override
        public CinepolisApplication getApplication() {
            return providesApplicationProvider.get();
        }

        /**
         * Returns the same context instance that the cache, interceptor, preferences helper and
         * interactors received.
         */
        @Override
        public Context getContext() {
            return providesContextProvider.get();
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * SplashActivity and IntroActivity both get a BaseGeolocationPresenter, each a separate
         * new instance, plus the shared PreferencesHelper.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, baseGeolocationPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(IntroActivity introActivity) {
            injectIntroActivity(introActivity);
        }

        private IntroActivity injectIntroActivity(IntroActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, baseGeolocationPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CitiesActivity citiesActivity) {
            injectCitiesActivity(citiesActivity);
        }

        /**
         * CitiesActivity receives a new CountriesPresenter; see countriesPresenter() for which
         * parts are shared.
         */
        private CitiesActivity injectCitiesActivity(CitiesActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, countriesPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(HomeActivityMVP homeActivityMVP) {
            injectHomeActivityMVP(homeActivityMVP);
        }

        /**
         * The home activity gets a presenter built only from the shared CompraInteractor.
         */
        private HomeActivityMVP injectHomeActivityMVP(HomeActivityMVP instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, homePresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(MovieActivity movieActivity) {
            injectMovieActivity(movieActivity);
        }

        private MovieActivity injectMovieActivity(MovieActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, moviePresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(TicketsSelectActivity ticketsSelectActivity) {
            injectTicketsSelectActivity(ticketsSelectActivity);
        }

        /**
         * Each injection builds a new TicketsEntity, because the tickets interactor is not cached.
         */
        private TicketsSelectActivity injectTicketsSelectActivity(
                TicketsSelectActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, ticketsSelectPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CompraActivity compraActivity) {
            injectCompraActivity(compraActivity);
        }

        /**
         * The purchase activity's presenter holds the same five cached interactors as any other
         * CompraPresenter.
         */
        private CompraActivity injectCompraActivity(CompraActivity instance) {
            BaseActivity_MembersInjector.injectPresenter(instance, compraPresenter());
            BaseActivity_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(SeatSelectionFragment seatSelectionFragment) {
            injectSeatSelectionFragment(seatSelectionFragment);
        }

        /**
         * SeatSelectionPresenter is constructed with no arguments, so this fragment's presenter
         * takes nothing from the graph.
         */
        private SeatSelectionFragment injectSeatSelectionFragment(
                SeatSelectionFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, new SeatSelectionPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CinepolisIdLogin cinepolisIdLogin) {
            injectCinepolisIdLogin(cinepolisIdLogin);
        }

        /**
         * The login fragment gets a presenter over the cached CinepolisIdInteractor and the shared
         * CompraInteractor.
         */
        private CinepolisIdLogin injectCinepolisIdLogin(CinepolisIdLogin instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, cinepolisIdPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(CinemasFragment cinemasFragment) {
            injectCinemasFragment(cinemasFragment);
        }

        /**
         * This fragment receives a CountriesPresenter, not the CinemasPresenter that
         * cinemasPresenter() builds; that one reaches only PeliculasFragments.
         */
        private CinemasFragment injectCinemasFragment(CinemasFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, countriesPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(MisBoletosFragment misBoletosFragment) {
            injectMisBoletosFragment(misBoletosFragment);
        }

        /**
         * Gets a presenter whose interactor is built with no arguments.
         */
        private MisBoletosFragment injectMisBoletosFragment(MisBoletosFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, misBoletosPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * Injects nothing; the activity passed in is left unchanged.
         */
        @Override
        public void inject(MisBoletosActivity misBoletosActivity) {
        }

        @Override
        public void inject(MisBoletosDetailFragment misBoletosDetailFragment) {
            injectMisBoletosDetailFragment(misBoletosDetailFragment);
        }

        /**
         * Gets a presenter whose detail interactor is built with no arguments.
         */
        private MisBoletosDetailFragment injectMisBoletosDetailFragment(
                MisBoletosDetailFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, misBoletosDetailPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(MisPedidosFragment misPedidosFragment) {
            injectMisPedidosFragment(misPedidosFragment);
        }

        private MisPedidosFragment injectMisPedidosFragment(MisPedidosFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, misPedidosPresenter());
            BaseFragment_MembersInjector.injectPreferencesHelper(instance,
                    providesPreferencesHelperProvider.get());
            return instance;
        }

        /**
         * Delegates to the header helper, which supplies a ClubCinepolisPresenter.
         */
        @Override
        public void inject(HeaderSesionIniciada headerSesionIniciada) {
            injectHeaderSesionIniciada(headerSesionIniciada);
        }

        /**
         * Injects nothing; the dialog passed in is left unchanged.
         */
        @Override
        public void inject(DialogSearchMovie dialogSearchMovie) {
        }

        /**
         * Injects nothing; the fragment passed in is left unchanged.
         */
        @Override
        public void inject(PayPalFragment payPalFragment) {
        }

        @Override
        public void inject(BuzonActivity buzonActivity) {
            injectBuzonActivity(buzonActivity);
        }

        /**
         * Each call builds a fresh tickets interactor and TicketsEntity for the pass fragment.
         */
        @Override
        public void inject(PaseAnualFragment paseAnualFragment) {
            injectPaseAnualFragment(paseAnualFragment);
        }

        @Override
        public void inject(MisTarjetasFragment misTarjetasFragment) {
            injectMisTarjetasFragment(misTarjetasFragment);
        }

        @Override
        public void inject(CineCashFragment cineCashFragment) {
            injectCineCashFragment(cineCashFragment);
        }

        /**
         * Sets two presenters on the fragment; see injectPeliculasFragments.
         */
        @Override
        public void inject(PeliculasFragments peliculasFragments) {
            injectPeliculasFragments(peliculasFragments);
        }

        @Override
        public void inject(TaxInvoicingFragment taxInvoicingFragment) {
            injectTaxInvoicingFragment(taxInvoicingFragment);
        }

        /**
         * The combo fragment gets a presenter with its own interactor over the cached
         * ComboLunesEntity.
         */
        @Override
        public void inject(SugerenciaComboLunesFragment sugerenciaComboLunesFragment) {
            injectSugerenciaComboLunesFragment(sugerenciaComboLunesFragment);
        }

        /**
         * Sets only the transactions presenter; no PreferencesHelper is injected.
         */
        @Override
        public void inject(ClubCinepolisTransactionsFragment clubCinepolisTransactionsFragment) {
            injectClubCinepolisTransactionsFragment(clubCinepolisTransactionsFragment);
        }

        /**
         * Sets only the tarjeta presenter; no PreferencesHelper is injected.
         */
        @Override
        public void inject(ClubCinepolisTarjetaFragment clubCinepolisTarjetaFragment) {
            injectClubCinepolisTarjetaFragment(clubCinepolisTarjetaFragment);
        }

        @Override
        public void inject(MyPurchasesFragment myPurchasesFragment) {
            injectMyPurchasesFragment(myPurchasesFragment);
        }

        /**
         * Injects nothing; the adapter passed in is left unchanged.
         */
        @Override
        public void inject(SearchMoviesAdapter searchMoviesAdapter) {
        }

        /**
         * The notification fragment gets a presenter built with no arguments and the shared
         * PreferencesHelper.
         */
        @Override
        public void inject(MyNotificationFragment myNotificationFragment) {
            injectMyNotificationFragment(myNotificationFragment);
        }

        /**
         * Sets only the dialog's presenter, built over a fresh interactor holding the cached
         * application and context.
         */
        @Override
        public void inject(DialogTutorialPerfil dialogTutorialPerfil) {
            injectDialogTutorialPerfil(dialogTutorialPerfil);
        }
    }
}
