/*
 * Mutable bean for one combo category entry, holding product, category and size ids, a quantity, a
 * copy text, a selection flag and the chosen product. It has no logic of its own; each accessor
 * reads or writes exactly one field.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;

public class CategoriaCombo extends BaseBean {

    private int idProducto;
    private int idCategoriaCombo;
    private int cantidad;
    private int idTamanio;
    private String copy;
    /**
     * Starts false; its accessors are isSelected and setSelected rather than names built from the
     * field.
     */
    private boolean isSelected;
    /**
     * Null until setProductoSeleccionado is called; the reference is stored as given, so later
     * changes to that Producto are seen here too.
     */
    private Producto productoSeleccionado;

    public int getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(int idProducto) {
        this.idProducto = idProducto;
    }

    public int getIdCategoriaCombo() {
        return idCategoriaCombo;
    }

    public void setIdCategoriaCombo(int idCategoriaCombo) {
        this.idCategoriaCombo = idCategoriaCombo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public int getIdTamanio() {
        return idTamanio;
    }

    public void setIdTamanio(int idTamanio) {
        this.idTamanio = idTamanio;
    }

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Producto getProductoSeleccionado() {
        return productoSeleccionado;
    }

    public void setProductoSeleccionado(Producto productoSeleccionado) {
        this.productoSeleccionado = productoSeleccionado;
    }
}
