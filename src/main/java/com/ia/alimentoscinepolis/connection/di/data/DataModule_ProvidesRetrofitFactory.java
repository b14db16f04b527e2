/*
 * Supplies the Retrofit instance by way of DataModule.providesRetrofit, using the OkHttpClient and
 * DataConfiguration providers. The food, compra and combo entity factories each take a
 * Provider<Retrofit>, so this factory links the HTTP client chain to the service entities.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRetrofitFactory
  implements Factory<Retrofit>
{
  private final DataModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<DataConfiguration> dataConfigurationProvider;
  
  public DataModule_ProvidesRetrofitFactory(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataConfiguration> dataConfigurationProvider)
  {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dataConfigurationProvider = dataConfigurationProvider;
  }
  
  @Override
  public Retrofit get()
  {
    // The client is resolved before the configuration, in the argument order of providesRetrofit.
    // Each call builds a new Retrofit, since nothing is kept here.
    return providesRetrofit(this.module, this.clientProvider.get(), this.dataConfigurationProvider.get());
  }
  
  public static DataModule_ProvidesRetrofitFactory create(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataConfiguration> dataConfigurationProvider)
  {
    return new DataModule_ProvidesRetrofitFactory(module, clientProvider, dataConfigurationProvider);
  }
  
  public static Retrofit providesRetrofit(DataModule module, OkHttpClient okHttpClient, DataConfiguration dataConfiguration)
  {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesRetrofit(okHttpClient, dataConfiguration));
  }
}
