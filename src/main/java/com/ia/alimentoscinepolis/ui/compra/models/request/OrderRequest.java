/*
 * Builds an order request listing the products to buy and an optional delivery, tagged with the
 * country, session and order type under snake_case keys.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.DeliveryRequest;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;

import java.util.List;

public class OrderRequest extends BaseBean{
    @SerializedName("country_code") private String countryCode;
    @SerializedName("session_id") private String sessionID;
    @SerializedName("order_type") private String orderType;
    /**
     * Has no SerializedName, so products and delivery are sent under their field names; both stay
     * null until set.
     */
    private List<ProductToBuy> products;
    private DeliveryRequest delivery;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public DeliveryRequest getDelivery() {
        return delivery;
    }

    /**
     * Takes a Delivery but stores a new DeliveryRequest built from it, so the getter returns that
     * converted form rather than the object passed in.
     */
    public void setDelivery(Delivery delivery) {
        this.delivery = new DeliveryRequest(delivery);
    }

    public List<ProductToBuy> getProducts() {
        return products;
    }

    public void setProducts(List<ProductToBuy> products) {
        this.products = products;
    }

    /**
     * Returns an empty string when no order type has been set, so callers never get null from this
     * getter; the field itself can still be null.
     */
    public String getOrderType() {
        return orderType == null ? "" : orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
