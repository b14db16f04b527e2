/*
 * Shows the categories of a combo as a list in which each row either prompts for its category or
 * shows the product already chosen for it, with a check icon on filled rows. A click on a row
 * reports its position, the category and the later categories still unselected to the listener,
 * and the caller fills rows back through refreshProductsSelected. getProductos then gathers the
 * chosen products, each set to the size its category names. The adapter edits the list passed to
 * the constructor in place.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.utils.ProductosUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoriaComboAdapter extends RecyclerView.Adapter<CategoriaComboAdapter.ViewHolder> {

    private Context context;
    /**
     * Categories in display order; refreshProductsSelected, setCategoriasCombo and getProductos
     * all read or change this same list.
     */
    private List<CategoriaCombo> items;
    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    private CategoriaComboSelectListener listener;

    public CategoriaComboAdapter(Context context, List<CategoriaCombo> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(CategoriaComboSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_producto_combo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CategoriaCombo combo = items.get(position);
        // An unfilled category shows its prompt copy. A filled one shows the product name,
        // followed by ": " and the ingredient names when ProductosUtils returns a non-empty
        // string.
        if (combo.getProductoSeleccionado() == null) {
            holder.tvNombreCategoriaCombo.setText(combo.getCopy());
        } else {
            String nombreProducto = combo.getProductoSeleccionado().getNombre();
            String nombreIngredientes = ProductosUtils.getNameIngredietesString(combo.getProductoSeleccionado());
            if (!TextUtils.isEmpty(nombreIngredientes)) {
                nombreProducto = String.format("%s: %s", nombreProducto, nombreIngredientes);
            }
            holder.tvNombreCategoriaCombo.setText(nombreProducto);
        }
        if (combo.isSelected()) {
            holder.imgChecked.setImageResource(R.drawable.ico_check);
        } else {
            holder.imgChecked.setImageResource(R.drawable.shape_combo_unselected);
        }
        // throttleFirst passes the first click and drops any others within the next second, so a
        // quick double tap is reported once. The handler uses the position and combo captured at
        // this bind.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Collects the categories after this one that are not yet selected. With four
                    // items, position 1 and item 3 already selected, the list holds only item 2.
                    // The last row always gets an empty list.
                    List<CategoriaCombo> categoriasSiguientes = new ArrayList<>();
                    if (position < items.size() - 1) {
                        for (int i = position + 1; i <= items.size() - 1; i ++) {
                            CategoriaCombo comboI = items.get(i);
                            if (!comboI.isSelected()) {
                                categoriasSiguientes.add(items.get(i));
                            }
                        }
                    }
                    listener.onCategoriaComboSelected(position, combo, categoriasSiguientes);
                }, Throwable::printStackTrace);
    }

    /**
     * Marks consecutive categories from startIndex as selected, with the products in order, so
     * products.get(k) lands on items[startIndex + k]. startIndex plus the product count must not
     * exceed the item count, or items.get throws.
     */
    public void refreshProductsSelected(int startIndex, List<Producto> productsCombo) {
        for (Producto p : productsCombo) {
            items.get(startIndex).setSelected(true);
            items.get(startIndex).setProductoSeleccionado(p);
            startIndex += 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the chosen products in category order and skips unfilled categories. Before adding a
     * product, it sets the product's selected size to the Tamanio whose id equals the category's
     * idTamanio. If several sizes match, the last one wins. If none match, the product keeps its
     * earlier selection. The product objects held by the categories are changed directly.
     */
    public List<Producto> getProductos() {
        List<Producto> productos = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CategoriaCombo comboI = items.get(i);
            Producto p = comboI.getProductoSeleccionado();
            if (p != null) {
                for (Tamanio t : p.getTamanios()) {
                    if (t.getId() == comboI.getIdTamanio()) {
                        p.setTamanioSeleccionado(t);
                    }
                }
                productos.add(p);
            }
        }
        return productos;
    }

    /**
     * Replaces the contents of the constructor's list, not the reference, so the caller's list
     * changes too.
     */
    public void setCategoriasCombo(List<CategoriaCombo> categoriaCombos) {
        items.clear();
        items.addAll(categoriaCombos);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgChecked;
        TextView tvNombreCategoriaCombo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgChecked = itemView.findViewById(R.id.img_producto_seleccionado);
            tvNombreCategoriaCombo = itemView.findViewById(R.id.tv_categoria_combo);
        }

    }

    public interface CategoriaComboSelectListener {
        /**
         * ids receives the later unselected categories built in the click handler.
         */
        void onCategoriaComboSelected(int positionSelected, CategoriaCombo categoriaId, List<CategoriaCombo> ids);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
