/*
 * Dagger factory that produces a CinepolisIdEntity through DataModule.provideCinepolisEntity,
 * using a Retrofit fetched from its provider at call time.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CinepolisIdEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideCinepolisEntityFactory implements Factory<CinepolisIdEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCinepolisEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call runs the module method again; this factory holds no entity between calls, so reuse
   * has to come from how the component wraps it.
   */
  @Override
  public CinepolisIdEntity get() {
    return provideCinepolisEntity(module, retrofitProvider.get());
  }

  /**
   * Only records the module and provider; resolution waits for get.
   */
  public static DataModule_ProvideCinepolisEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCinepolisEntityFactory(module, retrofitProvider);
  }

  /**
   * A null from the module causes a NullPointerException here rather than being handed to the
   * caller.
   */
  public static CinepolisIdEntity provideCinepolisEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCinepolisEntity(retrofit));
  }
}
