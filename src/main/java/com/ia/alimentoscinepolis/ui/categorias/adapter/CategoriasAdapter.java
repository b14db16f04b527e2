/*
 * Shows each Categoria as a single text row in a RecyclerView and reports row taps through the
 * OnItemClick given at construction. The list passed in is kept as is and refilled in place by
 * setCategorias, so the caller's list changes with it.
 */
package com.ia.alimentoscinepolis.ui.categorias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

public class CategoriasAdapter extends RecyclerView.Adapter<CategoriasAdapter.ViewHolder> {

    private Context context;
    private List<Categoria> items;
    private OnItemClick onItemClickListener;

    public CategoriasAdapter(Context context, List<Categoria> items, OnItemClick onItemClickListener) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categoria, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The category is captured as final so the click handler reports the item bound at this
        // position.
        final Categoria categoria = items.get(position);
        holder.tvCategoriaName.setText(categoria.getNombre());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so the constructor must receive a listener.
                onItemClickListener.onClick(categoria);
            }
        });
    }

    /**
     * Clears and refills the held list instead of replacing it, then redraws every row. If the
     * held list itself is passed in, clear empties it before addAll, and the result is an empty
     * list.
     */
    public void setCategorias(List<Categoria> categorias) {
        this.items.clear();
        this.items.addAll(categorias);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCategoriaName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoriaName = (TextView) itemView.findViewById(R.id.tv_categoria_name);
        }
    }

    /**
     * Also the listener type that CategoriaAsymetricAdapter.setListener takes.
     */
    public interface OnItemClick {
        void onClick(Categoria categoria);
    }
}
