/*
 * Creates the okhttp3 Interceptor from an Android Context via DataModule.providesInterceptor. The
 * interceptor is one of the three inputs DataModule_ProvideOkHttpClientFactory uses to build the
 * client.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class DataModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidesInterceptorFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is fetched from its provider at call time. Each get() re-invokes the module
    // method.
    return providesInterceptor(module, contextProvider.get());
  }

  public static DataModule_ProvidesInterceptorFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidesInterceptorFactory(module, contextProvider);
  }

  public static Interceptor providesInterceptor(DataModule instance, Context app) {
    // A null interceptor from the module stops here with a NullPointerException, before the client
    // factory can use it.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptor(app));
  }
}
