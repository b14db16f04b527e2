/*
 * Builds the app's networking objects for dependency injection. A disk cache, an interceptor made
 * from the Context and a certificate pinner feed one OkHttpClient. That client and the base URL
 * from DataConfiguration build the Retrofit instance, which creates the FoodService, CompraService
 * and ComboService proxies and wraps each in its Net entity class. All providers are @Singleton,
 * so within a component the three entities share one Retrofit, one client and one cache.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.ComboService;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.netentities.NetComboEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetCompraEntity;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFoodEntity;
import com.ia.alimentoscinepolis.connection.data.utils.BackendInterceptor;
import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;
import com.ia.alimentoscinepolis.connection.data.utils.FoodInterceptor;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class DataModule {

    /**
     * Used as both the connect timeout and the read timeout, so a call can wait 120 s to connect
     * and then 120 s for each read.
     */
    public static final int TIME_OUT = 120; // In seconds

    @Provides
    @Singleton
    DataConfiguration providesDataConfiguration(){
        return new DataConfiguration();
    }

    @Provides
    @Singleton
    Interceptor providesInterceptor(Context context){
        return new FoodInterceptor(context);
    }

    @Provides
    @Singleton
    CertificatePinner providesCertificatePinner(){

        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();

        return certificatePinnerBuilder.build();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor,  CertificatePinner certificatePinner) {
        // The interceptor is added as an application interceptor, so it runs ahead of the cache
        // and also sees calls that the cache answers. The configured builder goes through
        // BackendInterceptor.apply before build(), so whatever that step changes lands on this
        // same client.
        return BackendInterceptor.apply(new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
				.readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
				.certificatePinner(certificatePinner))
                .build();
    }

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        File cacheDir = new File(application.getCacheDir(), "cinepolis4-http-cache");
        // Create the cache directory if it doesn't exist
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes. OkHttp evicts the least recently used entries once
        // stored responses go past this.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        return new Cache(cacheDir, cacheSize);
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient okHttpClient, DataConfiguration dataConfiguration){
        // getBaseUrl() is read only once, when this Retrofit is built. Retrofit rejects a base URL
        // whose path does not end in '/'. Service methods that return Observables subscribe on
        // Schedulers.io() by default.
        return new Retrofit.Builder()
                .baseUrl(dataConfiguration.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Provides
    @Singleton
    FoodEntity providesFoodEntity(Retrofit retrofit){
        // retrofit.create returns a proxy that implements FoodService from its annotations. The
        // Compra and Combo providers below do the same on this shared Retrofit.
        return new NetFoodEntity(retrofit.create(FoodService.class));
    }

    @Provides
    @Singleton
    CompraEntity providesCompraEntity(Retrofit retrofit){
        return new NetCompraEntity(retrofit.create(CompraService.class));
    }

    @Provides
    @Singleton
    ComboEntity providesComboEntity(Retrofit retrofit){
        return new NetComboEntity(retrofit.create(ComboService.class));
    }
}
