/*
 * Supplies a PaymentEntity by feeding a Retrofit obtained from its provider into
 * DataModule.providePaymentEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidePaymentEntityFactory implements Factory<PaymentEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidePaymentEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentEntity get() {
    // The Retrofit is fetched on each call. This factory caches nothing, so each get() goes back
    // to the module.
    return providePaymentEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidePaymentEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidePaymentEntityFactory(module, retrofitProvider);
  }

  public static PaymentEntity providePaymentEntity(DataModule instance, Retrofit retrofit) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentEntity(retrofit));
  }
}
