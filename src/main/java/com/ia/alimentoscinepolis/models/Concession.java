/*
 * A concession item read by Gson from a name key and a quantity key.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Concession item bought together with the tickets.
 */
public class Concession extends BaseBean {

    @SerializedName("name")
    private String name;

    /**
     * Stays 0 when the JSON has no quantity key.
     */
    @SerializedName("quantity")
    private int quantity;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }
}
