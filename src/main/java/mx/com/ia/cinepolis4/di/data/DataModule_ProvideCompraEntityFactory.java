/*
 * Supplies a CompraEntity by passing a Retrofit instance to DataModule.provideCompraEntity and
 * rejecting a null result before it is handed back.
 */
package mx.com.ia.cinepolis4.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideCompraEntityFactory implements Factory<CompraEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCompraEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompraEntity get() {
    // The Retrofit provider is only asked when get() runs. Nothing is stored in this factory, so
    // every call goes back to the module for a fresh result.
    return provideCompraEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideCompraEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideCompraEntityFactory(module, retrofitProvider);
  }

  public static CompraEntity provideCompraEntity(DataModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompraEntity(retrofit));
  }
}
