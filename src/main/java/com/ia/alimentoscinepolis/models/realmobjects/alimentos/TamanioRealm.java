/*
 * Realm copy of a Tamanio, written through the copy constructor. Tamanio's TamanioRealm
 * constructor turns it back into a Tamanio.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.models.Tamanio;

import io.realm.RealmObject;

/**
 * Stored copy of the size chosen for a product in the cart.
 */
public class TamanioRealm extends RealmObject {

    private int id;
    private int idUpsale;
    private String upsaleCopy;
    private String icono;
    private String nombre;
    /**
     * Copied as is, so a size with no price stays null. Producto then keeps its catalogue price
     * for that line.
     */
    private Double precio;
    private boolean esDefault;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public TamanioRealm() {
    }

    /**
     * precioIngrediente is not stored, so the surcharge shown next to a size is lost when the cart
     * is saved.
     */
    public TamanioRealm(Tamanio tamanio) {
        this.id = tamanio.getId();
        this.idUpsale = tamanio.getIdUpsale();
        this.upsaleCopy = tamanio.getUpsaleCopy();
        this.icono = tamanio.getIcono();
        this.nombre = tamanio.getNombre();
        this.precio = tamanio.getPrecio();
        this.esDefault = tamanio.isEsDefault();
    }

    public int getId() {
        return id;
    }

    public int getIdUpsale() {
        return idUpsale;
    }

    public String getUpsaleCopy() {
        return upsaleCopy;
    }

    public String getIcono() {
        return icono;
    }

    public String getNombre() {
        return nombre;
    }

    public Double getPrecio() {
        return precio;
    }

    public boolean isEsDefault() {
        return esDefault;
    }
}
