/*
 * Supplies the OkHttp Cache. get() takes the Application from its provider and passes it through
 * the static helper to DataModule.provideOkHttpCache, which throws NullPointerException if the
 * module returns null.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideOkHttpCacheFactory
  implements Factory<Cache>
{
  private final DataModule module;
  private final Provider<Application> appProvider;
  
  public DataModule_ProvideOkHttpCacheFactory(DataModule module, Provider<Application> appProvider)
  {
    this.module = module;
    this.appProvider = appProvider;
  }
  
  @Override
  public Cache get()
  {
    // Nothing is stored here, so each get() creates a new Cache on the same directory.
    // Single-instance behaviour for @Singleton has to come from whatever wraps this factory.
    return provideOkHttpCache(this.module, this.appProvider.get());
  }
  
  public static DataModule_ProvideOkHttpCacheFactory create(DataModule module, Provider<Application> provider)
  {
    return new DataModule_ProvideOkHttpCacheFactory(module, provider);
  }
  
  public static Cache provideOkHttpCache(DataModule module, Application application)
  {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpCache(application));
  }
}
