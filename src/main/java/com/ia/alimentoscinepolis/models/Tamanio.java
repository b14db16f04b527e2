/*
 * Holds one size option of a product, created either empty or from its stored TamanioRealm copy.
 * precio is a boxed Double that may stay null, and Producto.getPrecioSencillo checks for that
 * before using it in place of the product price.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.TamanioRealm;

/**
 * Size of a product. precioIngrediente is the surcharge of the selected ingredients, shown next to
 * the size price.
 */
public class Tamanio extends BaseBean {

    private int id;
    private int idUpsale;
    private String upsaleCopy;
    private String icono;
    private String nombre;
    /**
     * Null until it is set, either by the empty constructor or when the stored copy has no price.
     */
    private Double precio;
    /**
     * Starts at zero and is not copied from TamanioRealm, so a restored size shows no ingredient
     * surcharge until setPrecioIngrediente is called.
     */
    private Double precioIngrediente = 0d;
    private boolean esDefault;

    public Tamanio() {
    }

    /**
     * Copies every stored field. precioIngrediente keeps its default of zero because TamanioRealm
     * does not store it.
     */
    public Tamanio(TamanioRealm tamanioRealm) {
        this.id = tamanioRealm.getId();
        this.idUpsale = tamanioRealm.getIdUpsale();
        this.upsaleCopy = tamanioRealm.getUpsaleCopy();
        this.icono = tamanioRealm.getIcono();
        this.nombre = tamanioRealm.getNombre();
        this.precio = tamanioRealm.getPrecio();
        this.esDefault = tamanioRealm.isEsDefault();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUpsale() {
        return idUpsale;
    }

    public void setIdUpsale(int idUpsale) {
        this.idUpsale = idUpsale;
    }

    public String getUpsaleCopy() {
        return upsaleCopy;
    }

    public void setUpsaleCopy(String upsaleCopy) {
        this.upsaleCopy = upsaleCopy;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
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
     * Takes a primitive, so this setter can never put precio back to null.
     */
    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public Double getPrecioIngrediente() {
        return precioIngrediente;
    }

    public void setPrecioIngrediente(double precioIngrediente) {
        this.precioIngrediente = precioIngrediente;
    }

    public boolean isEsDefault() {
        return esDefault;
    }

    public void setEsDefault(boolean esDefault) {
        this.esDefault = esDefault;
    }
}
