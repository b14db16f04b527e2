/*
 * Supplies a SeatsEntity by passing a Retrofit instance to DataModule.provideSeatsEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideSeatsEntityFactory implements Factory<SeatsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideSeatsEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeatsEntity get() {
    // Retrofit is resolved lazily, at the moment get() is invoked. No result is kept, so each call
    // asks the module again.
    return provideSeatsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideSeatsEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsEntityFactory(module, retrofitProvider);
  }

  public static SeatsEntity provideSeatsEntity(DataModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null SeatsEntity with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatsEntity(retrofit));
  }
}
