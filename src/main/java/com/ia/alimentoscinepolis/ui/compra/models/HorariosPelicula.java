/*
 * Holds a film's schedule entry: a time string, its Date and a list of SalasFunciones. None of the
 * fields carry @SerializedName, so any Gson mapping uses the field names.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.Date;
import java.util.List;

public class HorariosPelicula extends BaseBean {

    private String horario;
    /**
     * Kept separately from horario. Nothing here keeps the two in agreement.
     */
    private Date dateMovie;
    private List<SalasFunciones> salasFunciones;

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public List<SalasFunciones> getSalasFunciones() {
        return salasFunciones;
    }

    public void setSalasFunciones(List<SalasFunciones> salasFunciones) {
        this.salasFunciones = salasFunciones;
    }

    public Date getDateMovie() {
        return dateMovie;
    }

    public void setDateMovie(Date dateMovie) {
        this.dateMovie = dateMovie;
    }
}
