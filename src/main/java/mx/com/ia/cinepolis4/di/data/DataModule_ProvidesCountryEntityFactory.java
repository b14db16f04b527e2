/*
 * Supplies a CountryEntity by handing a Retrofit instance, fetched from its provider, to
 * DataModule.providesCountryEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesCountryEntityFactory implements Factory<CountryEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesCountryEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryEntity get() {
    // The provider is asked for Retrofit only when get() runs. No result is kept, so each call
    // reaches the module again.
    return providesCountryEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesCountryEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesCountryEntityFactory(module, retrofitProvider);
  }

  public static CountryEntity providesCountryEntity(DataModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null CountryEntity into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCountryEntity(retrofit));
  }
}
