/*
 * Fetches promotions for a country through the Retrofit PromotionsService and turns the raw
 * Response into a plain Observable of GetPromotionsResponse, with the injected service as its only
 * state.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PromotionsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetPromotionsEntity implements PromotionsEntity {

    /**
     * Read by every call and never replaced after construction, so a null service fails on the
     * first getPromotions call.
     */
    private PromotionsService promotionsService;

    public NetPromotionsEntity(PromotionsService promotionsService) {
        this.promotionsService = promotionsService;
    }

    @Override
    public Observable<GetPromotionsResponse> getPromotions(String countryCode) {
        // The countryCode is passed through unchecked. A 2xx status emits the body, which may be
        // null, and any other status becomes a processed error.
        return promotionsService.getPromotions(countryCode).flatMap(new Func1<Response<GetPromotionsResponse>, Observable<GetPromotionsResponse>>() {
            @Override
            public Observable<GetPromotionsResponse> call(Response<GetPromotionsResponse> getPromotionsResponseResponse) {
                // For example, a 200 emits the parsed promotions once, while a 404 emits no value
                // and goes straight to onError.
                if (getPromotionsResponseResponse.isSuccessful()) {
                    return Observable.just(getPromotionsResponseResponse.body());
                }
                else
                    return Observable.error(ResponseUtils.processErrorResponse(getPromotionsResponseResponse));
            }
        });
    }
}
