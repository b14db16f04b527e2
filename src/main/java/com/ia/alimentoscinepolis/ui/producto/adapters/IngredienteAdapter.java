/*
 * Shows ingredients in a grid with a name and an icon, both styled by each ingredient's selected
 * flag. Selected ingredients get accent text and the selected placeholder; unselected ones get
 * black text and the plain placeholder. The adapter keeps no selection state of its own; a tap
 * goes to the listener, which changes the flags and refreshes the list. The listener must be set
 * before any tap.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Ingrediente;
import com.ia.alimentoscinepolis.models.RouteBD;
import com.ia.alimentoscinepolis.utils.DensityUtils;

import java.util.List;

public class IngredienteAdapter extends RecyclerView.Adapter<IngredienteAdapter.ViewHolder> {

    private Context context;
    private List<Ingrediente> items;
    private IngredienteSelectedListener listener;
    /**
     * Routes passed to DensityUtils to build each icon's URL.
     */
    private List<RouteBD> routeBDS;

    public IngredienteAdapter(Context context, List<Ingrediente> items, List<RouteBD> routeBDS) {
        this.context = context;
        this.items = items;
        this.routeBDS = routeBDS;
    }

    public void setListener(IngredienteSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ingrediente, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ingrediente ingrediente = items.get(position);
        holder.tvNombreIngrediente.setText(ingrediente.getNombre());
        if (ingrediente.isSelected()) {
            holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvNombreIngrediente.setTextColor(context.getResources().getColor(R.color.player_black));
        }
        // The icon name is trimmed and passed with the selected flag to DensityUtils, so getIcono
        // must not return null here.
        String urlIcon = DensityUtils.getUrlIconsFoods(context, routeBDS, ingrediente.getIcono().trim(), ingrediente.isSelected());
        // The placeholder and error drawables match the selection state, so a pending or failed
        // load still shows the right highlight.
        if (ingrediente.isSelected()) {
            Glide.with(context)
                    .load(urlIcon.trim())
                    .placeholder(R.drawable.ico_default_selected)
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_default_selected)
                    .into(holder.imgCategoriaIngrediente);
        } else {
            Glide.with(context).load(urlIcon.trim())
                    .animate(android.R.anim.fade_in)
                    .placeholder(R.drawable.ico_default_plain)
                    .error(R.drawable.ico_default_plain)
                    .into(holder.imgCategoriaIngrediente);
        }
        // Reports the ingredient bound at this time; this adapter never changes the ingredient's
        // flag itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIngredienteSelected(ingrediente);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreIngrediente;
        ImageView imgCategoriaIngrediente;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombreIngrediente = itemView.findViewById(R.id.tv_nombre_ingrediente);
            imgCategoriaIngrediente = itemView.findViewById(R.id.img_ingrediente);
        }

    }

    public interface IngredienteSelectedListener {
        void onIngredienteSelected(Ingrediente ingrediente);
    }

    /**
     * Replaces the contents of the constructor's list in place and redraws every row.
     */
    public void setIngredientes(List<Ingrediente> ingredientes) {
        this.items.clear();
        this.items.addAll(ingredientes);
        notifyDataSetChanged();
    }
}
