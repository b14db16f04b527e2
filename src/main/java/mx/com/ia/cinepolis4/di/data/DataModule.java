/*
 * Dagger module that builds the networking stack and hands out data entities backed by Retrofit
 * services. The providers chain through their parameters. A Context yields the disk cache and the
 * CinepolisInterceptor, and those plus the certificate pinner build the OkHttpClient. That client
 * and the base URL held in DataConfiguration build the Retrofit instance. Each entity provider
 * asks Retrofit for a service interface and wraps it in the matching Net class, so all entities
 * share one client, cache, interceptor and base URL. Every provider except the tickets one is
 * @Singleton.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.netentities.NetCompraEntity;
import com.ia.alimentoscinepolis.connection.data.utils.BackendInterceptor;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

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
import mx.com.ia.cinepolis4.data.net.CinepolisInterceptor;
import mx.com.ia.cinepolis4.data.net.NetBuzonEntity;
import mx.com.ia.cinepolis4.data.net.NetCineCashEntity;
import mx.com.ia.cinepolis4.data.net.NetCinemasEntity;
import mx.com.ia.cinepolis4.data.net.NetCinepolisIdEntity;
import mx.com.ia.cinepolis4.data.net.NetCityEntity;
import mx.com.ia.cinepolis4.data.net.NetClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.NetCountriesEntity;
import mx.com.ia.cinepolis4.data.net.NetFolioBenefitsEntity;
import mx.com.ia.cinepolis4.data.net.NetMoviesEntity;
import mx.com.ia.cinepolis4.data.net.NetPaymentEntity;
import mx.com.ia.cinepolis4.data.net.NetPromotionsEntity;
import mx.com.ia.cinepolis4.data.net.NetScheduleEntity;
import mx.com.ia.cinepolis4.data.net.NetSeatsEntity;
import mx.com.ia.cinepolis4.data.net.NetSeatsSelectEntity;
import mx.com.ia.cinepolis4.data.net.NetSettingsEntity;
import mx.com.ia.cinepolis4.data.net.NetTaxInvoicingEntity;
import mx.com.ia.cinepolis4.data.net.NetTicketsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.BuzonService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CineCashService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinemasService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinepolisIdService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CityService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CountriesService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.FoliosBenefitsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.MoviesService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PaymentService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PromotionsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ScheduleService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SettingsService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TaxInvoicingService;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TicketsService;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesEntity;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.NetComboLunesEntity;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@dagger.Module
public class DataModule {

    /**
     * Base URL given when the module is constructed; the Retrofit provider reads it only through
     * DataConfiguration.
     */
    private String baseUrl;

    /**
     * This is the only constructor and it takes an argument, so whoever builds the component must
     * pass a DataModule instance, since Dagger cannot create one itself.
     */
    public DataModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration() {
        // Built once per component and read by providesRetrofit for the base URL.
        DataConfiguration config = new DataConfiguration(baseUrl);
        return config;
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context) {
        // The client adds this with addInterceptor, so it runs as an application interceptor once
        // per call, ahead of the cache and the network.
        return new CinepolisInterceptor(context);
    }

    @Provides
    @Singleton
    CertificatePinner providesCertificatePinner() {

        // No pins are added before build, so the pinner holds no host patterns.
        return new CertificatePinner.Builder()
                .build();

    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor, CertificatePinner certificatePinner) {
        // The configured builder is passed through BackendInterceptor.apply, and build() runs on
        // whatever that returns, so anything apply adds is part of the final client. Connect and
        // read both time out after 120 seconds.
        return BackendInterceptor.apply(new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .certificatePinner(certificatePinner))
                .build();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Context context) {
        // The cache lives under the app's cache directory, which the system may clear when storage
        // runs low.
        File cacheDir = new File(context.getCacheDir(), "cinepolis4-http-cache");
        if (!cacheDir.exists()) {

            cacheDir.mkdirs();
        }
        // Size limit in bytes: 10 * 1024 * 1024 = 10,485,760, i.e. 10 MiB.
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        return cache;
    }


    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient okHttpClient, DataConfiguration config) {

        // Responses are converted with a default Gson. The RxJava adapter is created with the io
        // scheduler, so each returned Observable makes its HTTP call on that scheduler without the
        // caller adding subscribeOn.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        return retrofit;
    }

    @Provides
    @Singleton
    SettingsEntity providesSettingsEntity(Retrofit retrofit) {

        // Every entity provider below follows this pattern: Retrofit builds a proxy for the
        // annotated service interface, and the Net class receives it through its constructor.
        SettingsEntity entity = new NetSettingsEntity(retrofit.create(SettingsService.class));

        return entity;

    }

    @Provides
    @Singleton
    CountryEntity providesCountryEntity(Retrofit retrofit) {
        CountryEntity entity = new NetCountriesEntity(retrofit.create(CountriesService.class));
        return entity;
    }


    @Provides
    @Singleton
    CityEntity providesUserEntity(Retrofit retrofit) {
        CityEntity entity = new NetCityEntity(retrofit.create(CityService.class));
        return entity;
    }

    @Provides
    @Singleton
    PromotionsEntity providesPromotionsEntity(Retrofit retrofit) {
        PromotionsEntity entity = new NetPromotionsEntity(retrofit.create(PromotionsService.class));
        return entity;
    }

    @Provides
    @Singleton
    MoviesEntity providesMoviesEntity(Retrofit retrofit) {
        MoviesEntity entity = new NetMoviesEntity(retrofit.create(MoviesService.class));
        return entity;
    }

    @Provides
    @Singleton
    SchedulesEntity providesSchedulesEntity(Retrofit retrofit) {
        SchedulesEntity entity = new NetScheduleEntity(retrofit.create(ScheduleService.class));
        return entity;
    }


    @Provides
    TicketsEntity provideTicketsEntity(Retrofit retrofit) {
        TicketsEntity entity = new NetTicketsEntity(retrofit.create(TicketsService.class));
        return entity;
    }

    @Provides
    @Singleton
    SeatsEntity provideSeatsEntity(Retrofit retrofit) {
        SeatsEntity entity = new NetSeatsEntity(retrofit.create(SeatsService.class));
        return entity;
    }


    @Provides
    @Singleton
    SeatsSelectEntity provideSeatsSelectEntity(Retrofit retrofit) {
        SeatsSelectEntity entity = new NetSeatsSelectEntity(retrofit.create(SeatsSelectService.class));
        return entity;
    }


    @Provides
    @Singleton
    ClubCinepolisEntity provideClubCinepolisEntity(Retrofit retrofit) {
        ClubCinepolisEntity entity = new NetClubCinepolisEntity(retrofit.create(ClubCinepolisService.class));
        return entity;
    }



    @Provides
    @Singleton
    PaymentEntity providePaymentEntity(Retrofit retrofit) {
        PaymentEntity entity = new NetPaymentEntity(retrofit.create(PaymentService.class));
        return entity;
    }



    @Provides
    @Singleton
    CinepolisIdEntity provideCinepolisEntity(Retrofit retrofit) {
        CinepolisIdEntity entity = new NetCinepolisIdEntity(retrofit.create(CinepolisIdService.class));
        return entity;
    }


    @Provides
    @Singleton
    CinemasEntity provideCinemasEntity(Retrofit retrofit) {
        CinemasEntity entity = new NetCinemasEntity(retrofit.create(CinemasService.class));
        return entity;
    }

    @Provides
    @Singleton
    BuzonEntity provideBuzonEntity(Retrofit retrofit) {
        BuzonEntity entity = new NetBuzonEntity(retrofit.create(BuzonService.class));
        return entity;
    }



    @Provides
    @Singleton
    CineCashEntity provideCineCashEntity(Retrofit retrofit) {
        CineCashEntity entity = new NetCineCashEntity(retrofit.create(CineCashService.class));
        return entity;
    }

    @Provides
    @Singleton
    CompraEntity provideCompraEntity(Retrofit retrofit) {
        // The entity and its service come from the food module's packages but are built from this
        // module's Retrofit, so they use the same base URL and client.
        CompraEntity entity = new NetCompraEntity(retrofit.create(CompraService.class));
        return entity;
    }

    @Provides
    @Singleton
    FoliosBenefitsEntity provideFoliosBenefitsEntity(Retrofit retrofit) {
        FoliosBenefitsEntity entity = new NetFolioBenefitsEntity(retrofit.create(FoliosBenefitsService.class));
        return entity;
    }

    @Provides
    @Singleton
    TaxInvoicingEntity provideTaxInvoicingEntity(Retrofit retrofit) {
        TaxInvoicingEntity entity = new NetTaxInvoicingEntity(retrofit.create(TaxInvoicingService.class));
        return entity;
    }

    @Provides
    @Singleton
    ComboLunesEntity provideComboLunesEntity(Retrofit retrofit) {
        // ComboLunesEntity is backed by the food module's FoodService interface, not by a service
        // interface in this package.
        ComboLunesEntity entity = new NetComboLunesEntity(retrofit.create(FoodService.class));
        return entity;
    }
}
