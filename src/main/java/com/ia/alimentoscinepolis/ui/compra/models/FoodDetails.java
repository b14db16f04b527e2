/*
 * Holds a food item's name and price. They default to an empty string and zero, so a fresh
 * instance never returns a null name.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class FoodDetails extends BaseBean {
    private String foodNameDetail = "";
    /**
     * Kept as a double, so amounts carry floating-point rounding.
     */
    private double foodPrice = 0;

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
