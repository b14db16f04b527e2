/*
 * Stores a cart product in Realm by copying a Producto, and Producto's ProductoRealm constructor
 * reads it back. The public constructor marks the copy as a top-level line. The private one copies
 * each combo product recursively with isFromCombo set to true, and that flag passes down to deeper
 * nesting. Category lists go through copyCategorias, while extras and combo products use loops,
 * and each step skips a null source list. precio holds the catalogue price, so size, ingredients,
 * extras and quantity are priced again after a restore.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Producto;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * Stored cart line. The products of a combo are stored with isFromCombo set, so only the combo
 * itself is listed as a cart line.
 */
public class ProductoRealm extends RealmObject {

    private int id;
    private int idCategoria;
    private String sku;
    private String nombre;
    private String nombreCompleto;
    private String descripcion;
    private String imagen;
    private double precio;
    private int orden;
    private boolean esVisible;
    /**
     * A primitive with no default of one, unlike Producto. The stored value is always the one
     * copied from the product.
     */
    private int cantidad;
    private String categoria;
    private String subcategoria;
    private String comentarios;
    /**
     * True only for products copied as part of a combo through the private constructor.
     */
    private boolean isFromCombo;
    /**
     * Stays null when the product had no selected size.
     */
    private TamanioRealm tamanioSeleccionado;
    /**
     * The lists start empty so the constructor and copyCategorias can append to them.
     */
    private RealmList<CategoriaIngredienteRealm> categoriasIngredientes = new RealmList<>();
    private RealmList<CategoriaIngredienteRealm> categoriasFeatures = new RealmList<>();
    private RealmList<CategoriaIngredienteRealm> categoriasComplementos = new RealmList<>();
    private RealmList<ExtraAlimentosRealm> extrasSelected = new RealmList<>();
    private RealmList<ProductoRealm> productos = new RealmList<>();

    public ProductoRealm() {
    }

    public ProductoRealm(Producto producto) {
        // A product stored directly is a cart line of its own, so isFromCombo is false.
        this(producto, false);
    }

    private ProductoRealm(Producto producto, boolean isFromCombo) {
        this.id = producto.getId();
        this.idCategoria = producto.getIdCategoria();
        this.sku = producto.getSku();
        this.nombre = producto.getNombre();
        this.nombreCompleto = producto.getNombreCompleto();
        this.descripcion = producto.getDescripcion();
        this.imagen = producto.getImagen();
        // Takes the catalogue price, not getPrecio. With a catalogue price of 50.0, no size, one
        // extra of 10.0 and cantidad 2, getPrecio is 120.0. Storing that would make the restored
        // unit price 120 + 10 = 130.0 instead of 60.0.
        this.precio = producto.getPrecioCatalogo();
        this.orden = producto.getOrden();
        this.esVisible = producto.isEsVisible();
        this.cantidad = producto.getCantidad();
        this.categoria = producto.getCategoria();
        this.subcategoria = producto.getSubcategoria();
        this.comentarios = producto.getComentarios();
        this.isFromCombo = isFromCombo;
        if (producto.getTamanioSeleccionado() != null) {
            this.tamanioSeleccionado = new TamanioRealm(producto.getTamanioSeleccionado());
        }
        // tamanios and extras of the Producto are not copied, so only the chosen size and the
        // chosen extras survive storage.
        copyCategorias(producto.getCategoriasIngredientes(), categoriasIngredientes);
        copyCategorias(producto.getCategoriasFeatures(), categoriasFeatures);
        copyCategorias(producto.getCategoriasComplementos(), categoriasComplementos);
        // Setters on Producto can set this list to null, so the copy checks before looping.
        if (producto.getExtrasSelected() != null) {
            for (ExtraAlimentos extra : producto.getExtrasSelected()) {
                extrasSelected.add(new ExtraAlimentosRealm(extra));
            }
        }
        if (producto.getProductos() != null) {
            for (Producto productoCombo : producto.getProductos()) {
                // Every combo product, and every product nested below it, is stored with
                // isFromCombo set to true.
                productos.add(new ProductoRealm(productoCombo, true));
            }
        }
    }

    /**
     * Appends to destino without clearing it. It relies on the constructor calling it once per
     * list while each list is still empty, and a null origen adds nothing.
     */
    private static void copyCategorias(List<CategoriaIngrediente> origen, RealmList<CategoriaIngredienteRealm> destino) {
        if (origen == null) {
            return;
        }
        for (CategoriaIngrediente categoriaIngrediente : origen) {
            CategoriaIngredienteRealm categoriaRealm = new CategoriaIngredienteRealm(categoriaIngrediente);
            destino.add(categoriaRealm);
        }
    }

    public int getId() {
        return id;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public String getSku() {
        return sku;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getImagen() {
        return imagen;
    }

    public double getPrecio() {
        return precio;
    }

    public int getOrden() {
        return orden;
    }

    public boolean isEsVisible() {
        return esVisible;
    }

    public int getCantidad() {
        return cantidad;
    }

    public String getCategoria() {
        return categoria;
    }

    public String getSubcategoria() {
        return subcategoria;
    }

    public String getComentarios() {
        return comentarios;
    }

    public TamanioRealm getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    public List<CategoriaIngredienteRealm> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    public List<CategoriaIngredienteRealm> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public List<CategoriaIngredienteRealm> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public List<ExtraAlimentosRealm> getExtrasSelected() {
        return extrasSelected;
    }

    public List<ProductoRealm> getProductos() {
        return productos;
    }
}
