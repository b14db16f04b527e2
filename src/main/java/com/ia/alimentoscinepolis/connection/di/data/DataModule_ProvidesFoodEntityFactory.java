/*
 * Supplies the FoodEntity. get() fetches Retrofit from its provider and passes it to
 * DataModule.providesFoodEntity, which wraps a FoodService proxy in a NetFoodEntity.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesFoodEntityFactory
  implements Factory<FoodEntity>
{
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public DataModule_ProvidesFoodEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider)
  {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public FoodEntity get()
  {
    // The Retrofit provider is asked on every call and the entity is not stored, so each get()
    // produces a separate NetFoodEntity.
    return providesFoodEntity(this.module, this.retrofitProvider.get());
  }
  
  public static DataModule_ProvidesFoodEntityFactory create(DataModule module, Provider<Retrofit> provider)
  {
    return new DataModule_ProvidesFoodEntityFactory(module, provider);
  }
  
  public static FoodEntity providesFoodEntity(DataModule module, Retrofit retrofit)
  {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesFoodEntity(retrofit));
  }
}
