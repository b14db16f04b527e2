/*
 * Same shape as SeatsEntity, and the method is also named getSeats, but it uses the seat-selection
 * request and response types.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Observable;

public interface SeatsSelectEntity {

    Observable<SeatsSelectResponse> getSeats(SeatsSelectRequest requestBody);
}
