/*
 * Turns a Producto into a Gson-serializable purchase line: id, quantity, price, size, selected
 * ingredient and feature ids, comment text, extras, and child products converted recursively.
 * Every list field ends non-null, empty when the source has nothing. Any name containing "combo"
 * in any letter case ends with empty comments.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductToBuy extends BaseBean {

    @SerializedName("product_id")
    private int productID;
    private int quantity;
    private double price;
    @SerializedName("size_id")
    private int sizeID;

    private String description;
    private String name;

    private List<Integer> ingredients;
    private List<Integer> mixers;
    private String comments;
    private List<ExtraToBuy> extras;

    private List<ProductToBuy> products;

    public ProductToBuy(Producto producto) {
        productID = producto.getId();
        quantity = producto.getCantidad();
        price = producto.getPrecio();
        // sizeID stays 0 when no size is selected.
        if (producto.getTamanioSeleccionado() != null) {
            sizeID = producto.getTamanioSeleccionado().getId();
        }

        description = producto.getDescripcion();
        name = producto.getNombreCompleto();

        // Flattens the selected ingredients of every category into one id list. For example,
        // categories selecting {3} and {5, 8} give [3, 5, 8].
        if (producto.getCategoriasIngredientes() != null) {
            ingredients = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    ingredients.add(ingrediente.getIdIngrediente());
                }
            }
        } else {
            ingredients = new ArrayList<>();
        }

        // Same flattening for feature categories, stored as mixers.
        if (producto.getCategoriasFeatures() != null) {
            mixers = new ArrayList<>();
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasFeatures()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    mixers.add(ingrediente.getIdIngrediente());
                }
            }
        } else {
            mixers = new ArrayList<>();
        }

        // Comments from the selected complements plus the user's own comments
        if (producto.getCategoriasComplementos() != null) {
            comments = ProductosUtils.getComplementosString(producto);
            // concat inserts no separator between the complements text and the user's comments.
            if (producto.getComentarios() != null) {
                comments = comments.concat(producto.getComentarios());
            }
        } else {
            comments = producto.getComentarios();
        }
        // Defaulting to "" keeps the later concat calls from throwing on a null comment.
        if(comments==null){
            comments="";
        }

        if (producto.getExtrasSelected() != null) {
            extras = new ArrayList<>();
            for (ExtraAlimentos extraAlimentos : producto.getExtrasSelected()) {
                ExtraToBuy extraToBuy = new ExtraToBuy(extraAlimentos);
                // Every extra takes the parent product's quantity, replacing whatever ExtraToBuy
                // copied.
                extraToBuy.setQuantity(producto.getCantidad());
                extras.add(extraToBuy);
            }
        } else {
            extras = new ArrayList<>();
        }

        // Runs before the child products are built, so a combo's comments are blank at this point
        // as well.
        clearComments();

        if (producto.getProductos() != null) {
            products = new ArrayList<>();
            for (Producto productoHijo : producto.getProductos()) {
                // Recursion applies the same conversion, including the combo rule, at every
                // nesting level.
                products.add(new ProductToBuy(productoHijo));
            }
            // A name such as "Mega Combo" lowercases to contain "combo", so comments become "".
            // Any other name gets the combo description appended.
            if(name.toLowerCase().contains("combo")){
                comments="";
            }else{
                comments = comments.concat(ProductosUtils.getComboDescription(producto));
            }
        } else {
            products = new ArrayList<>();
        }
    }

    /**
     * Blanks comments when the name contains "combo" in any case. A null name throws
     * NullPointerException.
     */
    public void clearComments(){
        if(name.toLowerCase().contains("combo")){
            comments = "";
        }
    }

}
