package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Food order created on the server: the session the payment refers to and the delivery types the
 * order allows.
 */
public class OrderResponse extends BaseBean {

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("delivery_types")
    private List<String> deliveryTypes;

    public String getSessionID() {
        return sessionID;
    }

    public List<String> getDeliveryTypes() {
        return deliveryTypes;
    }
}
