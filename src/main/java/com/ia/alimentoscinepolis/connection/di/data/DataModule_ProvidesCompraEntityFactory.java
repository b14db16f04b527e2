/*
 * Supplies the CompraEntity. get() resolves the Retrofit provider and hands the result to
 * DataModule.providesCompraEntity, which builds a NetCompraEntity around a CompraService proxy.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesCompraEntityFactory
  implements Factory<CompraEntity>
{
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public DataModule_ProvidesCompraEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider)
  {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public CompraEntity get()
  {
    // A fresh CompraService proxy and entity are made on every call, because this factory keeps no
    // reference to earlier results.
    return providesCompraEntity(this.module, this.retrofitProvider.get());
  }
  
  public static DataModule_ProvidesCompraEntityFactory create(DataModule module, Provider<Retrofit> provider)
  {
    return new DataModule_ProvidesCompraEntityFactory(module, provider);
  }
  
  public static CompraEntity providesCompraEntity(DataModule module, Retrofit retrofit)
  {
    // A null from the module becomes a NullPointerException here rather than a null CompraEntity
    // at injection sites.
    return Preconditions.checkNotNullFromProvides(module.providesCompraEntity(retrofit));
  }
}
