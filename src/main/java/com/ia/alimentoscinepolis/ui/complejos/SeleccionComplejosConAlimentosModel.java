/*
 * Holds the presenter's state for cinema selection: the cinemas listed, the cinema whose database
 * is being checked, and the server version waiting on a successful download.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

public class SeleccionComplejosConAlimentosModel extends BaseBean {

    private List<Cinema> cinemas;
    /**
     * Set by the presenter's getDatabase before the version request, and read by both response
     * callbacks.
     */
    private Cinema cinemaSelected;
    /**
     * Kept only in memory until a download succeeds; then the presenter writes it to preferences.
     */
    private String databaseVersion;

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public Cinema getCinemaSelected() {
        return cinemaSelected;
    }

    public void setCinemaSelected(Cinema cinemaSelected) {
        this.cinemaSelected = cinemaSelected;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }
}
