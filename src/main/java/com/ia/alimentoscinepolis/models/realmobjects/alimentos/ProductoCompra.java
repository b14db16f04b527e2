package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Tamanio;

/**
 * Product line of a stored purchase, kept as JSON inside CompraRealm.
 */
public class ProductoCompra extends BaseBean {

    private String name;
    private Tamanio tamanio;

    public String getName() {
        return name;
    }

    public Tamanio getTamanio() {
        return tamanio;
    }
}
