/*
 * Request body for a tickets query serialized by Gson; each field is written under the snake_case
 * key named in its @SerializedName, and plain getters and setters let callers fill it.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.AppDynamics;

public class TicketsRequest extends BaseBean {
    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;
    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Serialized as a nested JSON object under folio, built from the Folios type's own fields.
     */
    @Expose
    @SerializedName("folio")
    private Folios folio;
    @Expose
    @SerializedName("cinema_type")
    private String cinemaType;
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Folios getFolio() {
        return folio;
    }

    public void setFolio(Folios folio) {
        this.folio = folio;
    }

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
