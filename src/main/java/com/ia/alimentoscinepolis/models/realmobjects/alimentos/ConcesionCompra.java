/*
 * Concession line read by Gson. item_id maps to itemId, and the other fields use their own names
 * as JSON keys. There are no setters, so values arrive only through deserialisation.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Concession line of a stored purchase, kept as JSON inside CompraRealm.
 */
public class ConcesionCompra extends BaseBean {

    @SerializedName("item_id")
    private String itemId;
    private int quantity;
    private String name;
    private String description;

    public String getItemId() {
        return itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
