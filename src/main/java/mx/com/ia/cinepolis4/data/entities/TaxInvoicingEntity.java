/*
 * Declares one RxJava Observable call that sends a TaxInvoicingRequest and emits a
 * TaxInvoicingResponse.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

import rx.Observable;

public interface TaxInvoicingEntity {

    Observable<TaxInvoicingResponse> taxInvoicing(TaxInvoicingRequest taxInvoicingRequest);
}
