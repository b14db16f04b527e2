/*
 * Dagger factory that produces a CineCashEntity through DataModule.provideCineCashEntity, fetching
 * the Retrofit from its provider at call time.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.CineCashEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideCineCashEntityFactory implements Factory<CineCashEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCineCashEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call builds a fresh entity; any single-instance caching has to come from how the
   * component wraps this factory.
   */
  @Override
  public CineCashEntity get() {
    return provideCineCashEntity(module, retrofitProvider.get());
  }

  /**
   * Only stores the arguments, so nothing is resolved until get is called.
   */
  public static DataModule_ProvideCineCashEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCineCashEntityFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException.
   */
  public static CineCashEntity provideCineCashEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCineCashEntity(retrofit));
  }
}
