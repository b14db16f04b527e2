/*
 * Feeds a RecyclerView with one row per Producto, each showing quantity, a display name and a
 * formatted price. setProductos replaces the backing list and redraws every row. onBindViewHolder
 * reads the product at the row's position and builds its label through getProductName, which
 * formats combos and single items differently.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import java.util.ArrayList;
import java.util.List;

public class AlimentosTotalAdapter extends RecyclerView.Adapter<AlimentosTotalAdapter.AlimentosTotalViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setProductos is called; passing null to
     * setProductos would make getItemCount throw.
     */
    private List<Producto> productos = new ArrayList<>();

    public AlimentosTotalAdapter() {
    }

    @Override
    public AlimentosTotalAdapter.AlimentosTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alimento_total, parent, false);
        return new AlimentosTotalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AlimentosTotalAdapter.AlimentosTotalViewHolder viewHolder, int position) {
        Producto producto = productos.get(position);
        // Any of the row's views supplies the Context needed for string resources and currency
        // formatting.
        Context context = viewHolder.tvPrecio.getContext();


        viewHolder.tvCount.setText(Integer.toString(producto.getCantidad()));

        viewHolder.tvNombre.setText(getProductName(producto));

        // The double price is narrowed to float for CurrencyUtils.floatToMoney, and the result is
        // inserted into the carrito_total format string.
        viewHolder.tvPrecio.setText(String.format(context.getString(R.string.carrito_total),
                CurrencyUtils.floatToMoney(context, convertDoubleToFloat(producto.getPrecio()))));

    }

    /**
     * Stores the caller's list itself, without copying it, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setProductos(List<Producto> productos) {
        this.productos = productos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    private float convertDoubleToFloat(double valToConvert){
        return (float)valToConvert;
    }

    public static class AlimentosTotalViewHolder extends RecyclerView.ViewHolder {

        TextView tvCount;
        TextView tvNombre;
        TextView tvPrecio;

        public AlimentosTotalViewHolder(View v) {
            super(v);
            tvNombre = v.findViewById(R.id.item_alimentos_name);
            tvPrecio = v.findViewById(R.id.item_alimentos_total);
            tvCount = v.findViewById(R.id.item_alimentos_count);

        }
    }

    private String getProductName(Producto producto){
        String name = "";

        // A product with child products is treated as a combo, so its label becomes the full name,
        // a colon and the combo description.
        if(!producto.getProductos().isEmpty()){
            name = name.concat(producto.getNombreCompleto()).concat(": ")
                    .concat(ProductosUtils.getComboDescription(producto));
        } else {
            // For a single item, the colon and description are appended only when the full
            // description is non-empty, so an item without one shows just its full name.
            name =  ProductosUtils.getFullDescription(producto).isEmpty() ?
                    name.concat(producto.getNombreCompleto()) : name.concat(producto.getNombreCompleto()).concat(": ")
                    .concat(ProductosUtils.getFullDescription(producto));
        }

        // trim strips spaces at either end, for example when the name or a description ends in a
        // space.
        return name.trim();
    }
}
