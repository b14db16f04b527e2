/*
 * Ingredient category holding its full ingredient list, the chosen subset, and three ways to price
 * that subset. It is built empty or from a CategoriaIngredienteRealm, and setIngredientes then
 * seeds the chosen list with the default ingredients. The price getters read only
 * ingredientesSeleccionados, and getPrecioParaAgregarCrepaDulce depends on its order, which
 * sortSelectedIngredients sets.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoriaIngrediente extends BaseBean {
    private int idCategoriaIngrediente;
    private String nombre;
    private int cantidad;
    private String descripcion;

    private List<Ingrediente> ingredientes;
    /**
     * Both constructors create this list empty; the price getters still check for null because
     * setIngredientesSeleccionados can store one.
     */
    private List<Ingrediente> ingredientesSeleccionados;

    public CategoriaIngrediente() {
        this.ingredientesSeleccionados = new ArrayList<>();
    }

    /**
     * Copies the id, name, description and both ingredient lists, wrapping each stored ingredient
     * in a new Ingrediente; cantidad is not copied and stays 0.
     */
    public CategoriaIngrediente(CategoriaIngredienteRealm categoriaIngredienteRealm) {
        setIdCategoriaIngrediente(categoriaIngredienteRealm.getIdCategoriaIngrediente());
        setNombre(categoriaIngredienteRealm.getNombre());
        setDescripcion(categoriaIngredienteRealm.getDescripcion());

        this.ingredientes = new ArrayList<>();
        for(IngredienteRealm ingredienteRealm : categoriaIngredienteRealm.getIngredientes()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            this.ingredientes.add(ingrediente);
        }

        this.ingredientesSeleccionados = new ArrayList<>();
        for(IngredienteRealm ingredienteRealm : categoriaIngredienteRealm.getIngredientesSeleccionados()) {
            Ingrediente ingrediente = new Ingrediente(ingredienteRealm);
            this.ingredientesSeleccionados.add(ingrediente);
        }
    }

    public int getIdCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public List<Ingrediente> getIngredientes() {
        return ingredientes;
    }

    /**
     * Stores the list and appends each default ingredient to the chosen list without clearing it
     * first, so a second call adds every default again. Example: [A, B, C] with A and C default
     * leaves a fresh object's chosen list as [A, C].
     */
    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.ingredientes = ingredientes;
        for(Ingrediente ingrediente : ingredientes) {
            if(ingrediente.isDefault()) {
                this.ingredientesSeleccionados.add(ingrediente);
            }
        }
    }

    public List<Ingrediente> getIngredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    /**
     * Sorts the chosen list in place by price, highest first, because p2 is compared to p1.
     * Example: prices 5, 20 and 8 become 20, 8 and 5.
     */
    public void sortSelectedIngredients() {
        Collections.sort(ingredientesSeleccionados, (p1, p2) -> p2.getPrecio().compareTo(p1.getPrecio()));
    }

    public void setIngredientesSeleccionados(List<Ingrediente> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    /**
     * Adds up the price of every chosen ingredient; an empty or null list gives 0. Example: 10, 15
     * and 5 give 30.
     */
    public Double getPrecioParaAgregar() {
        Double precioParaAgregar = 0d;
        if(ingredientesSeleccionados != null) {
            for(Ingrediente ingrediente : ingredientesSeleccionados) {
                precioParaAgregar = precioParaAgregar + ingrediente.getPrecio();
            }
        }
        return precioParaAgregar;
    }

    /**
     * Returns the highest chosen price rather than a sum; it starts from 0, so an empty list gives
     * 0. Example: 10, 25 and 15 give 25.
     */
    public Double getPrecioParaAgregarPalomitas() {
        Double precioParaAgregar = 0d;
        if (ingredientesSeleccionados != null) {
            for (int i = 0; i < ingredientesSeleccionados.size(); i++) {
                Double precioActual = ingredientesSeleccionados.get(i).getPrecio();
                if (precioActual >= precioParaAgregar) {
                    precioParaAgregar = precioActual;
                }
            }
        }
        return precioParaAgregar;
    }

    /**
     * Sums every chosen price except the first in list order, so a list of one or none gives 0.
     * Example: 20, 5 and 8 give 13. After sortSelectedIngredients, the item skipped is the most
     * expensive.
     */
    public Double getPrecioParaAgregarCrepaDulce() {
        Double precioParaAgregar = 0d;
        if (ingredientesSeleccionados != null && ingredientesSeleccionados.size() > 1) {
            for (int i = 1; i < ingredientesSeleccionados.size(); i++) {
                precioParaAgregar = precioParaAgregar + ingredientesSeleccionados.get(i).getPrecio();
            }
        }
        return precioParaAgregar;
    }
}
