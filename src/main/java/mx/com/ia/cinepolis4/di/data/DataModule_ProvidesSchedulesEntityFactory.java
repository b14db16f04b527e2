/*
 * Supplies a SchedulesEntity by feeding a Retrofit, fetched from its provider, into
 * DataModule.providesSchedulesEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesSchedulesEntityFactory
    implements Factory<SchedulesEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesSchedulesEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchedulesEntity get() {
    // The Retrofit is looked up at call time, not at construction. Because nothing is cached, each
    // call re-invokes the module method.
    return providesSchedulesEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesSchedulesEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSchedulesEntityFactory(module, retrofitProvider);
  }

  public static SchedulesEntity providesSchedulesEntity(DataModule instance, Retrofit retrofit) {
    // The module must return non-null. A null is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulesEntity(retrofit));
  }
}
