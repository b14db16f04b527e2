/*
 * One schedule date holding its formats. containsShowtime reports whether any format lists the
 * given showtime id.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class SchedulesDate extends BaseBean {

    private List<FormatShowTimes> formats;
    private String date;

    public List<FormatShowTimes> getFormats() {
        return formats;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns false for an empty formats list and stops at the first match.
     */
    public boolean containsShowtime(String showtimeId) {
        for (FormatShowTimes format : formats) {
            if (format.containsShowtime(showtimeId)) {
                return true;
            }
        }
        return false;
    }


}
