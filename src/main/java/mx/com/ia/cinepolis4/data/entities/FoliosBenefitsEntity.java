/*
 * Declares one RxJava Observable call that emits the whole list of folio redemption responses for
 * a country code.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import rx.Observable;

public interface FoliosBenefitsEntity {

    Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String countryCode);
}
