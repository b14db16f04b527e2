/*
 * Retrofit POSTs under /v5/members/loyalty that each send a request body and return a Response
 * wrapper, so status codes reach the caller as items.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.responses.ValidateCardRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Interface used to communicate with the server to get information related with the club cinepolis api.
 */
public interface ClubCinepolisService {

    /**
     * The trailing slash is part of the path sent, so /loyalty and /loyalty/ are different
     * requests to the server.
     */
    @POST("/v5/members/loyalty/")
    Observable<Response<LoyaltyDetailsResponse>> getLoyaltyDetails(@Body LoyaltyDetailsRequest request);

    /**
     * Response<Void> discards any body, so only the status code and headers show the outcome.
     */
    @POST("/v5/members/loyalty/validate")
    Observable<Response<Void>> validaTarjeta(@Body LoyaltyDetailsRequest loyaltyDetailsRequest);

    @POST("/v5/members/loyalty/recover_pin")
    Observable<Response<RecuperarPinResponse>> sendRecuperarPin(@Body RecuperarPinRequest request);

    /**
     * Uses its own cards/validate path and request type, unlike validaTarjeta, which reuses
     * LoyaltyDetailsRequest.
     */
    @POST("/v5/members/loyalty/cards/validate")
    Observable<Response<Void>> validaCard(@Body ValidateCardRequest validateCardRequest);
}
