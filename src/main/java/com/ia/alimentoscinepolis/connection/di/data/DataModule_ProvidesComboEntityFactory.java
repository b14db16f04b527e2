/*
 * Supplies the ComboEntity. get() obtains the Retrofit from its provider and passes it to
 * DataModule.providesComboEntity, which wraps a ComboService proxy in a NetComboEntity.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesComboEntityFactory
  implements Factory<ComboEntity>
{
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public DataModule_ProvidesComboEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider)
  {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public ComboEntity get()
  {
    // Retrofit is resolved on each call, so the entity is built on whichever instance the provider
    // returns. No entity is cached, so each call yields a new NetComboEntity.
    return providesComboEntity(this.module, this.retrofitProvider.get());
  }
  
  public static DataModule_ProvidesComboEntityFactory create(DataModule module, Provider<Retrofit> provider)
  {
    return new DataModule_ProvidesComboEntityFactory(module, provider);
  }
  
  public static ComboEntity providesComboEntity(DataModule module, Retrofit retrofit)
  {
    return Preconditions.checkNotNullFromProvides(module.providesComboEntity(retrofit));
  }
}
