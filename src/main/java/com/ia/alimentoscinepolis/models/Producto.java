/*
 * Holds a food product as it is configured for an order and derives its prices from that
 * configuration. The ProductoRealm constructor rebuilds a product from storage. It wraps each
 * stored size, ingredient, feature and complement category, chosen extra and combo product in its
 * model class, and nested products recurse through the same constructor. getPrecioSencillo adds up
 * one unit from the size or catalogue price, the ingredient surcharges and the chosen extras, and
 * getPrecio multiplies that sum by cantidad. isPalomitas reads string resources through App, so
 * the popcorn pricing rule only applies while the application instance exists.
 */
package com.ia.alimentoscinepolis.models;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtraAlimentosRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ProductoRealm;

import java.util.ArrayList;
import java.util.List;

/**
 * Product of the food catalogue as it is configured for an order. getPrecio is the line total:
 * the unit price (getPrecioSencillo) times the quantity.
 */
public class Producto extends BaseBean {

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
     * Starts at one, so a product made with the empty constructor already counts as one unit. The
     * ProductoRealm constructor overwrites it with the stored count.
     */
    private int cantidad = 1;
    private String categoria;
    private String subcategoria;
    private String comentarios;
    /**
     * Null means no size has been chosen, and getPrecioSencillo then falls back to the catalogue
     * precio.
     */
    private Tamanio tamanioSeleccionado;
    /**
     * The lists start empty so the ProductoRealm constructor can add to them directly. Setters may
     * replace them with null, which getPrecioSencillo checks for categoriasIngredientes and
     * extrasSelected.
     */
    private List<Tamanio> tamanios = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasIngredientes = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasFeatures = new ArrayList<>();
    private List<CategoriaIngrediente> categoriasComplementos = new ArrayList<>();
    /**
     * Neither pricing nor the ProductoRealm constructor touches extras; only extrasSelected is
     * priced and restored.
     */
    private List<ExtraAlimentos> extras = new ArrayList<>();
    private List<ExtraAlimentos> extrasSelected = new ArrayList<>();
    /**
     * Holds the products of a combo. They are restored recursively but not added to this product's
     * price.
     */
    private List<Producto> productos = new ArrayList<>();

    public Producto() {
    }

    /**
     * Restores what ProductoRealm keeps. tamanios and extras stay empty because the stored copy
     * has no such lists.
     */
    public Producto(ProductoRealm productoRealm) {
        this.id = productoRealm.getId();
        this.idCategoria = productoRealm.getIdCategoria();
        this.sku = productoRealm.getSku();
        this.nombre = productoRealm.getNombre();
        this.nombreCompleto = productoRealm.getNombreCompleto();
        this.descripcion = productoRealm.getDescripcion();
        this.imagen = productoRealm.getImagen();
        this.precio = productoRealm.getPrecio();
        this.orden = productoRealm.getOrden();
        this.esVisible = productoRealm.isEsVisible();
        this.cantidad = productoRealm.getCantidad();
        this.categoria = productoRealm.getCategoria();
        this.subcategoria = productoRealm.getSubcategoria();
        this.comentarios = productoRealm.getComentarios();
        // A stored line without a size leaves tamanioSeleccionado null rather than an empty
        // Tamanio.
        if (productoRealm.getTamanioSeleccionado() != null) {
            this.tamanioSeleccionado = new Tamanio(productoRealm.getTamanioSeleccionado());
        }
        for (CategoriaIngredienteRealm categoria : productoRealm.getCategoriasIngredientes()) {
            categoriasIngredientes.add(new CategoriaIngrediente(categoria));
        }
        for (CategoriaIngredienteRealm categoria : productoRealm.getCategoriasFeatures()) {
            categoriasFeatures.add(new CategoriaIngrediente(categoria));
        }
        for (CategoriaIngredienteRealm categoria : productoRealm.getCategoriasComplementos()) {
            categoriasComplementos.add(new CategoriaIngrediente(categoria));
        }
        for (ExtraAlimentosRealm extra : productoRealm.getExtrasSelected()) {
            extrasSelected.add(new ExtraAlimentos(extra));
        }
        // Each nested ProductoRealm becomes a full Producto with its own nested products, so
        // combos inside combos are rebuilt to any depth.
        for (ProductoRealm producto : productoRealm.getProductos()) {
            productos.add(new Producto(producto));
        }
    }

    public void incrementaCantidad() {
        cantidad++;
    }

    /**
     * Stops at one: with cantidad 1 the call does nothing. A value already below one, for example
     * a stored 0, is left unchanged.
     */
    public void disminuyeCantidad() {
        if (cantidad > 1) {
            cantidad--;
        }
    }

