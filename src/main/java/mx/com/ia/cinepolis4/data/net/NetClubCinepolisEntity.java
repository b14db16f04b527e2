/*
 * Wraps the four Club Cinepolis loyalty calls: two card validations, a loyalty details lookup and
 * PIN recovery. Each forwards its request object to ClubCinepolisService unchanged and applies the
 * same status split, emitting the body on a 2xx and a ResponseUtils.processErrorResponse error
 * otherwise, so callers see HTTP failures as onError rather than as a response to inspect.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ClubCinepolisService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import rx.Observable;

public class NetClubCinepolisEntity implements ClubCinepolisEntity {

    private ClubCinepolisService clubCinepolisService;

    public NetClubCinepolisEntity(ClubCinepolisService clubCinepolisService) {
        this.clubCinepolisService = clubCinepolisService;
    }

    /**
     * Returns Observable<Void>, and Void has no value but null, so success emits a single null
     * item; subscribers must treat onNext or onCompleted as the success signal, not the value.
     */
    @Override
    public Observable<Void> validaTarjeta(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        return clubCinepolisService.validaTarjeta(loyaltyDetailsRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    /**
     * Shares the LoyaltyDetailsRequest type with validaTarjeta but calls a different service
     * method and emits parsed loyalty details.
     */
    @Override
    public Observable<LoyaltyDetailsResponse> getLoyaltyDetails(LoyaltyDetailsRequest loyaltyDetailsRequest) {
        return clubCinepolisService.getLoyaltyDetails(loyaltyDetailsRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    @Override
    public Observable<RecuperarPinResponse> sendRecuperarPin(RecuperarPinRequest recuperarPinRequest) {
        return clubCinepolisService.sendRecuperarPin(recuperarPinRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

    /**
     * Like validaTarjeta, success carries no data; the emitted item is null and only the absence
     * of onError matters.
     */
    @Override
    public Observable<Void> validaCard(ValidateCardRequest validateCardRequest) {
        return clubCinepolisService.validaCard(validateCardRequest)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }

}
