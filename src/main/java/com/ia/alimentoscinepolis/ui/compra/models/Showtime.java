/*
 * One screening: its id, screen number, date-time text and early-morning flag. The flag is read
 * from the JSON key "early_morning".
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class Showtime extends BaseBean {

    /**
     * Compared with equals in FormatShowTimes.containsShowtime to locate a showtime.
     */
    @SerializedName("vista_id")
    private String vistaID;
    private int screen;
    private String datetime;
    @SerializedName("early_morning")
    private boolean isEarlyMorning;

    public String getVistaId() {
        return vistaID;
    }

    public int getScreen() {
        return screen;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setEarlyMorning(boolean earlyMorning) {
        isEarlyMorning = earlyMorning;
    }

    public boolean isEarlyMorning() {
        return isEarlyMorning;
    }
}
