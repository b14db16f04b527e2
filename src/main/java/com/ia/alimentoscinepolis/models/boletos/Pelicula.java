/*
 * Immutable movie data of a ticket purchase, set once in the constructor and read only through
 * getters.
 */
package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Modelo para la pelicula de los boletos
 */
public class Pelicula extends BaseBean {

    private int id;
    private String nombrePelicula;
    /**
     * The duration is kept as text as given, not as a number of minutes.
     */
    private String duracion;
    private String poster;

    public Pelicula(int id, String nombrePelicula, String duracion, String poster) {
        this.id = id;
        this.nombrePelicula = nombrePelicula;
        this.duracion = duracion;
        this.poster = poster;
    }

    public int getId() {
        return id;
    }

    public String getNombrePelicula() {
        return nombrePelicula;
    }

    public String getDuracion() {
        return duracion;
    }

    public String getPoster() {
        return poster;
    }
}
