package com.ia.alimentoscinepolis.ui.producto.sugerencias.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Bigger size offered in place of the one chosen, with its price and copy.
 */
public class Upsale extends BaseBean {

    private String nombreProducto;
    private String imagenProducto;
    private String claveCategoria;
    private int idTamanioUpsale;
    private String copyUpsale;
    private Double precioUpsale = 0d;

    public String getNombreProducto() {
        return nombreProducto;
    }

    public void setNombreProducto(String nombreProducto) {
        this.nombreProducto = nombreProducto;
    }

    public String getImagenProducto() {
        return imagenProducto;
    }

    public void setImagenProducto(String imagenProducto) {
        this.imagenProducto = imagenProducto;
    }

    public String getClaveCategoria() {
        return claveCategoria;
    }

    public void setClaveCategoria(String claveCategoria) {
        this.claveCategoria = claveCategoria;
    }

    public void setIdTamanioUpsale(int idTamanioUpsale) {
        this.idTamanioUpsale = idTamanioUpsale;
    }

    public String getCopyUpsale() {
        return copyUpsale;
    }

    public void setCopyUpsale(String copyUpsale) {
        this.copyUpsale = copyUpsale;
    }

    public Double getPrecioUpsale() {
        return precioUpsale;
    }

    public void setPrecioUpsale(double precioUpsale) {
        this.precioUpsale = precioUpsale;
    }
}
