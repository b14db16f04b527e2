/*
 * Dagger factory that produces a CinemasEntity by passing a Retrofit from its provider to
 * DataModule.provideCinemasEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideCinemasEntityFactory implements Factory<CinemasEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCinemasEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches the Retrofit and runs the module method on every call, without caching the entity.
   */
  @Override
  public CinemasEntity get() {
    return provideCinemasEntity(module, retrofitProvider.get());
  }

  /**
   * Static entry point that pairs the module with the Retrofit provider; no dependency is read
   * here.
   */
  public static DataModule_ProvideCinemasEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCinemasEntityFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException instead of returning it.
   */
  public static CinemasEntity provideCinemasEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCinemasEntity(retrofit));
  }
}
