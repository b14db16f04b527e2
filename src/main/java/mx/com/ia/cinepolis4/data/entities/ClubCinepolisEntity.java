/*
 * Declares the loyalty card calls as RxJava Observables: card validation, a loyalty details
 * lookup, PIN recovery and a second card check that takes a details request.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import rx.Observable;

public interface ClubCinepolisEntity {

    /**
     * A Void result carries no data, so callers learn the outcome only from completion or an
     * error.
     */
    Observable<Void> validaCard(ValidateCardRequest request);

    Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest request);

    Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest request);

    Observable<Void> validaTarjeta(LoyaltyDetailsRequest detailsRequest);
}
