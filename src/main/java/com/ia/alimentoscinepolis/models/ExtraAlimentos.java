/*
 * A paid extra for a product, either built empty and filled through setters or copied from its
 * stored Realm form.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtraAlimentosRealm;

/**
 * Paid extra that can be added to a product.
 */
public class ExtraAlimentos extends BaseBean {

    private int id;
    private String nombre;
    /**
     * Defaults to 0 so that getPrecio on an instance made with the empty constructor returns 0.0
     * and not null.
     */
    private Double precio = 0d;

    public ExtraAlimentos() {
    }

    /**
     * Copies id, name and price from the Realm object. The price is whatever that object returns,
     * so the 0 default no longer applies.
     */
    public ExtraAlimentos(ExtraAlimentosRealm extraAlimentosRealm) {
        this.id = extraAlimentosRealm.getId();
        this.nombre = extraAlimentosRealm.getNombre();
        this.precio = extraAlimentosRealm.getPrecio();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Double getPrecio() {
        return precio;
    }

    /**
     * Takes a primitive double, so this setter can never store null.
     */
    public void setPrecio(double precio) {
        this.precio = precio;
    }
}
