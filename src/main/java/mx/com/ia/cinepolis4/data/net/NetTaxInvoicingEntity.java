/*
 * Submits a TaxInvoicingRequest through TaxInvoicingService and converts the Retrofit Response
 * into an Observable of TaxInvoicingResponse, with the injected service as its only state.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.TaxInvoicingEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TaxInvoicingService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.TaxInvoicingRequest;
import mx.com.ia.cinepolis4.models.TaxInvoicingResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetTaxInvoicingEntity implements TaxInvoicingEntity {

    private TaxInvoicingService taxInvoicingService;

    public NetTaxInvoicingEntity(TaxInvoicingService taxInvoicingService) {
        this.taxInvoicingService = taxInvoicingService;
    }

    /**
     * The request is sent unchanged with no validation here, so a rejection of its contents can
     * only arrive from the server, as onError.
     */
    @Override
    public Observable<TaxInvoicingResponse> taxInvoicing(TaxInvoicingRequest taxInvoicingRequest) {
        return taxInvoicingService.taxInvoicing(taxInvoicingRequest).flatMap(new Func1<Response<TaxInvoicingResponse>, Observable<TaxInvoicingResponse>>() {
            @Override
            public Observable<TaxInvoicingResponse> call(Response<TaxInvoicingResponse> taxInvoicingResponseResponse) {
                // A 2xx status emits the body once, possibly null; any other status fails through
                // ResponseUtils.
                if(taxInvoicingResponseResponse.isSuccessful())
                    return Observable.just(taxInvoicingResponseResponse.body());
                else
                    return Observable.error(ResponseUtils.processErrorResponse(taxInvoicingResponseResponse));
            }
        });
    }
}
