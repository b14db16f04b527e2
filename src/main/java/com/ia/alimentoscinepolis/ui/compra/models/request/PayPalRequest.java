/*
 * Body for the PayPal request: a total amount, a list of product lines and an AppDynamics object,
 * each set by the caller and serialized by Gson under amount, products and app_dynamics. Producto
 * is one line with its name, description, price and quantity.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.AppDynamics;

import java.util.List;

/**
 * Asks for the PayPal page of an order. Amounts and prices are in hundredths.
 */
public class PayPalRequest extends BaseBean {

    /**
     * Hundredths as an int, so 125.50 is sent as 12550; nothing here derives it from the products.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("products")
    private List<Producto> productos;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public static class Producto extends BaseBean {

        @SerializedName("product")
        private String product;

        @SerializedName("description")
        private String description;

        /**
         * Same unit as amount, so 45.00 becomes 4500.
         */
        @SerializedName("price")
        private int price;

        @SerializedName("quantity")
        private int quantity;

        public void setProduct(String product) {
            this.product = product;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
