/*
 * Holds the state the categories screen passes along to product browsing: purchase type, tickets,
 * concessions and bought deliveries. It also holds the requested category and product ids. The
 * fragment fills it from its arguments, then records in hasCategory and category whether the
 * requested id matched a loaded category.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class CategoriasModel extends BaseBean {

    private TipoCompra tipoCompra;
    private Boletos boletos;
    private ConcessionDataResponse concessions;
    private List<Delivery> boletosComprados;
    /**
     * True only after getIdCategory found a category whose id equals the parsed idCategory.
     */
    private boolean hasCategory;
    /**
     * Kept as text because it comes from the arguments; it is parsed to int only when matched, and
     * set to null after a category opens.
     */
    private String idCategory;
    private String idProduct;
    private Categoria category;
    private Producto product;

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public boolean isHasCategory() {
        return hasCategory;
    }

    public void setHasCategory(boolean hasCategory) {
        this.hasCategory = hasCategory;
    }

    public String getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public Categoria getCategory() {
        return category;
    }

    public void setCategory(Categoria category) {
        this.category = category;
    }

    public Producto getProduct() {
        return product;
    }

    public void setProduct(Producto product) {
        this.product = product;
    }

    public ConcessionDataResponse getConcessions() {
        return concessions;
    }

    public void setConcessions(ConcessionDataResponse concessions) {
        this.concessions = concessions;
    }
}
