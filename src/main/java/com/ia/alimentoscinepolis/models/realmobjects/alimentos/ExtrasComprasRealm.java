/*
 * Realm record of the receipt data of a card payment. Every field is text, filled once through the
 * full constructor and then read through getters only.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import io.realm.RealmObject;

/**
 * Stored receipt extras of a card payment, looked up by id.
 */
public class ExtrasComprasRealm extends RealmObject {

    private String id;
    private String numeroOrden;
    private String nombreUsuario;
    /**
     * Stored exactly as the caller passes it; this class does no masking.
     */
    private String pan;
    private String fechaYHora;
    /**
     * The authorised amount is kept as text, so no arithmetic is done on it here.
     */
    private String importeAutorizado;
    /**
     * All receipt extras share this one string field.
     */
    private String extras;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ExtrasComprasRealm() {
    }

    public ExtrasComprasRealm(String id, String numeroOrden, String nombreUsuario, String pan, String fechaYHora,
                              String importeAutorizado, String extras) {
        this.id = id;
        this.numeroOrden = numeroOrden;
        this.nombreUsuario = nombreUsuario;
        this.pan = pan;
        this.fechaYHora = fechaYHora;
        this.importeAutorizado = importeAutorizado;
        this.extras = extras;
    }

    public String getId() {
        return id;
    }

    public String getNumeroOrden() {
        return numeroOrden;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public String getPan() {
        return pan;
    }

    public String getFechaYHora() {
        return fechaYHora;
    }

    public String getImporteAutorizado() {
        return importeAutorizado;
    }

    public String getExtras() {
        return extras;
    }
}
