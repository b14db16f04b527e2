/*
 * Dagger factory that produces a ClubCinepolisEntity by calling
 * DataModule.provideClubCinepolisEntity with a Retrofit from the injected provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideClubCinepolisEntityFactory implements Factory<ClubCinepolisEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideClubCinepolisEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Stores no entity: every call asks the provider for a Retrofit and creates a new entity through
   * the module.
   */
  @Override
  public ClubCinepolisEntity get() {
    return provideClubCinepolisEntity(module, retrofitProvider.get());
  }

  /**
   * Builds the factory from its two inputs without touching them, so nothing is created until get
   * is called.
   */
  public static DataModule_ProvideClubCinepolisEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideClubCinepolisEntityFactory(module, retrofitProvider);
  }

  public static ClubCinepolisEntity provideClubCinepolisEntity(DataModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideClubCinepolisEntity(retrofit));
  }
}
