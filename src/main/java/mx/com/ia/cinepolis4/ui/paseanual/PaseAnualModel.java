/*
 * Serializable state of the annual pass screen: the showtime context it was opened with (ids,
 * format name and details) and the pass.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import java.io.Serializable;

import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

/**
 * A null showtime id means the pass is added from the profile, not during a ticket purchase.
 */
public class PaseAnualModel implements Serializable {

    private String showtimeId;
    private String cinemaId;
    private String formatName;
    private ShowtimeDetails showtimeDetails;
    /**
     * Has a getter but no setter, so nothing in this class assigns it; a new model reads null
     * here.
     */
    private PaseAnual paseAnual;

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public PaseAnual getPaseAnual() {
        return paseAnual;
    }
}
