/*
 * Shows extras with a checkbox and a "+price" label. Checkboxes start checked for the extras
 * passed in as already selected. Toggling a checkbox notifies the listener and updates a list of
 * selected extra ids, so the checked state survives row recycling and rebinding. The listener must
 * be set before any checkbox changes.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class ExtraSelectAdapter extends RecyclerView.Adapter<ExtraSelectAdapter.ViewHolder> {

    private Context context;
    private List<ExtraAlimentos> items;
    /**
     * Selection is kept by extra id rather than by object, so a refreshed extras list with the
     * same ids keeps its checks. The list is filled from extrasSelected in the constructor.
     */
    private List<Integer> idsExtrasSelected;
    private ExtrasSelectListener listener;

    public ExtraSelectAdapter(Context context, List<ExtraAlimentos> items, List<ExtraAlimentos> extrasSelected) {
        this.context = context;
        this.items = items;
        this.idsExtrasSelected = new ArrayList<>();
        for (ExtraAlimentos extraAlimento : extrasSelected) {
            idsExtrasSelected.add(extraAlimento.getId());
        }
    }

    public void setListener(ExtrasSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExtraAlimentos extra = items.get(position);
        holder.tvNombreExtra.setText(extra.getNombre());
        holder.tvPrecioExtra.setText("+" + CurrencyUtils.floatToMoney(context, extra.getPrecio().floatValue()));
        // The old listener is removed before the checked state is restored. Otherwise setChecked
        // on a recycled row would fire the previous extra's listener and report a change the user
        // did not make.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (idsExtrasSelected.contains(extra.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The listener is told first, then the id list is updated. The contains checks
                // keep duplicate ids out of the list.
                if (isChecked) {
                    listener.onExtraSelected(extra);
                    if (!idsExtrasSelected.contains(extra.getId())) {
                        idsExtrasSelected.add(extra.getId());
                    }
                } else {
                    listener.onExtraUnselected(extra);
                    if (idsExtrasSelected.contains(extra.getId())) {
                        // indexOf yields an int, so this removes by position the first entry
                        // holding the id.
                        idsExtrasSelected.remove(idsExtrasSelected.indexOf(extra.getId()));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        TextView tvNombreExtra, tvPrecioExtra;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_extra);
            tvNombreExtra = itemView.findViewById(R.id.tv_extra_name);
            tvPrecioExtra = itemView.findViewById(R.id.tv_extra_price);
        }

    }

    /**
     * Replaces the rows but keeps idsExtrasSelected, so extras whose ids were selected earlier
     * come back checked.
     */
    public void setExtras(List<ExtraAlimentos> extras) {
        items.clear();
        items.addAll(extras);
        notifyDataSetChanged();
    }

    public interface ExtrasSelectListener {
        void onExtraSelected(ExtraAlimentos extra);
        void onExtraUnselected(ExtraAlimentos extra);
    }
}
