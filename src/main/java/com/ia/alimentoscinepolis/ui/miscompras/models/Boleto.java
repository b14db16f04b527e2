package com.ia.alimentoscinepolis.ui.miscompras.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * One ticket line of a purchase, e.g. "Adulto (2)".
 */
public class Boleto extends BaseBean {

    private String description;

    public String getDescription() {
        return description;
    }
}
