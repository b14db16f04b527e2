/*
 * Realm-persisted line of a stored food order, held in PedidoAlimentos.detalleAlimentos. It is
 * Serializable so it can travel with its order object.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One line of a stored food order: product text and its price.
 */
public class DetalleAlimentos extends RealmObject implements Serializable {

    private String foodNameDetail;
    /**
     * A primitive, so a line whose price was never set reads as 0.0.
     */
    private double foodPrice;

    public String getFoodNameDetail() {
        return foodNameDetail;
    }

    public void setFoodNameDetail(String foodNameDetail) {
        this.foodNameDetail = foodNameDetail;
    }

    public double getFoodPrice() {
        return foodPrice;
    }

    public void setFoodPrice(double foodPrice) {
        this.foodPrice = foodPrice;
    }
}
