/*
 * Passes invoicing requests from the view to the interactor and relays the interactor's success or
 * error back to the view. It registers itself as the interactor's listener when constructed. Each
 * call to the view is skipped when no view is attached.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.domain.TaxInvoicingInteractor;
import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

/**
 * Preseter para la facturación
 */
public class TaxInvoicingPresenter extends SimpleDroidMVPPresenter<TaxInvoicingView, TaxInvoicingResponse>
        implements TaxInvoicingInteractor.TaxInvoicingInteractorCallback {

    private TaxInvoicingInteractor taxInvoicingInteractor;

    @Inject
    public TaxInvoicingPresenter(TaxInvoicingInteractor taxInvoicingInteractor) {
        this.taxInvoicingInteractor = taxInvoicingInteractor;
        this.taxInvoicingInteractor.setTaxInvoicingInteractorListener(this);
    }

    /**
     * Envia la solicitud para la facturar los productos y boletos
     *
     * @param request solicitud de facturación
     */
    public void taxInvoicing(TaxInvoicingRequest request) {
        // Starts the request first and shows loading afterwards, and only if a view is attached.
        taxInvoicingInteractor.taxInvoicing(request);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    @Override
    public void onTaxInvoicing(TaxInvoicingResponse data) {
        // Delivers the result before hiding loading, so the success dialog is already showing when
        // the button and back press are released.
        if (getMvpView() != null) {
            getMvpView().onTaxInvoicing(data);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onTaxInvoicingError(Exception error) {
        if (getMvpView() != null) {
            getMvpView().onTaxInvoicingError(error);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, stops the interactor and hides loading if a view is still
        // attached.
        taxInvoicingInteractor.stop();
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

}
