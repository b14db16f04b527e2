/*
 * Adapts ComboService to the ComboEntity contract. It unwraps Retrofit responses so that
 * subscribers get the OrderResponse body on a 2xx status, or an error built by
 * ResponseUtils.processErrorResponse otherwise.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.ComboService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import rx.Observable;

public class NetComboEntity implements ComboEntity {

    private ComboService comboService;


    public NetComboEntity(ComboService comboService) {
        this.comboService = comboService;
    }


    @Override
    public Observable<OrderResponse> generarOrden(OrderRequest request) {
        return comboService.generarOrden(request).flatMap(response -> {
            // A 2xx status emits the parsed body; any other status becomes a stream error, so
            // callers handle failures in onError.
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }
}
