/*
 * Produces the Retrofit that each entity factory in this document receives, built by
 * DataModule.providesRetrofit from the OkHttpClient and the DataConfiguration. The client provider
 * in turn pulls the cache, interceptor and pinner. Unless those providers hand back stored
 * instances, one get() here walks the whole network chain down to the Context.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.DataConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DataConfiguration> dataConfigurationProvider;

  public DataModule_ProvidesRetrofitFactory(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dataConfigurationProvider = dataConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is built before the configuration is
    // requested. If the client provider throws, the configuration provider is never asked.
    return providesRetrofit(module, clientProvider.get(), dataConfigurationProvider.get());
  }

  public static DataModule_ProvidesRetrofitFactory create(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    return new DataModule_ProvidesRetrofitFactory(module, clientProvider, dataConfigurationProvider);
  }

  public static Retrofit providesRetrofit(
      DataModule instance, OkHttpClient client, DataConfiguration dataConfiguration) {
    // A null Retrofit from the module fails here with a NullPointerException and never reaches the
    // entity factories.
    return Preconditions.checkNotNullFromProvides(
        instance.providesRetrofit(client, dataConfiguration));
  }
}
