/*
 * An ingredient, feature or complement of a product, either built empty and set field by field or
 * copied in full from its Realm form. The flags isDefault and selected are kept apart, so a caller
 * can tell what a product starts with from what the user has chosen.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm;

/**
 * Ingredient, feature or complement of a product; the three share this shape.
 */
public class Ingrediente extends BaseBean {

    private int idIngrediente;
    private int idCategoriaIngrediente;
    private String nombre;
    /**
     * Starts at 0, so an Ingrediente built with the empty constructor reports a price of 0.0 and
     * not null.
     */
    private Double precio = 0d;
    private String icono;
    /**
     * Marks an ingredient that belongs to the product as it comes.
     */
    private boolean isDefault;
    /**
     * The user's current choice, which is separate from isDefault.
     */
    private boolean selected;
    private String color;

    public Ingrediente() {
    }

    /**
     * Copies all eight fields, including selected, so a stored choice comes back along with the
     * ingredient.
     */
    public Ingrediente(IngredienteRealm ingredienteRealm) {
        this.idIngrediente = ingredienteRealm.getIdIngrediente();
        this.idCategoriaIngrediente = ingredienteRealm.getIdCategoriaIngrediente();
        this.nombre = ingredienteRealm.getNombre();
        this.precio = ingredienteRealm.getPrecio();
        this.icono = ingredienteRealm.getIcono();
        this.isDefault = ingredienteRealm.isDefault();
        this.selected = ingredienteRealm.isSelected();
        this.color = ingredienteRealm.getColor();
    }

    public int getIdIngrediente() {
        return idIngrediente;
    }

    public void setIdIngrediente(int idIngrediente) {
        this.idIngrediente = idIngrediente;
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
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
     * Takes a primitive double, so the price cannot be set to null here.
     */
    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The setter is named setDefault and the field isDefault, which matches isDefault() as the
     * getter.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
