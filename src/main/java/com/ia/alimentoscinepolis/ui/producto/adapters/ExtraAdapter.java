/*
 * Displays a read-only list of extras. Each row is one text built from the extra_item format
 * string with the extra's name and its price, formatted as money by CurrencyUtils.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.List;

public class ExtraAdapter extends RecyclerView.Adapter<ExtraAdapter.ViewHolder> {

    private Context context;
    private List<ExtraAlimentos> items;

    public ExtraAdapter(Context context, List<ExtraAlimentos> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExtraAlimentos extra = items.get(position);
        // The price is converted to float before formatting. The format string's placeholders
        // receive the name first and the price second.
        String finalNameExtra = String.format(context.getString(R.string.extra_item), extra.getNombre(), CurrencyUtils.floatToMoney(context, extra.getPrecio().floatValue()));
        holder.tvNombreExtra.setText(finalNameExtra);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNombreExtra;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNombreExtra = itemView.findViewById(R.id.tv_extra_name);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too,
     * then redraws every row.
     */
    public void setExtras(List<ExtraAlimentos> extras) {
        items.clear();
        items.addAll(extras);
        notifyDataSetChanged();
    }
}
