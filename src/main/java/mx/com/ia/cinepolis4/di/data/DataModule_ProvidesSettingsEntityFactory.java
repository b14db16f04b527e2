/*
 * Supplies a SettingsEntity by handing a Retrofit instance to DataModule.providesSettingsEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesSettingsEntityFactory implements Factory<SettingsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesSettingsEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsEntity get() {
    // Retrofit is resolved on each get(). No result is held, so every call goes back to the module
    // method.
    return providesSettingsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesSettingsEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSettingsEntityFactory(module, retrofitProvider);
  }

  public static SettingsEntity providesSettingsEntity(DataModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null SettingsEntity with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsEntity(retrofit));
  }
}
