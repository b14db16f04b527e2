/*
 * Supplies a PaymentInteractor by asking the stored provider for a PaymentEntity, passing it to
 * DomainModule's providesPaymentInteractor, and checking that the result is non-null. Construction
 * only records the module and provider; the work happens in get, once per call.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;

public final class DomainModule_ProvidesPaymentInteractorFactory implements Factory<PaymentInteractor> {
  private final DomainModule module;

  private final Provider<PaymentEntity> paymentEntityProvider;

  public DomainModule_ProvidesPaymentInteractorFactory(
      DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    this.module = module;
    this.paymentEntityProvider = paymentEntityProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Each call fetches the entity from the provider anew and builds the result through the
    // module, and nothing is memoized in this class.
    return providesPaymentInteractor(module, paymentEntityProvider.get());
  }

  public static DomainModule_ProvidesPaymentInteractorFactory create(
      DomainModule module, Provider<PaymentEntity> paymentEntityProvider) {
    return new DomainModule_ProvidesPaymentInteractorFactory(module, paymentEntityProvider);
  }

  /** Proxies {@link DomainModule#providesPaymentInteractor(PaymentEntity)}. */
  public static PaymentInteractor providesPaymentInteractor(
      DomainModule instance, PaymentEntity paymentEntity) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPaymentInteractor(paymentEntity));
  }
}
