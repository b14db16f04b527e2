/*
 * Immutable showtime of a ticket purchase. The id, the date-and-time text and the screen number
 * are fixed in the constructor, and there are no setters.
 */
package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Modelo para la funcion de los boletos
 */
public class Funcion extends BaseBean {

    private String idFuncion;
    /**
     * Kept as text exactly as passed in. No date parsing happens here.
     */
    private String fechaHora;
    private int sala;

    public Funcion(String idFuncion, String fechaHora, int sala) {
        this.idFuncion = idFuncion;
        this.fechaHora = fechaHora;
        this.sala = sala;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getFechaHora() {
        return fechaHora;
    }

    public int getSala() {
        return sala;
    }
}
