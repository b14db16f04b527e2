package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A projection format of the schedules response (2D, 3D, IMAX...), with its icon path.
 */
public class FormatShowTimeDetails extends BaseBean {

    private int id;
    private String name;
    @SerializedName("display_name")
    private String displayName;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIcon() {
        return icon;
    }
}
