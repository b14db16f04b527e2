/*
 * Supplies a PromotionsEntity by handing a Retrofit instance to
 * DataModule.providesPromotionsEntity and rejecting a null result.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesPromotionsEntityFactory
    implements Factory<PromotionsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesPromotionsEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsEntity get() {
    // The Retrofit is obtained per call. Since the factory keeps no entity, every get() goes back
    // to the module.
    return providesPromotionsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesPromotionsEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesPromotionsEntityFactory(module, retrofitProvider);
  }

  public static PromotionsEntity providesPromotionsEntity(DataModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPromotionsEntity(retrofit));
  }
}
