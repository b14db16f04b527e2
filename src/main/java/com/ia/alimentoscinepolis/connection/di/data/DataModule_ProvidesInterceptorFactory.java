/*
 * Supplies the OkHttp Interceptor. get() resolves a Context and passes it to
 * DataModule.providesInterceptor, which builds a FoodInterceptor from it.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class DataModule_ProvidesInterceptorFactory
  implements Factory<Interceptor>
{
  private final DataModule module;
  private final Provider<Context> contextProvider;
  
  public DataModule_ProvidesInterceptorFactory(DataModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  @Override
  public Interceptor get()
  {
    // The Context is fetched on each call, and because this factory stores nothing, every call
    // makes a new FoodInterceptor. A Context binding must exist in the component for this provider
    // to resolve.
    return providesInterceptor(this.module, this.contextProvider.get());
  }
  
  public static DataModule_ProvidesInterceptorFactory create(DataModule module, Provider<Context> provider)
  {
    return new DataModule_ProvidesInterceptorFactory(module, provider);
  }
  
  public static Interceptor providesInterceptor(DataModule module, Context context)
  {
    return Preconditions.checkNotNullFromProvides(module.providesInterceptor(context));
  }
}
