package com.ia.alimentoscinepolis.base;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * Esta clase sirve de base para todos los objetos del tipo Modelo de la aplicacion, en ella se debe agregar todo lo comun
 * a todos los modelos(si lo hubiera)
 */
public abstract class BaseBean implements Serializable {

    @Override
    public String toString() {
        // Builds a new Gson on every call and prints all non-transient fields of the subclass as
        // JSON.
        return new GsonBuilder().create().toJson(this);
    }
}
