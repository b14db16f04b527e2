/*
 * Holds the state of the products screen: the id, key and name of the category it was opened with,
 * and the id of one product to open directly.
 */
package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The category the screen was opened with, and the product to open by itself (null for none).
 */
public class ProductosModel extends BaseBean {

    private int idCategoria;
    private String claveCategoria;
    private String nombreCategoria;
    /**
     * Set from the fragment arguments and nulled through the fragment's clearProduct. A null value
     * means no product is opened directly.
     */
    private String idProduct;

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getClaveCategoria() {
        return claveCategoria;
    }

    public void setClaveCategoria(String claveCategoria) {
        this.claveCategoria = claveCategoria;
    }

    public String getNombreCategoria() {
        return nombreCategoria;
    }

    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }

    public String getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }
}
