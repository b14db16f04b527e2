/*
 * Creates a TaxInvoicingInteractor on request by taking a TaxInvoicingEntity from the stored
 * provider and passing it to DomainModule's providesTaxInvoicingInteractor. The final fields fix
 * which module and provider every call uses. get performs the lookup and the module call each
 * time, and a null result becomes an exception rather than being injected.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.domain.TaxInvoicingInteractor;

public final class DomainModule_ProvidesTaxInvoicingInteractorFactory implements Factory<TaxInvoicingInteractor> {
  private final DomainModule module;

  private final Provider<TaxInvoicingEntity> taxInvoicingEntityProvider;

  public DomainModule_ProvidesTaxInvoicingInteractorFactory(
      DomainModule module, Provider<TaxInvoicingEntity> taxInvoicingEntityProvider) {
    this.module = module;
    this.taxInvoicingEntityProvider = taxInvoicingEntityProvider;
  }

  @Override
  public TaxInvoicingInteractor get() {
    // Exceptions thrown by the provider or by the module method propagate unchanged to whoever
    // called get.
    return providesTaxInvoicingInteractor(module, taxInvoicingEntityProvider.get());
  }

  public static DomainModule_ProvidesTaxInvoicingInteractorFactory create(
      DomainModule module, Provider<TaxInvoicingEntity> taxInvoicingEntityProvider) {
    return new DomainModule_ProvidesTaxInvoicingInteractorFactory(module, taxInvoicingEntityProvider);
  }

  /** Proxies {@link DomainModule#providesTaxInvoicingInteractor(TaxInvoicingEntity)}. */
  public static TaxInvoicingInteractor providesTaxInvoicingInteractor(
      DomainModule instance, TaxInvoicingEntity taxInvoicingEntity) {
    // A null from the module leads to a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesTaxInvoicingInteractor(taxInvoicingEntity));
  }
}
