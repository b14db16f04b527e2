package mx.com.ia.cinepolis4.ui.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings of a city, saved with the chosen city under "current.city.settings".
 */
public class CitySettings implements Serializable {

    @SerializedName("has_food_sales")
    private boolean hasFoodSales;

    public void setHasFoodSales(boolean hasFoodSales) {
        this.hasFoodSales = hasFoodSales;
    }
}
