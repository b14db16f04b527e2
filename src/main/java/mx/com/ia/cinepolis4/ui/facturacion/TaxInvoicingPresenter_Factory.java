/*
 * Creates TaxInvoicingPresenter instances for dependency injection. Each get call asks the
 * provider for an interactor and builds a new presenter from it. The static newInstance builds a
 * presenter directly from an interactor that the caller already has.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.TaxInvoicingInteractor;

public final class TaxInvoicingPresenter_Factory implements Factory<TaxInvoicingPresenter> {
  private final Provider<TaxInvoicingInteractor> taxInvoicingInteractorProvider;

  public TaxInvoicingPresenter_Factory(Provider<TaxInvoicingInteractor> taxInvoicingInteractorProvider) {
    this.taxInvoicingInteractorProvider = taxInvoicingInteractorProvider;
  }

  @Override
  public TaxInvoicingPresenter get() {
    return newInstance(taxInvoicingInteractorProvider.get());
  }

  public static TaxInvoicingPresenter_Factory create(
      Provider<TaxInvoicingInteractor> taxInvoicingInteractorProvider) {
    return new TaxInvoicingPresenter_Factory(taxInvoicingInteractorProvider);
  }

  public static TaxInvoicingPresenter newInstance(TaxInvoicingInteractor taxInvoicingInteractor) {
    return new TaxInvoicingPresenter(taxInvoicingInteractor);
  }
}
