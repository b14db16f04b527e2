/*
 * Holds the details of one extra purchase as strings: id, order number, user name, pan, date and
 * time, authorized amount and extras. It is built either from an ExtrasComprasRealm, copying each
 * value across, or from the seven values directly. After that it changes only through its setters.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm;

public class ExtraCompras extends BaseBean {

    private String id;
    private String numeroOrden;
    private String nombreUsuario;
    private String pan;
    private String fechaYHora;
    /**
     * Kept as text rather than a number, so any parsing or formatting is left to whoever reads it.
     */
    private String importeAutorizado;
    private String extras;

    /**
     * Copies all seven values out of the stored object, so later setter calls on either object do
     * not change the other.
     */
    public ExtraCompras(ExtrasComprasRealm extrasComprasRealm) {
        this.id = extrasComprasRealm.getId();
        this.numeroOrden = extrasComprasRealm.getNumeroOrden();
        this.nombreUsuario = extrasComprasRealm.getNombreUsuario();
        this.pan = extrasComprasRealm.getPan();
        this.fechaYHora = extrasComprasRealm.getFechaYHora();
        this.importeAutorizado = extrasComprasRealm.getImporteAutorizado();
        this.extras = extrasComprasRealm.getExtras();

    }

    /**
     * The argument order matches the field order. Because all seven are strings, swapping two
     * still compiles but stores values in the wrong fields.
     */
    public ExtraCompras(String id, String numeroOrden, String nombreUsuario, String pan, String fechaYHora, String importeAutorizado, String extras) {
        this.id = id;
        this.numeroOrden = numeroOrden;
        this.nombreUsuario = nombreUsuario;
        this.pan = pan;
        this.fechaYHora = fechaYHora;
        this.importeAutorizado = importeAutorizado;
        this.extras = extras;
    }

    public String getNumeroOrden() {
        return numeroOrden;
    }

    public void setNumeroOrden(String numeroOrden) {
        this.numeroOrden = numeroOrden;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getFechaYHora() {
        return fechaYHora;
    }

    public void setFechaYHora(String fechaYHora) {
        this.fechaYHora = fechaYHora;
    }

    public String getImporteAutorizado() {
        return importeAutorizado;
    }

    public void setImporteAutorizado(String importeAutorizado) {
        this.importeAutorizado = importeAutorizado;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
