/*
 * Supplies the OkHttpClient. It resolves the cache, the interceptor and the certificate pinner
 * from their providers and hands them to DataModule.provideOkHttpClient. The static create and
 * provideOkHttpClient methods let callers build the factory, or call the provider method directly,
 * without an existing instance. The provider method throws NullPointerException when the module
 * returns null.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory
  implements Factory<OkHttpClient>
{
  private final DataModule module;
  private final Provider<Cache> cacheProvider;
  private final Provider<Interceptor> interceptorProvider;
  private final Provider<CertificatePinner> certificatePinnerProvider;
  
  public DataModule_ProvideOkHttpClientFactory(DataModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider, Provider<CertificatePinner> certificatePinnerProvider)
  {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }
  
  @Override
  public OkHttpClient get()
  {
    // All three providers are read on every call and no result is kept. Repeated get() calls
    // therefore build separate clients unless the surrounding component scopes this factory.
    return provideOkHttpClient(this.module, this.cacheProvider.get(), this.interceptorProvider.get(), this.certificatePinnerProvider.get());
  }
  
  public static DataModule_ProvideOkHttpClientFactory create(DataModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider, Provider<CertificatePinner> certificatePinnerProvider)
  {
    return new DataModule_ProvideOkHttpClientFactory(module, cacheProvider, interceptorProvider, certificatePinnerProvider);
  }
  
  public static OkHttpClient provideOkHttpClient(DataModule module, Cache cache, Interceptor interceptor, CertificatePinner certificatePinner)
  {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(cache, interceptor, certificatePinner));
  }
}
