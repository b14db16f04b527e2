/*
 * Bean holding two strings, a cinema type and a screen, with plain getters and setters.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class AppDynamics extends BaseBean {
    /**
     * Read from and written to JSON under the key cinema_type, while screen keeps its field name
     * as its key.
     */
    @SerializedName("cinema_type")
    private String cinemaType;
    private String screen;

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
