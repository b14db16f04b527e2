/*
 * A single POST of an invoicing request body to /v4/services/invoicing. The Response wrapper
 * delivers HTTP error statuses as items for the caller to inspect.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TaxInvoicingService {


    @POST("/v4/services/invoicing")
    public Observable<Response<TaxInvoicingResponse>> taxInvoicing(@Body TaxInvoicingRequest taxInvoicingRequest);


}
