/*
 * Supplies the promotions response for one country code as an RxJava Observable.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import rx.Observable;

public interface PromotionsEntity {

    Observable<GetPromotionsResponse> getPromotions(String countryCode);
}
