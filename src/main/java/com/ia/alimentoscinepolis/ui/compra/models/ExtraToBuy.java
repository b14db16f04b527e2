/*
 * Copies id, name and price from an ExtraAlimentos, serialized as extra_id, name and price.
 * Quantity is set separately and stays 0 until setQuantity is called.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;

/**
 * Extra of a cart line as the order request sends it.
 */
public class ExtraToBuy extends BaseBean {

    @SerializedName("extra_id")
    private int extraID;
    private String name;
    private double price;
    private int quantity;

    public ExtraToBuy(ExtraAlimentos extraAlimentos) {
        this.extraID = extraAlimentos.getId();
        this.name = extraAlimentos.getNombre();
        this.price = extraAlimentos.getPrecio();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
