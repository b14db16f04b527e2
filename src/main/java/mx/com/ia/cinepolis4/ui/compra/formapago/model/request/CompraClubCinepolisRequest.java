/*
 * Request body that adds order_type to the ReservaRequest fields and starts with a fresh Device.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.ui.compra.models.Device;

public class CompraClubCinepolisRequest extends ReservaRequest {

    /**
     * Carries no Expose, so a Gson limited to exposed fields drops it.
     */
    @SerializedName("order_type")
    private String orderType;

    public CompraClubCinepolisRequest() {
        this.device = new Device();
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
