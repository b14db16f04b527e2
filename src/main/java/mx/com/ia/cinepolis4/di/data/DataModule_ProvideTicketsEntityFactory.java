/*
 * Supplies a TicketsEntity by feeding a Retrofit from its provider into
 * DataModule.provideTicketsEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideTicketsEntityFactory implements Factory<TicketsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideTicketsEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsEntity get() {
    // The Retrofit is obtained per call. With no stored result, repeated get() calls each reach
    // the module method.
    return provideTicketsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideTicketsEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideTicketsEntityFactory(module, retrofitProvider);
  }

  public static TicketsEntity provideTicketsEntity(DataModule instance, Retrofit retrofit) {
    // The module method must return non-null. Otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsEntity(retrofit));
  }
}
