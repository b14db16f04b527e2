/*
 * Assembles the OkHttpClient through DataModule.provideOkHttpClient from three inputs: the cache,
 * the interceptor and the certificate pinner. Each input comes from its own DataModule factory in
 * this document. The resulting client is what DataModule_ProvidesRetrofitFactory consumes, so this
 * class links the Context-based factories to the Retrofit layer.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<okhttp3.Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  public DataModule_ProvideOkHttpClientFactory(
      DataModule module,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in order: cache, then
    // interceptor, then pinner. If an earlier one throws, the later ones are never asked.
    return provideOkHttpClient(
        module, cacheProvider.get(), interceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(
      DataModule module,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new DataModule_ProvideOkHttpClientFactory(
        module, cacheProvider, interceptorProvider, certificatePinnerProvider);
  }

  /**
   * Static, so a caller that already holds all three objects can get a null-checked client without
   * building a factory.
   */
  public static OkHttpClient provideOkHttpClient(
      DataModule instance,
      okhttp3.Cache cache,
      Interceptor interceptor,
      CertificatePinner certificatePinner) {
    // Throws a NullPointerException if the module returns no client.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(cache, interceptor, certificatePinner));
  }
}
