/*
 * Reservation request that adds one field, an order type, which Gson writes as order_type next to
 * every field inherited from ReservaRequest.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;

public class CompraCinecashRequest extends ReservaRequest {

    @SerializedName("order_type")
    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
