/*
 * Builds the okhttp3.Cache from an Android Context via DataModule.provideOkHttpCache. In this
 * document that cache is one of the inputs DataModule_ProvideOkHttpClientFactory passes to the
 * HTTP client.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideOkHttpCacheFactory implements Factory<okhttp3.Cache> {
  private final DataModule module;

  /**
   * The Context is held as a provider, so it is looked up only when get() runs.
   */
  private final Provider<Context> appProvider;

  public DataModule_ProvideOkHttpCacheFactory(
      DataModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public okhttp3.Cache get() {
    return provideOkHttpCache(module, appProvider.get());
  }

  public static DataModule_ProvideOkHttpCacheFactory create(
      DataModule module, Provider<Context> appProvider) {
    return new DataModule_ProvideOkHttpCacheFactory(module, appProvider);
  }

  public static okhttp3.Cache provideOkHttpCache(DataModule instance, Context app) {
    // A null cache from the module fails here with a NullPointerException and never reaches the
    // client factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache(app));
  }
}
