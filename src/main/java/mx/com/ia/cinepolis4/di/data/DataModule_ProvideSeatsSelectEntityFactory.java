/*
 * Supplies a SeatsSelectEntity by handing a Retrofit, fetched from its provider, to
 * DataModule.provideSeatsSelectEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideSeatsSelectEntityFactory
    implements Factory<SeatsSelectEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideSeatsSelectEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeatsSelectEntity get() {
    // The Retrofit dependency is looked up only now, not when the factory is built. Each call
    // re-invokes the module method because nothing is stored.
    return provideSeatsSelectEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideSeatsSelectEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsSelectEntityFactory(module, retrofitProvider);
  }

  public static SeatsSelectEntity provideSeatsSelectEntity(
      DataModule instance, Retrofit retrofit) {
    // If the module hands back null, this throws a NullPointerException rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatsSelectEntity(retrofit));
  }
}
