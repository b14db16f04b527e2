/*
 * One date's entry in a schedule: the date string and the formats with showtimes on that day,
 * filled by deserialization.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SchedulesDate extends BaseBean {

    private String date;
    private List<FormatShowTimesV2> formats;

    public String getDate() {
        return date;
    }

    public List<FormatShowTimesV2> getFormats() {
        return formats;
    }
}
