package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import rx.Observable;

/**
 * Esta interfaz define los metodos para obtener las transacciones de combos de la aplicacion de aliemntos en cinepolis
 *
 */
public interface ComboEntity {
	/**
	 * Emits the response for the order request; CompraEntity declares the same call.
	 */
	Observable<OrderResponse> generarOrden(OrderRequest orderRequest);
}
