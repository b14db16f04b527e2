/*
 * Supplies a FoliosBenefitsEntity by taking a Retrofit from its provider and handing it to
 * DataModule.provideFoliosBenefitsEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideFoliosBenefitsEntityFactory
    implements Factory<FoliosBenefitsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideFoliosBenefitsEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoliosBenefitsEntity get() {
    // Retrofit is resolved at call time, not at construction. Repeated get() calls each invoke the
    // module method again.
    return provideFoliosBenefitsEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideFoliosBenefitsEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideFoliosBenefitsEntityFactory(module, retrofitProvider);
  }

  public static FoliosBenefitsEntity provideFoliosBenefitsEntity(
      DataModule instance, Retrofit retrofit) {
    // The module method must not return null. A null result stops here with a NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFoliosBenefitsEntity(retrofit));
  }
}
