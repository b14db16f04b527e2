/*
 * Realm entity holding delivery details for a food order: cinema, movie, showing, hall, seat,
 * delivery time, the showing time in its original format and the poster. Values enter only through
 * the Delivery constructor, because the class exposes getters but no public setters. The
 * no-argument constructor leaves every field null. getSala is the one getter that reshapes its
 * value; the others return what was stored.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.realm.RealmObject;
import io.realm.com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DatosEntregaRealm extends RealmObject
        implements com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxyInterface {

    private String idCinema;
    private String nombreCinema;
    private String idPelicula;
    private String nombrePelicula;
    private String idFuncion;
    private String horaFuncion;
    private String sala;
    private String asiento;
    private String horaEntrega;
    /**
     * Kept next to horaFuncion; both come straight from Delivery, and neither is converted here.
     */
    private String horaFuncionOriginalFormat;
    private String posterMovie;

    /**
     * Leaves every field null; the getters other than getSala then return null, and getSala needs
     * a stored hall first.
     */
    public DatosEntregaRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies each Delivery value as is; the hall comes from getNumeroSala and the poster from
     * getPoster, stored under sala and posterMovie.
     */
    public DatosEntregaRealm(Delivery delivery) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idCinema(delivery.getIdCinema());
        realmSet$nombreCinema(delivery.getNombreCinema());
        realmSet$idPelicula(delivery.getIdPelicula());
        realmSet$nombrePelicula(delivery.getNombrePelicula());
        realmSet$idFuncion(delivery.getIdFuncion());
        realmSet$horaFuncion(delivery.getHoraFuncion());
        realmSet$sala(delivery.getNumeroSala());
        realmSet$asiento(delivery.getAsiento());
        realmSet$horaEntrega(delivery.getHoraEntrega());
        realmSet$horaFuncionOriginalFormat(delivery.getHoraFuncionOriginalFormat());
        realmSet$posterMovie(delivery.getPoster());
    }

    public String getIdCinema() {
        return realmGet$idCinema();
    }

    public String getNombreCinema() {
        return realmGet$nombreCinema();
    }

    public String getIdPelicula() {
        return realmGet$idPelicula();
    }

    public String getNombrePelicula() {
        return realmGet$nombrePelicula();
    }

    public String getIdFuncion() {
        return realmGet$idFuncion();
    }

    public String getHoraFuncion() {
        return realmGet$horaFuncion();
    }

    /**
     * Removes every occurrence of the case-sensitive text "Sala" and trims spaces, so "Sala 7"
     * gives "7", "Sala" alone gives "" and "SALA 4" comes back unchanged. The stored value keeps
     * its prefix, only the returned copy is stripped, and it must be non-null.
     */
    public String getSala() {
        return realmGet$sala().replace("Sala", "").trim();
    }

    public String getAsiento() {
        return realmGet$asiento();
    }

    public String getHoraEntrega() {
        return realmGet$horaEntrega();
    }

    public String getHoraFuncionOriginalFormat() {
        return realmGet$horaFuncionOriginalFormat();
    }

    public String getPosterMovie() {
        return realmGet$posterMovie();
    }

    /**
     * Realm's generated proxy overrides these accessors for managed objects; on an unmanaged
     * instance they read and write the fields directly.
     */
    @Override
    public String realmGet$asiento() {
        return asiento;
    }

    @Override
    public String realmGet$horaEntrega() {
        return horaEntrega;
    }

    @Override
    public String realmGet$horaFuncion() {
        return horaFuncion;
    }

    @Override
    public String realmGet$horaFuncionOriginalFormat() {
        return horaFuncionOriginalFormat;
    }

    @Override
    public String realmGet$idCinema() {
        return idCinema;
    }

    @Override
    public String realmGet$idFuncion() {
        return idFuncion;
    }

    @Override
    public String realmGet$idPelicula() {
        return idPelicula;
    }

    @Override
    public String realmGet$nombreCinema() {
        return nombreCinema;
    }

    @Override
    public String realmGet$nombrePelicula() {
        return nombrePelicula;
    }

    @Override
    public String realmGet$posterMovie() {
        return posterMovie;
    }

    @Override
    public String realmGet$sala() {
        return sala;
    }

    @Override
    public void realmSet$asiento(String asiento) {
        this.asiento = asiento;
    }

    @Override
    public void realmSet$horaEntrega(String horaEntrega) {
        this.horaEntrega = horaEntrega;
    }

    @Override
    public void realmSet$horaFuncion(String horaFuncion) {
        this.horaFuncion = horaFuncion;
    }

    @Override
    public void realmSet$horaFuncionOriginalFormat(String horaFuncionOriginalFormat) {
        this.horaFuncionOriginalFormat = horaFuncionOriginalFormat;
    }

    @Override
    public void realmSet$idCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    @Override
    public void realmSet$idFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    @Override
    public void realmSet$idPelicula(String idPelicula) {
        this.idPelicula = idPelicula;
    }

    @Override
    public void realmSet$nombreCinema(String nombreCinema) {
        this.nombreCinema = nombreCinema;
    }

    @Override
    public void realmSet$nombrePelicula(String nombrePelicula) {
        this.nombrePelicula = nombrePelicula;
    }

    @Override
    public void realmSet$posterMovie(String posterMovie) {
        this.posterMovie = posterMovie;
    }

    @Override
    public void realmSet$sala(String sala) {
        this.sala = sala;
    }
}
