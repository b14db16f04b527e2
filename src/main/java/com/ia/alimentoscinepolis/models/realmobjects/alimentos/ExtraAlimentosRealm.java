/*
 * Realm copy of an ExtraAlimentos, made by the copy constructor. Producto's ProductoRealm
 * constructor turns it back into an ExtraAlimentos.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.models.ExtraAlimentos;

import io.realm.RealmObject;

/**
 * Stored copy of an extra chosen for a product in the cart.
 */
public class ExtraAlimentosRealm extends RealmObject {

    private int id;
    private String nombre;
    /**
     * Boxed, so a missing price is stored as null rather than zero.
     */
    private Double precio;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ExtraAlimentosRealm() {
    }

    public ExtraAlimentosRealm(ExtraAlimentos extraAlimentos) {
        this.id = extraAlimentos.getId();
        this.nombre = extraAlimentos.getNombre();
        this.precio = extraAlimentos.getPrecio();
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public Double getPrecio() {
        return precio;
    }
}
