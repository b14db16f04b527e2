package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Showtimes of one format on one date. icon and nameFormat come from the matching
 * FormatShowTimeDetails and are set by the adapters.
 */
public class FormatShowTimesV2 extends BaseBean {

    @SerializedName("format_id")
    private int formatID;
    private String language;
    private List<ShowtimeV2> showtimes;
    private String icon;
    private String nameFormat;

    public int getFormatID() {
        return formatID;
    }

    public String getLanguage() {
        return language;
    }

    public List<ShowtimeV2> getShowtimes() {
        return showtimes;
    }

    public void setShowtimes(List<ShowtimeV2> showtimes) {
        this.showtimes = showtimes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }
}
