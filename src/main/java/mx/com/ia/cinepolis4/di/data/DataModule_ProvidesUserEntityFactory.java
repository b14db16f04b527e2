/*
 * Supplies a CityEntity obtained from DataModule.providesUserEntity, using a Retrofit taken from
 * its provider, and checks it for null before returning it.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CityEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesUserEntityFactory implements Factory<CityEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesUserEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityEntity get() {
    // The Retrofit is fetched only when get() runs. This factory stores nothing, so each call
    // reaches the module again.
    return providesUserEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesUserEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesUserEntityFactory(module, retrofitProvider);
  }

  public static CityEntity providesUserEntity(DataModule instance, Retrofit retrofit) {
    // A null CityEntity from providesUserEntity results in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesUserEntity(retrofit));
  }
}
