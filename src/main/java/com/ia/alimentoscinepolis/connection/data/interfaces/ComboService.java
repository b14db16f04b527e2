/*
 * Retrofit interface with a single call that POSTs an OrderRequest to the foods orders endpoint
 * and returns the raw Response, so the caller checks the status itself.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ComboService {

    @POST("/v5/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Body OrderRequest request);

}
