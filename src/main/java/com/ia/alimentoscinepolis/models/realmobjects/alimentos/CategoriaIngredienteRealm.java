/*
 * Realm-persisted copy of an ingredient category: its id, name, count, description, the full
 * ingredient list, the chosen subset and the summed price of that subset. Each public getter and
 * setter goes through the matching realmGet$/realmSet$ pair. On a plain instance that pair reads
 * or writes the field, while Realm's generated proxy subclass overrides it for managed objects.
 * Both constructors first let a proxy inject its object context, then make sure the selected list
 * exists before anything adds to it.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Ingrediente;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class CategoriaIngredienteRealm extends RealmObject implements Serializable,
        com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxyInterface {

    private int idCategoriaIngrediente;
    private String nombre;
    private int cantidad;
    private String descripcion;
    /**
     * Full list; it stays null after the no-argument constructor until setIngredientes or
     * realmSet$ingredientes gives it one.
     */
    private RealmList<IngredienteRealm> ingredientes;
    /**
     * Both constructors start this as an empty list, which setIngredientes relies on when it
     * appends defaults.
     */
    private RealmList<IngredienteRealm> ingredientesSeleccionados;

    public CategoriaIngredienteRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Without this, a later setIngredientes call would try to add into a null list.
        realmSet$ingredientesSeleccionados(new RealmList<>());
    }

    /**
     * Builds an unmanaged copy from the plain model, wrapping each Ingrediente of both lists in a
     * new IngredienteRealm; cantidad is not copied and stays 0.
     */
    public CategoriaIngredienteRealm(CategoriaIngrediente categoriaIngrediente) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setIdCategoriaIngrediente(categoriaIngrediente.getIdCategoriaIngrediente());
        setNombre(categoriaIngrediente.getNombre());
        setDescripcion(categoriaIngrediente.getDescripcion());
        realmSet$ingredientes(new RealmList<>());
        // Requires the source's getIngredientes() and getIngredientesSeleccionados() to be
        // non-null; an empty source list just leaves the copied list empty.
        for (Ingrediente ingrediente : categoriaIngrediente.getIngredientes()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            realmGet$ingredientes().add(ingredienteRealm);
        }
        realmSet$ingredientesSeleccionados(new RealmList<>());
        for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
            IngredienteRealm ingredienteRealm = new IngredienteRealm(ingrediente);
            realmGet$ingredientesSeleccionados().add(ingredienteRealm);
        }

    }

    public int getIdCategoriaIngrediente() {
        return realmGet$idCategoriaIngrediente();
    }

    public void setIdCategoriaIngrediente(int idCategoriaIngrediente) {
        realmSet$idCategoriaIngrediente(idCategoriaIngrediente);
    }

    public String getNombre() {
        return realmGet$nombre();
    }

    public void setNombre(String nombre) {
        realmSet$nombre(nombre);
    }

    public int getCantidad() {
        return realmGet$cantidad();
    }

    public void setCantidad(int cantidad) {
        realmSet$cantidad(cantidad);
    }

    public String getDescripcion() {
        return realmGet$descripcion();
    }

    public void setDescripcion(String descripcion) {
        realmSet$descripcion(descripcion);
    }

    public List<IngredienteRealm> getIngredientes() {
        return realmGet$ingredientes();
    }

    /**
     * Replaces the full list and then appends every ingredient flagged isDefault to the selected
     * list. It does not clear that list first, so calling it twice with the same defaults adds
     * them twice. The argument must be non-null.
     */
    public void setIngredientes(RealmList<IngredienteRealm> ingredientes) {
        realmSet$ingredientes(ingredientes);
        for (IngredienteRealm ingredienteRealm : ingredientes) {
            if (ingredienteRealm.isDefault()) {
                realmGet$ingredientesSeleccionados().add(ingredienteRealm);
            }
        }
    }

    public List<IngredienteRealm> getIngredientesSeleccionados() {
        return realmGet$ingredientesSeleccionados();
    }

    public void setIngredientesSeleccionados(RealmList<IngredienteRealm> ingredientesSeleccionados) {
        realmSet$ingredientesSeleccionados(ingredientesSeleccionados);
    }

    /**
     * Adds up getPrecio of each selected ingredient; for example, two selected at 5.0 and 7.5 give
     * 12.5. A null or empty selection gives 0.0.
     */
    public Double getPrecioParaAgregar() {
        Double precioGrupo = 0.0;

        if (realmGet$ingredientesSeleccionados() != null) {
            for (IngredienteRealm ingredienteRealm : realmGet$ingredientesSeleccionados()) {
                precioGrupo += ingredienteRealm.getPrecio();
            }

        }
        return precioGrupo;
    }

    @Override
    public int realmGet$cantidad() {
        return cantidad;
    }

    @Override
    public String realmGet$descripcion() {
        return descripcion;
    }

    @Override
    public int realmGet$idCategoriaIngrediente() {
        return idCategoriaIngrediente;
    }

    @Override
    public RealmList<IngredienteRealm> realmGet$ingredientes() {
        return ingredientes;
    }

    @Override
    public RealmList<IngredienteRealm> realmGet$ingredientesSeleccionados() {
        return ingredientesSeleccionados;
    }

    @Override
    public String realmGet$nombre() {
        return nombre;
    }

    @Override
    public void realmSet$cantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    @Override
    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public void realmSet$idCategoriaIngrediente(int idCategoriaIngrediente) {
        this.idCategoriaIngrediente = idCategoriaIngrediente;
    }

    @Override
    public void realmSet$ingredientes(RealmList<IngredienteRealm> ingredientes) {
        this.ingredientes = ingredientes;
    }

    @Override
    public void realmSet$ingredientesSeleccionados(RealmList<IngredienteRealm> ingredientesSeleccionados) {
        this.ingredientesSeleccionados = ingredientesSeleccionados;
    }

    @Override
    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }
}
