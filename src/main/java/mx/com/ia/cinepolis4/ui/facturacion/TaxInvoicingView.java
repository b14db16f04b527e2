package mx.com.ia.cinepolis4.ui.facturacion;

import io.appflate.droidmvp.DroidMVPView;

import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

/**
 * Vista para la presentación del fragmento de Facturacion
 */
public interface TaxInvoicingView extends DroidMVPView {

    /**
     * Muestra la respuesta exitosa de la petición de facturación para
     * boletos y productos
     * @param data modelo de respuesta
     */
    void onTaxInvoicing(TaxInvoicingResponse data);

    /**
     * Muestra un error de la petición de facturación para boletos y productos
     * @param error el error que se obtuvo
     */
    void onTaxInvoicingError(Exception error);

    /**
     * Muestra la pantalla de carga
     */
    void showLoading();

    /**
     * Oculta la pantalla de carga
     */
    void hideLoading();
}
