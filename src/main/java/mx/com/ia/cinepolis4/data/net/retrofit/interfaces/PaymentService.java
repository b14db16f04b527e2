/*
 * Retrofit endpoints for the purchase flow: a GET to an external host for a merchant counter,
 * POSTs that submit a purchase through each payment method, a loyalty PIN check and an order
 * session refresh. Each Observable sends its request only when subscribed, and every new
 * subscription sends it again, so a retry or a second subscriber repeats the purchase. Most
 * purchase calls parse the reply into the imported CompraResponse, so callers can share result
 * handling.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.CompraCinecashRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.DecryptVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PayPalRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentSpreedlyRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.PaymentZenrorenRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.DecryptVisaCheckoutResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.PayPalResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PaymentService {

    /**
     * The absolute URL points at a different host, so the base URL is ignored. merchantId fills
     * the {merchant_id} path segment.
     */
    @GET("https://api.vnforapps.com/api.tokenization/api/v2/merchant/{merchant_id}/nextCounter")
    Observable<Response<String>> nextCounterZenroRen(@Path("merchant_id") String merchantId);

    @POST("/v5/purchases/zenroren/")
    Observable<Response<CompraResponse>> compraZenroRen(@Body PaymentZenrorenRequest request);

    /**
     * Shares RedsysPurchaseRequest with bizumPurchase, so one built request can go to either
     * endpoint and only the path differs.
     */
    @POST("/v5/purchases/redsys/validate_data")
    Observable<Response<CompraResponse>> redsysPurchase(@Body RedsysPurchaseRequest request);

    @POST("/v5/purchases/bizum/validate_data")
    Observable<Response<CompraResponse>> bizumPurchase(@Body RedsysPurchaseRequest request);

    @POST("/v5/purchases/paytpv")
    Observable<Response<CompraResponse>> clearOnePurchase(@Body ClearOnePurchaseRequest request);

    @POST("/v5/purchases/visa_checkout")
    Observable<Response<CompraResponse>> paymentVisaCheckout(@Body PaymentVisaCheckoutRequest request);

    /**
     * Returns DecryptVisaCheckoutResponse, not a purchase result, so this call is a step separate
     * from paymentVisaCheckout.
     */
    @POST("/v5/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest request);

    @POST("/v5/purchases/spreedly")
    Observable<Response<CompraResponse>> paymentSpreedly(@Body PaymentSpreedlyRequest request);

    @POST("/v5/purchases/cinecash")
    Observable<Response<CompraResponse>> compraCinecash(@Body CompraCinecashRequest request);

    @POST("/v5/purchases/loyalty")
    Observable<Response<CompraResponse>> compraClubCinepolis(@Body CompraClubCinepolisRequest request);

    /**
     * Sits under the members path, not under purchases, and returns loyalty details instead of a
     * purchase result.
     */
    @POST("/v5/members/loyalty/validate_pin")
    Observable<Response<LoyaltyDetailsResponse>> validatePinLoyalty(@Body LoyaltyDetailsRequest loyaltyDetailsRequest);

    /**
     * folioZero, reserva and compraPaseAnual all send ReservaRequest, so only the endpoint path
     * decides which operation the server performs.
     */
    @POST("/v5/purchases/benefit")
    Observable<Response<CompraResponse>> folioZero(@Body ReservaRequest request);

    /**
     * A PATCH with no body: the session id goes into the path and country_code into the query. The
     * Void result means only the status code shows the outcome.
     */
    @PATCH("/v5/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionID, @Query("country_code") String countryCode);

    @POST("/v5/purchases/unpaid_booking")
    Observable<Response<CompraResponse>> reserva(@Body ReservaRequest request);

    /**
     * Fully qualified because the imported CompraResponse is a different class. This call and
     * compraTarjetaBancariav2 hit the same path but parse the reply into different classes, so the
     * caller must use the one that matches its request type.
     */
    @POST("/v5/purchases/bank_card")
    Observable<Response<mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse>> compraTarjetaBancaria(@Body CompraConTarjetaRequest request);

    @POST("/v5/purchases/bank_card")
    Observable<Response<CompraResponse>> compraTarjetaBancariav2(@Body CompraConTarjetaRequestV2 request);

    /**
     * Returns PayPalResponse rather than a purchase result. The purchase result comes from the
     * separate compraPayPal call.
     */
    @POST("/v5/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest request);

    @POST("/v5/purchases/paypal/")
    Observable<Response<CompraResponse>> compraPayPal(@Body CompraPayPalRequest request);

    @POST("/v5/purchases/annual_pass")
    Observable<Response<CompraResponse>> compraPaseAnual(@Body ReservaRequest request);
}
