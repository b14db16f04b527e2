/*
 * Builds display text and name lists from the choices made on a Producto, such as ingredients,
 * size, features, extras, complementos and comments. getFullDescription joins the section builders
 * in a fixed order, and getComboDescription runs it for every product inside a combo. Each list
 * section adds "name, " per item, then cuts at the last comma and ends the line with a newline.
 */
package com.ia.alimentoscinepolis.utils;

import android.text.TextUtils;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.ArrayList;
import java.util.List;

public class ProductosUtils {

    /**
     * For each product in the combo it writes the full name, then ": " plus its description when
     * that is not empty, then a newline. getFullDescription is called twice for each product.
     */
    public static String getComboDescription (Producto producto) {
        String string = "";
        for (Producto productoDetalle : producto.getProductos()) {
            string = string.concat(productoDetalle.getNombreCompleto());
            if (!getFullDescription(productoDetalle).isEmpty()) {
                string = string.concat(": " + getFullDescription(productoDetalle) + "\n");
            } else {
                string = string.concat("\n");
            }
        }
        return string;
    }

    /**
     * The sections are ingredients, size, features, extras, complementos and comments, in that
     * order. Size and comments are added only when non-null and are formatted through string
     * resources. A product with no choices gives "".
     */
    public static String getFullDescription(Producto producto) {
        String string = "";

        // ------------------------------
        // INGREDIENTES
        string = string.concat(getIngredientString(producto));

        // ------------------------------
        // TAMANIO

        if (producto.getTamanioSeleccionado() != null) {
            string = string.concat(
                    String.format(App.getInstance().getApplicationContext().getString(R.string.tamanio_producto), producto.getTamanioSeleccionado().getNombre())
            );
        }

        // ------------------------------
        // FEATURES
        string = string.concat(getFeaturesString(producto));

        // ------------------------------
        // EXTRAS
        string = string.concat(getExtrasString(producto));

        // ------------------------------
        // COMPLEMENTOS
        string = string.concat(getComplementosString(producto));

        // ------------------------------
        // COMENTARIOS
        if (producto.getComentarios() != null) {
            string = string.concat(
                    String.format(App.getInstance().getApplicationContext().getString(R.string.comentarios_producto), producto.getComentarios())
            );
        }


        return string;
    }

    /**
     * Selected ingredients from every category are joined on one line. For example, "Queso" and
     * "Jalapeño" build "Queso, Jalapeño, ", and the cut at the last comma turns that into "Queso,
     * Jalapeño\n".
     */
    private static String getIngredientString(Producto producto) {
        String string = "";
        if (!producto.getCategoriasIngredientes().isEmpty()) {
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    string = string.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
            // The trim is needed because the categories may have no selected items, and without
            // the emptiness check lastIndexOf would return -1 and substring would throw.
            if (!string.isEmpty()) {
                string = string.substring(0, string.lastIndexOf(","));
                string = string.concat("\n");
            }
        }
        return string;
    }

    /**
     * Works the same way as the ingredient line, but over the feature categories.
     */
    private static String getFeaturesString (Producto producto) {
        String string = "";
        if (!producto.getCategoriasFeatures().isEmpty()) {
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasFeatures()) {
                for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                    string = string.concat(String.format("%s, ", ingrediente.getNombre()));
                }
            }
            if (!string.isEmpty()) {
                string = string.substring(0, string.lastIndexOf(","));
                string = string.concat("\n");
            }
        }
        return string;
    }

    /**
     * Each category with selected items gets its own line headed by its name, for example "Salsas:
     * a, b\n". Categories whose selected list is null or empty are skipped.
     */
    public static String getComplementosString (Producto producto) {
        String string = "";
        if (!producto.getCategoriasComplementos().isEmpty()) {
            for (CategoriaIngrediente categoriaIngrediente : producto.getCategoriasComplementos()) {
                if (categoriaIngrediente.getIngredientesSeleccionados() != null && categoriaIngrediente.getIngredientesSeleccionados().size() > 0) {
                    string = string.concat(String.format("%s: ", categoriaIngrediente.getNombre()));
                    for (Ingrediente ingrediente : categoriaIngrediente.getIngredientesSeleccionados()) {
                        string = string.concat(String.format("%s, ", ingrediente.getNombre()));
                    }
                    // The cut applies to the whole accumulated string, but the last comma is
                    // always the one just appended after this category's final item, so earlier
                    // lines stay intact.
                    if (!string.isEmpty()) {
                        string = string.substring(0, string.lastIndexOf(","));
                        string = string.concat("\n");
                    }
                }

            }
        }
        return string;
    }

    /**
     * Produces "Extras: a, b\n". The list is known to be non-empty here, so the trailing ", "
     * always exists and the unchecked cut is safe.
     */
    private static String getExtrasString (Producto producto) {
        String string = "";
        if (!producto.getExtrasSelected().isEmpty()) {
            string = string.concat("Extras: ");
            for (ExtraAlimentos extraAlimentos : producto.getExtrasSelected()) {
                string = string.concat(String.format("%s, ", extraAlimentos.getNombre()));
            }
            string = string.substring(0, string.lastIndexOf(","));
            string = string.concat("\n");
        }
        return string;
    }

    /**
     * Returns the extra names in selection order, or an empty list when none are selected.
     */
    public static List<String> getExtras (Producto producto) {
        List<String> list = new ArrayList<>();
        if (!producto.getExtrasSelected().isEmpty()) {
            for (ExtraAlimentos extraAlimentos : producto.getExtrasSelected()) {
                list.add(extraAlimentos.getNombre());

            }
        }
        return list;
    }

    /**
     * Joins the selected ingredient names with ", " and no trailing newline. A null product or no
     * selection gives "".
     */
    public static String getNameIngredietesString(Producto producto) {
        String nameIngredients = "";
        if (producto != null) {
            for (CategoriaIngrediente ingredient : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingredientStrings : ingredient.getIngredientesSeleccionados()) {
                    nameIngredients = nameIngredients.concat(String.format("%s, ", ingredientStrings.getNombre()));
                }
            }
            if (!TextUtils.isEmpty(nameIngredients)) {
                nameIngredients = nameIngredients.substring(0, nameIngredients.lastIndexOf(","));
            }
        }
        return nameIngredients;
    }

    /**
     * Same traversal as getNameIngredietesString, but it returns the names as a list, which is
     * empty for a null product.
     */
    public static List<String> getIngredientes (Producto producto) {
        List<String> list = new ArrayList<>();
        if (producto != null) {
            for (CategoriaIngrediente ingredient : producto.getCategoriasIngredientes()) {
                for (Ingrediente ingredientStrings : ingredient.getIngredientesSeleccionados()) {
                    list.add(ingredientStrings.getNombre());
                }
            }
        }
        return list;
    }
}
