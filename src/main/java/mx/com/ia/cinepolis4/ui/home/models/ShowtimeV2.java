package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * One showtime of the schedules response. date is not sent by the server; the screens copy it
 * from the date entry the showtime belongs to.
 */
public class ShowtimeV2 extends BaseBean {

    @SerializedName("vista_id")
    private String vistaID;
    private int screen;
    private String datetime;
    @SerializedName("early_morning")
    private boolean isEarlyMorning;
    private String date;

    public String getVistaId() {
        return vistaID;
    }

    public void setVistaID(String vistaID) {
        this.vistaID = vistaID;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isEarlyMorning() {
        return isEarlyMorning;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
