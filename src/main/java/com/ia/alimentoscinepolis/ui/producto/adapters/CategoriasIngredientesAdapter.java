/*
 * Lists ingredient categories, each with its own three-column grid of ingredients served by a
 * nested IngredienteAdapter whose clicks come back to this adapter. onIngredienteSelected enforces
 * each category's limit on how many ingredients may be chosen, dropping the oldest choice when the
 * limit is reached, and redraws the whole list. Alongside this, itemsSelected keeps the latest
 * choice per category and is sent to the listener so the caller can update the price. The listener
 * must be set before any ingredient is tapped.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CategoriaIngrediente;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.RouteBD;

import java.util.ArrayList;
import java.util.List;

public class CategoriasIngredientesAdapter extends RecyclerView.Adapter<CategoriasIngredientesAdapter.ViewHolder> implements IngredienteAdapter.IngredienteSelectedListener {

    private static final String TAG = "CategoriasIngredientesA";
    private Context context;
    private List<CategoriaIngrediente> items;
    private CategoriaIngredienteUpdateListener listener;
    private List<RouteBD> routes;
    /**
     * Holds at most one ingredient per category id, the latest one chosen. It persists across
     * calls and is passed whole to onUpdatePriceFromIngredient.
     */
    private List<Ingrediente> itemsSelected = new ArrayList<>();
    /**
     * Size id used only for the palomitas_mix rule in onIngredienteSelected; it is 0 until set.
     */
    private int idTamanioSeleccionado;

    public CategoriasIngredientesAdapter(Context context, List<CategoriaIngrediente> items, List<RouteBD> routeBDS) {
        this.context = context;
        this.items = items;
        this.routes = routeBDS;
    }

    public void setListener(CategoriaIngredienteUpdateListener listener) {
        this.listener = listener;
    }

    public void setIdTamanioSeleccionado(int idTamanioSeleccionado) {
        this.idTamanioSeleccionado = idTamanioSeleccionado;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categoria_ingrediente, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoriaIngrediente categoriaIngrediente = items.get(position);
        holder.tvCategoriaCopy.setText(categoriaIngrediente.getDescripcion());

        // A new nested adapter is built on every bind, so each grid shows the current selected
        // flags after notifyDataSetChanged. Each nested adapter reports taps back to this adapter.
        holder.adapter = new IngredienteAdapter(context, categoriaIngrediente.getIngredientes(), routes);
        holder.adapter.setListener(this);
        holder.rvIngredientes.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rvIngredientes.setAdapter(holder.adapter);
        holder.rvIngredientes.setHasFixedSize(true);
        holder.rvIngredientes.setNestedScrollingEnabled(false);
    }

    /**
     * Replaces the categories in the constructor's list but adds the given routes to the existing
     * route list. Nested adapters created from then on receive that list.
     */
    public void setCategorias(List<CategoriaIngrediente> categoriaIngredientes, List<RouteBD> routeBDS) {
        items.clear();
        items.addAll(categoriaIngredientes);
        routes.addAll(routeBDS);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCategoriaCopy;
        RecyclerView rvIngredientes;
        IngredienteAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoriaCopy = itemView.findViewById(R.id.tv_categoria_copy);
            rvIngredientes = itemView.findViewById(R.id.rv_ingredientes);
        }

    }

    @Override
    public void onIngredienteSelected(Ingrediente ingrediente) {
        // Only the category whose id matches the ingredient's category id is changed. The
        // ingredient is marked selected before the branch, so in the else path a category's sole
        // choice stays selected.
        for (CategoriaIngrediente ingredienteCategoriaIngrediente : items) {
            if (ingredienteCategoriaIngrediente.getIdCategoriaIngrediente() == ingrediente.getIdCategoriaIngrediente()) {
                ingrediente.setSelected(true);
                // contains, using Ingrediente's equals, decides whether this tap adds a new choice
                // or toggles off an existing one.
                if (!ingredienteCategoriaIngrediente.getIngredientesSeleccionados().contains(ingrediente)) {
                    int cantidad = ingredienteCategoriaIngrediente.getCantidad();
                    // For a category whose lowercase name equals the palomitas_mix string while
                    // size id 1 is chosen, the limit is forced to 1.
                    if (ingredienteCategoriaIngrediente.getNombre().toLowerCase().equals(context.getString(R.string.palomitas_mix)) && idTamanioSeleccionado == 1) {
                        cantidad = 1;
                    }
                    // When the limit is reached, the oldest choice is dropped first. With a limit
                    // of 2 and [A, B] chosen, tapping C unselects A and leaves [B, C].
                    if (ingredienteCategoriaIngrediente.getIngredientesSeleccionados().size() >= cantidad) {
                        Ingrediente ingREmove = ingredienteCategoriaIngrediente.getIngredientesSeleccionados().get(0);
                        ingREmove.setSelected(false);
                        ingredienteCategoriaIngrediente.getIngredientesSeleccionados().remove(ingREmove);
                    }
                    ingrediente.setSelected(true);
                    ingredienteCategoriaIngrediente.getIngredientesSeleccionados().add(ingrediente);
                    notifyDataSetChanged();
                    listener.onCategoriaUpdate(ingredienteCategoriaIngrediente.getIngredientesSeleccionados().size());

                    checkIngredientList(ingrediente);

                } else {
                    // A choice is removed only if another remains, so tapping never empties a
                    // category. The price list then takes the last remaining choice for this
                    // category.
                    if (ingredienteCategoriaIngrediente.getIngredientesSeleccionados().size() > 1) {
                        ingredienteCategoriaIngrediente.getIngredientesSeleccionados().remove(ingrediente);
                        ingrediente.setSelected(false);
                        checkIngredientList(ingredienteCategoriaIngrediente.getIngredientesSeleccionados().get(ingredienteCategoriaIngrediente.getIngredientesSeleccionados().size() - 1));
                        notifyDataSetChanged();
                        listener.onCategoriaUpdate(ingredienteCategoriaIngrediente.getIngredientesSeleccionados().size());
                    }
                }
            }
        }
    }

    /**
     * Drops any entry with the same category id (the last such index if there are several), then
     * appends the given ingredient, so that category's entry moves to the end. For example, [x(cat
     * 1), y(cat 2)] plus z(cat 1) gives [y, z].
     */
    private void checkIngredientList(Ingrediente ingrediente) {
        int inListAt = -1;
        for (int i = 0; i < itemsSelected.size(); i++) {
            if (ingrediente.getIdCategoriaIngrediente() == itemsSelected.get(i).getIdCategoriaIngrediente()) {
                inListAt = i;
            }
        }
        if (inListAt != -1) {
            itemsSelected.remove(inListAt);
        }
        itemsSelected.add(ingrediente);
        listener.onUpdatePriceFromIngredient(itemsSelected);
    }

    public interface CategoriaIngredienteUpdateListener {
        void onCategoriaUpdate(int cantidadSeleccionada);
        void onUpdatePriceFromIngredient(List<Ingrediente> ingredientes);
    }
}
