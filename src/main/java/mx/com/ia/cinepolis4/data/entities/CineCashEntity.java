/*
 * Declares one RxJava Observable call that fetches a CineCashResponse for a country, with
 * transactions included on request.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

import rx.Observable;

public interface CineCashEntity {

    Observable<CineCashResponse> getTransactions(String countryCode , Boolean includeTransactions);
}
