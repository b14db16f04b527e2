/*
 * Declares the Retrofit endpoints for the purchase flow: refreshing and cancelling an order
 * session, creating and cancelling food orders, paying through several gateways and their
 * annual-pass variants, schedules, loyalty-card validation and user attribute registration. Every
 * method returns an rx Observable of a Retrofit Response, so non-2xx statuses arrive as ordinary
 * values rather than stream errors, and NetCompraEntity must check isSuccessful itself. Nothing is
 * sent until the Observable is subscribed. Paths that start with a slash resolve against the host
 * root of the configured base URL.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.ClearOneOrderRequest;
import com.ia.alimentoscinepolis.models.ClearOnePurchaseRequest;
import com.ia.alimentoscinepolis.models.RedsysPurchaseRequest;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.models.responses.ClearOneOrderResponse;
import com.ia.alimentoscinepolis.models.responses.CompraBizumResponse;
import com.ia.alimentoscinepolis.models.responses.CompraRedsysResponse;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.DecryptVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.PaymentVisaCheckoutRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.DecryptVisaCheckoutResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.PayPalResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CompraService {


    /**
     * Shares its path with cancelarOrden below; only the HTTP method and the extra order_type
     * query tell the two calls apart. The Void body type means the outcome is carried by the
     * status code alone.
     */
    @PATCH("/v5/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionId, @Query("country_code") String countryCode, @Query("order_type") String orderType);


    @DELETE("/v5/orders/{session_id}")
    Observable<Response<Void>> cancelarOrden(@Path("session_id") String sessionId, @Query("country_code") String countryCode);


    /**
     * Same path and body type as ComboService.generarOrden, so both interfaces reach one endpoint.
     */
    @POST("/v5/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Body OrderRequest request);


    /**
     * Takes the same OrderRequest type as generarOrden but posts to the cancel sub-path, and
     * answers with the same OrderResponse shape.
     */
    @POST("/v5/foods/orders/cancel")
    Observable<Response<OrderResponse>> cancelFoodsOrders(@Body OrderRequest request);


    @POST("/v5/purchases/bank_card")
    Observable<Response<CompraResponse>> pagoTarjetaBancaria(@Body CompraConTarjetaRequest request);

    /**
     * createClearOneOrder and clearOnePurchase use different request types; the first posts to the
     * orders sub-path, the second to the base paytpv path and returns a CompraResponse like the
     * other payment calls.
     */
    @POST("/v5/purchases/paytpv/orders")
    Observable<Response<ClearOneOrderResponse>> createClearOneOrder(@Body ClearOneOrderRequest request);

    @POST("/v5/purchases/paytpv")
    Observable<Response<CompraResponse>> clearOnePurchase(@Body ClearOnePurchaseRequest request);

    /**
     * The two generate_data/validate_data pairs here and below share request types: both generate
     * calls take a CompraRequest, and both validate calls take a RedsysPurchaseRequest and return
     * a CompraResponse.
     */
    @POST("/v5/purchases/redsys/generate_data")
    Observable<Response<CompraRedsysResponse>> createRedsysOrder(@Body CompraRequest request);

    @POST("/v5/purchases/redsys/validate_data")
    Observable<Response<CompraResponse>> redsysPurchase(@Body RedsysPurchaseRequest request);


    @POST("/v5/purchases/bizum/generate_data")
    Observable<Response<CompraBizumResponse>> createBizumOrder(@Body CompraRequest request);

    @POST("/v5/purchases/bizum/validate_data")
    Observable<Response<CompraResponse>> bizumPurchase(@Body RedsysPurchaseRequest request);




    @POST("/v5/purchases/paypal/order")
    Observable<Response<PayPalResponse>> getUrLPayPal(@Body PayPalRequest request);


    /**
     * The trailing slash is sent as part of the path, so this path differs from one written
     * without it.
     */
    @POST("/v5/purchases/paypal/")
    Observable<Response<CompraResponse>> pagoPayPal(@Body CompraPayPalRequest request);

    @POST("/v5/purchases/visa_checkout/decrypt")
    Observable<Response<DecryptVisaCheckoutResponse>> decryptVisaCheckout(@Body DecryptVisaCheckoutRequest request);

    @POST("/v5/purchases/visa_checkout")
    Observable<Response<CompraResponse>> pagoVisaCheckout(@Body PaymentVisaCheckoutRequest request);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path
     * instead of the host root. A 2xx body is parsed into the app's Error model.
     */
    @POST("v5/members/pinpoint/unregister_attributes")
    Observable<Response<com.ia.alimentoscinepolis.models.Error>> deleteUserAttributes(@Body UserAttributesRequest request);

    /**
     * Same path resolution rule, request type and body type as deleteUserAttributes.
     */
    @POST("v5/members/pinpoint/register_attributes")
    Observable<Response<com.ia.alimentoscinepolis.models.Error>> sendUserAttributes(@Body UserAttributesRequest request);


    /**** ANNUAL PASS *****/
    @POST("/v5/purchases/annual_pass/bank_card")
    Observable<Response<CompraResponse>> pagoPaseAnualTarjetaBancaria(@Body CompraConTarjetaRequest request);

    /**
     * The annual-pass calls reuse the request types of the regular bank card, PayPal and Visa
     * Checkout calls, so NetCompraEntity can swap endpoints on a flag without building a different
     * request.
     */
    @POST("/v5/purchases/annual_pass/paypal")
    Observable<Response<CompraResponse>> pagoPaseAnualPayPal(@Body CompraPayPalRequest request);

    @POST("/v5/purchases/annual_pass/visa_checkout")
    Observable<Response<CompraResponse>> pagoPaseAnualVisaCheckout(@Body PaymentVisaCheckoutRequest request);


    /**
     * A full URL in the annotation overrides the configured base URL for this call only. The two
     * booleans are sent as true or false query values.
     */
    @GET("https://api.cinemas.example/v5/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("country_code") String countryCode, @Query("cinemas") String cinemas, @Query("include_movies") boolean include_move, @Query("offset") boolean offset);

    /**
     * The Void body type means the status code is the only result.
     */
    @POST("/v5/members/loyalty/validate")
    Observable<Response<Void>> validaTarjeta(@Body ValidaTarjetaClubCinepolisRequest request);


}
