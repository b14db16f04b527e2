/*
 * Sends a SeatsRequest body and emits the seat data as a SeatsResponse Observable.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import rx.Observable;

public interface SeatsEntity {

    Observable<SeatsResponse> getSeats(SeatsRequest requestBody);
}
