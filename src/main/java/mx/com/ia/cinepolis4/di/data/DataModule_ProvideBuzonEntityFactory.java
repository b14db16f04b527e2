/*
 * Dagger factory that produces a BuzonEntity by calling DataModule.provideBuzonEntity with a
 * Retrofit taken from the injected provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideBuzonEntityFactory implements Factory<BuzonEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideBuzonEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Keeps no instance: each call fetches a Retrofit and runs the module method again, so
   * single-instance behavior has to come from how the component wraps this factory.
   */
  @Override
  public BuzonEntity get() {
    return provideBuzonEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideBuzonEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideBuzonEntityFactory(module, retrofitProvider);
  }

  public static BuzonEntity provideBuzonEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuzonEntity(retrofit));
  }
}
