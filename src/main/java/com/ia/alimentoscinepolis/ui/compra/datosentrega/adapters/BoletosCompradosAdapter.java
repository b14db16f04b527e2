/*
 * Backs a RecyclerView with a list of Delivery items, inflating item_boleto_datos_entrega for each
 * row through a ButterKnife-bound ViewHolder. The list and a selection callback come in through
 * the constructor, and update swaps the list contents and redraws every row.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import java.util.List;

public class BoletosCompradosAdapter extends RecyclerView.Adapter<BoletosCompradosAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list instance the caller passed in, so update changes the caller's list in
     * place.
     */
    private List<Delivery> items;
    private OnBoletoSelected mOnBoletoSelected;


    public BoletosCompradosAdapter(Context context, List<Delivery> items, OnBoletoSelected onBoletoSelected){
        this.context = context;
        this.items = items;
        mOnBoletoSelected = onBoletoSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boleto_datos_entrega, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Delivery delivery = items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears before copying, so the argument must be a different list from the one held; passing
     * the held list itself would leave it empty.
     */
    public void update(List<Delivery> list){
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBoletoSelected {
        void onBoletoSelected(Delivery boletosCompraListResult);
    }
}
