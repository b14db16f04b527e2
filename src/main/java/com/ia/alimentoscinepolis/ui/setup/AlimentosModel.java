/*
 * Holds the setup screen's state that the presenter reads and writes across its asynchronous
 * callbacks. The fields carry a pending city and cinema to preselect, a purchase cinema id that
 * redirects the flow, the tickets that decide whether setup starts when the view attaches, the
 * server database version waiting to be saved, and the cinema being switched to.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class AlimentosModel extends BaseBean {

    /**
     * The presenter compares city with the stored "current.city" and cinema with each cinema's
     * vista id, then sets both to null once a match is saved. A non-null idVistaCinemaBuy sends
     * the presenter down the purchase path. databaseVersion holds the server version until a
     * download succeeds and it is written to preferences.
     */
    private String city, cinema, category, product, databaseVersion, idVistaCinemaBuy;
    /**
     * Set only on the normal listing path, when no purchase cinema id is present.
     */
    private List<Cinema> cinemas;
    private List<Delivery> boletosComprados;
    private TipoCompra tipoCompra;
    private Boletos boletos;
    /**
     * Set to true by the presenter when the local version already matches the server's, or after a
     * successful download.
     */
    private boolean isDataBaseDownloading;
    /**
     * Set by updateCinema. When non-null, onGetDatabase calls updateCategories instead of
     * showCategories. When no version is stored, it also takes precedence over the stored cinema
     * in onGetDatabaseVersion.
     */
    private Cinema cinemaToUpdate;
    private ConcessionDataResponse concessions;

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    /**
     * Exposes the idVistaCinemaBuy field under a shorter name.
     */
    public String getIdCinemaBuy() {
        return idVistaCinemaBuy;
    }

    public void setIdCinemaBuy(String idVistaCinemaBuy) {
        this.idVistaCinemaBuy = idVistaCinemaBuy;
    }

    public boolean isDataBaseDownloading() {
        return isDataBaseDownloading;
    }

    public void setDataBaseDownloading(boolean dataBaseDownloading) {
        isDataBaseDownloading = dataBaseDownloading;
    }

    public Cinema getCinemaToUpdate() {
        return cinemaToUpdate;
    }

    public void setCinemaToUpdate(Cinema cinemaToUpdate) {
        this.cinemaToUpdate = cinemaToUpdate;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }

    public void setDatabaseVersion(String databaseVersion) {
        this.databaseVersion = databaseVersion;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public ConcessionDataResponse getConcessions() {
        return concessions;
    }

    public void setConcessions(ConcessionDataResponse concessions) {
        this.concessions = concessions;
    }
}
