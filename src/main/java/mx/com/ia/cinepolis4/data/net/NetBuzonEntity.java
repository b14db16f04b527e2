/*
 * Sends buzon form data through the Retrofit BuzonService and adapts its Response-wrapped
 * Observable to a plain result: a 2xx emits the body, which may be null, and any other status
 * becomes an error built by ResponseUtils.processErrorResponse.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.BuzonService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import rx.Observable;

public class NetBuzonEntity
        implements BuzonEntity {

    private BuzonService service;

    public NetBuzonEntity(BuzonService service) {
        this.service = service;
    }

    @Override
    public Observable<BuzonResponse> sendInfoBuzon(BuzonRequest params) {
        // Network failures from the service Observable skip this lambda and reach the subscriber
        // unchanged; only the HTTP status decides the branch here.
        return service.sendInfoBuzon(params)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
