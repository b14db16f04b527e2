/*
 * Shows a list of DetalleAlimentos items as rows, each with the food name and its price formatted
 * as money inside the carrito_total string. setAlimentos swaps in a whole new list and rebinds
 * every row. onBindViewHolder reads the row's item by position, narrows its double price to float
 * and formats it with CurrencyUtils.floatToMoney.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class DetalleAlimentosTotalAdapter extends RecyclerView.Adapter<DetalleAlimentosTotalAdapter.DetalleAlimentosTotalViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setAlimentos is called; setAlimentos replaces
     * this reference with the caller's list.
     */
    List<DetalleAlimentos> detalleAlimentos = new ArrayList<>();


    @NonNull
    @Override
    public DetalleAlimentosTotalAdapter.DetalleAlimentosTotalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetalleAlimentosTotalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alimento_total, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetalleAlimentosTotalAdapter.DetalleAlimentosTotalViewHolder holder, int position) {

        DetalleAlimentos item = detalleAlimentos.get(position);
        Context context = holder.tvNombre.getContext();

        holder.tvNombre.setText(item.getFoodNameDetail());
        holder.tvPrecio.setText(String.format(context.getString(R.string.carrito_total), CurrencyUtils.floatToMoney(context, converDoubleToFloat(item.getFoodPrice()))));

    }

    /**
     * floatToMoney takes a float, so the double price is cast down and digits beyond float
     * precision are dropped.
     */
    private float converDoubleToFloat(double value){
        return (float)value;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear only after
     * another notify; a null argument makes getItemCount throw on size().
     */
    public void setAlimentos(List<DetalleAlimentos> detalles){
        detalleAlimentos = detalles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return detalleAlimentos.size();
    }

    /**
     * Looks up the name and total TextViews once per inflated row so binding does not repeat
     * findViewById.
     */
    public class DetalleAlimentosTotalViewHolder extends RecyclerView.ViewHolder{

        TextView tvNombre;
        TextView tvPrecio;

        public DetalleAlimentosTotalViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNombre = itemView.findViewById(R.id.item_alimentos_name);
            tvPrecio = itemView.findViewById(R.id.item_alimentos_total);
        }
    }
}
