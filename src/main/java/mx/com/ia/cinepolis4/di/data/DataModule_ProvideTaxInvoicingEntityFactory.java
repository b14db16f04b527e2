/*
 * Supplies a TaxInvoicingEntity by giving a Retrofit instance to
 * DataModule.provideTaxInvoicingEntity and checking the result for null.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideTaxInvoicingEntityFactory
    implements Factory<TaxInvoicingEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideTaxInvoicingEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxInvoicingEntity get() {
    // Retrofit comes from the provider at call time. This factory holds no cached entity, so every
    // get() re-invokes the module.
    return provideTaxInvoicingEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvideTaxInvoicingEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideTaxInvoicingEntityFactory(module, retrofitProvider);
  }

  public static TaxInvoicingEntity provideTaxInvoicingEntity(
      DataModule instance, Retrofit retrofit) {
    // A null entity from the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTaxInvoicingEntity(retrofit));
  }
}
