/*
 * Sends a mailbox request and emits the service's BuzonResponse as an RxJava Observable.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import rx.Observable;

public interface BuzonEntity {

    Observable<BuzonResponse> sendInfoBuzon(BuzonRequest params);
}