    /**
     * Price of one unit: the selected size (or the product price when there is none), plus the
     * selected ingredients and extras. Popcorn charges only the dearest ingredient of its first
     * category.
     */
    public Double getPrecioSencillo() {
        // Starts from the catalogue price, which is used only when no size, or a size without a
        // price, is selected.
        double unitario = precio;
        // getPrecio returns a boxed Double. The null check keeps a size with no price from being
        // unboxed and leaves the catalogue price in place.
        if (tamanioSeleccionado != null && tamanioSeleccionado.getPrecio() != null) {
            unitario = tamanioSeleccionado.getPrecio();
        }
        // Example, not popcorn: size 60.0, two categories adding 10.0 and 5.0, and one extra of
        // 8.0 give 60 + 10 + 5 + 8 = 83.0. For popcorn, only the first category's
        // getPrecioParaAgregarPalomitas is added, and any later categories are ignored.
        if (categoriasIngredientes != null && !categoriasIngredientes.isEmpty()) {
            if (isPalomitas()) {
                unitario += categoriasIngredientes.get(0).getPrecioParaAgregarPalomitas();
            } else {
                for (CategoriaIngrediente categoriaIngrediente : categoriasIngredientes) {
                    unitario += categoriaIngrediente.getPrecioParaAgregar();
                }
            }
        }
        // Extras are added once per unit, so quantity multiplies them as well in getPrecio.
        if (extrasSelected != null) {
            for (ExtraAlimentos extra : extrasSelected) {
                unitario += extra.getPrecio();
            }
        }
        return unitario;
    }

    public Double getPrecio() {
        // Line total. With the unit price of 83.0 and cantidad 2, this returns 166.0.
        return getPrecioSencillo() * cantidad;
    }

    /**
     * Sets only the catalogue base, not the total that getPrecio returns, so setPrecio(x) followed
     * by getPrecio() gives x only with no size, no surcharges and a quantity of one.
     */
    public void setPrecio(double precio) {
        this.precio = precio;
    }

    /**
     * The catalogue price alone, without size, ingredients, extras or quantity.
     */
    public double getPrecioCatalogo() {
        // ProductoRealm stores this value rather than getPrecio, so a restored product recomputes
        // size, ingredients, extras and quantity on top of the base.
        return precio;
    }

    /**
     * Lowercases the name and compares it exactly with two string resources, so a match needs
     * those resources to be lowercase. Without a name or an App instance it returns false, and
     * every ingredient category is priced.
     */
    private boolean isPalomitas() {
        if (nombre == null || App.getInstance() == null) {
            return false;
        }
        String nombreMinusculas = nombre.toLowerCase();
        return nombreMinusculas.equals(App.getInstance().getApplicationContext().getString(R.string.palomitas))
                || nombreMinusculas.equals(App.getInstance().getApplicationContext().getString(R.string.palomitas_para_llevar));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public int getOrden() {
        return orden;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public boolean isEsVisible() {
        return esVisible;
    }

    public void setEsVisible(boolean esVisible) {
        this.esVisible = esVisible;
    }

    /**
     * No setter exists. The count changes only through incrementaCantidad, disminuyeCantidad or
     * the ProductoRealm constructor.
     */
    public int getCantidad() {
        return cantidad;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getSubcategoria() {
        return subcategoria;
    }

    public void setSubcategoria(String subcategoria) {
        this.subcategoria = subcategoria;
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    public Tamanio getTamanioSeleccionado() {
        return tamanioSeleccionado;
    }

    public void setTamanioSeleccionado(Tamanio tamanioSeleccionado) {
        this.tamanioSeleccionado = tamanioSeleccionado;
    }

    public List<Tamanio> getTamanios() {
        return tamanios;
    }

    public void setTamanios(List<Tamanio> tamanios) {
        this.tamanios = tamanios;
    }

    public List<CategoriaIngrediente> getCategoriasIngredientes() {
        return categoriasIngredientes;
    }

    public void setCategoriasIngredientes(List<CategoriaIngrediente> categoriasIngredientes) {
        this.categoriasIngredientes = categoriasIngredientes;
    }

    public List<CategoriaIngrediente> getCategoriasFeatures() {
        return categoriasFeatures;
    }

    public void setCategoriasFeatures(List<CategoriaIngrediente> categoriasFeatures) {
        this.categoriasFeatures = categoriasFeatures;
    }

    public List<CategoriaIngrediente> getCategoriasComplementos() {
        return categoriasComplementos;
    }

    public void setCategoriasComplementos(List<CategoriaIngrediente> categoriasComplementos) {
        this.categoriasComplementos = categoriasComplementos;
    }

    public List<ExtraAlimentos> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraAlimentos> extras) {
        this.extras = extras;
    }

    public List<ExtraAlimentos> getExtrasSelected() {
        return extrasSelected;
    }

    public void setExtrasSelected(List<ExtraAlimentos> extrasSelected) {
        this.extrasSelected = extrasSelected;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }
}
