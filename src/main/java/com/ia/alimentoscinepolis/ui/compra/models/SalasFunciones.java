package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Screen of one showtime within a time slot.
 */
public class SalasFunciones extends BaseBean {

    private String idFuncion;
    private String sala;

    public void setIdFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }
}
