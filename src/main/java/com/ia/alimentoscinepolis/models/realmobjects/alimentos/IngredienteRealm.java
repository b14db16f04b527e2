/*
 * Realm copy of an Ingrediente, including its default and selected flags, so a restored cart keeps
 * which ingredients were chosen. It is built only by the copy constructor and read through
 * getters.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.models.Ingrediente;

import io.realm.RealmObject;

/**
 * Stored copy of an Ingrediente.
 */
public class IngredienteRealm extends RealmObject {

    private int idIngrediente;
    private int idCategoriaIngrediente;
    private String nombre;
    /**
     * Boxed, so an ingredient without a price is stored as null.
     */
    private Double precio;
    private String icono;
    /**
     * The getter for this field is isDefault(), not isIsDefault().
     */
    private boolean isDefault;
    private boolean selected;
    private String color;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public IngredienteRealm() {
    }

    public IngredienteRealm(Ingrediente ingrediente) {
        this.idIngrediente = ingrediente.getIdIngrediente();
        this.idCategoriaIngrediente = ingrediente.getIdCategoriaIngrediente();
        this.nombre = ingrediente.getNombre();
        this.precio = ingrediente.getPrecio();
        this.icono = ingrediente.getIcono();
        this.isDefault = ingrediente.isDefault();
        this.selected = ingrediente.isSelected();
        this.color = ingrediente.getColor();
    }

    public int getIdIngrediente() {
        return idIngrediente;
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public String getNombre() {
        return nombre;
    }

    public Double getPrecio() {
        return precio;
    }

    public String getIcono() {
        return icono;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getColor() {
        return color;
    }
}
