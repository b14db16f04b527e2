/*
 * Request body that adds purchase_number and order_type to the ReservaRequest fields; both carry
 * Expose, so a Gson limited to exposed fields keeps them while dropping the inherited appDynamics.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentZenrorenRequest extends ReservaRequest {
    @SerializedName("purchase_number")
    @Expose
    private String purchaseNumber;
    @Expose
    @SerializedName("order_type")
    private String orderType;

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
