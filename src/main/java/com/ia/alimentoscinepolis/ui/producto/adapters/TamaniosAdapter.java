/*
 * Shows a list of sizes as rows, each with its name, a price that adds the size price and the
 * ingredient price, and an icon loaded with Glide. One size at a time is held as selected in a
 * field that every row reads while binding. Clicking a row stores that size, tells the listener
 * and rebinds every row, so the selected one gets the selected icon variant and placeholder. After
 * setPalomitasMix, with two or more ingredients chosen, only sizes whose id is above 1 can be
 * picked.
 */
package com.ia.alimentoscinepolis.ui.producto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.RouteBD;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DensityUtils;

import java.util.List;

public class TamaniosAdapter extends RecyclerView.Adapter<TamaniosAdapter.ViewHolder> {

    private static final String TAG = "TamaniosAdapter";
    private Context context;
    /**
     * Kept as the caller's list object: setTamanios clears and refills it in place, and
     * getProductSizes hands the same list back.
     */
    private List<Tamanio> items;
    private List<RouteBD> routesBD;
    private TamanioSelectedListener listener;
    /**
     * Null until the first click, so at first every row is bound with the plain icon.
     */
    private Tamanio tamanioSeleccionado;
    private boolean isPalomitasMix;
    /**
     * Only read when isPalomitasMix is set; at 2 or more it limits which sizes respond to clicks.
     */
    private int numIngredientesSeleccionados;

    public TamaniosAdapter(Context context, List<Tamanio> items, List<RouteBD> routesBD) {
        this.context = context;
        this.items = items;
        this.routesBD = routesBD;
    }
    /**
     * Must be set before any row is clicked, since the click handler calls the listener directly.
     */
    public void setListener(TamanioSelectedListener listener) {
        this.listener = listener;
    }

    public void setPalomitasMix() {
        isPalomitasMix = true;
    }

    public void setNumIngredientesSeleccionados(int numIngredientesSeleccionados) {
        this.numIngredientesSeleccionados = numIngredientesSeleccionados;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tamanio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Tamanio tamanio = items.get(position);
        holder.tvNombreTamanio.setText(tamanio.getNombre());
        // Example: a price of 45.0 plus an ingredient price of 10.0 is shown as the money text for
        // 55.0.
        Double precioTotal = tamanio.getPrecio() + tamanio.getPrecioIngrediente();
        holder.tvPrecioTamanio.setText(CurrencyUtils.floatToMoney(context, precioTotal.floatValue()));

        String url = "";
        boolean isSelected = false;

        // The icon URL is built with the selected flag true only for the row whose id matches the
        // stored selection; every other row, and every row before any selection, gets the plain
        // variant.
        if (tamanioSeleccionado != null) {
            if (tamanioSeleccionado.getId() == tamanio.getId()) {
                isSelected = true;
                url = DensityUtils.getUrlIconsFoods(context,this.routesBD,tamanio.getIcono(),true);
            } else {
                url = DensityUtils.getUrlIconsFoods(context,this.routesBD,tamanio.getIcono(),false);
            }
        } else {
            url = DensityUtils.getUrlIconsFoods(context,this.routesBD,tamanio.getIcono(),false);
        }

        // The placeholder and error drawable follow the same selected state, so a failed load
        // still shows the matching default icon.
        if (isSelected) {
            Glide.with(context)
                    .load(url.trim())
                    .placeholder(R.drawable.ico_default_selected)
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_default_selected)
                    .into(holder.imgTamanio);
        } else {
            Glide.with(context)
                    .load(url.trim())
                    .placeholder(R.drawable.ico_default_plain)
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_default_plain)
                    .into(holder.imgTamanio);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mix mode with 2 or more ingredients, a click on a size with id 1 or lower is
                // ignored: the selection does not change, no callback runs and nothing is redrawn.
                if (isPalomitasMix && numIngredientesSeleccionados >= 2) {
                    if (tamanio.getId() > 1){
                        tamanioSeleccionado = tamanio;
                        listener.onTamanioSelected(tamanio);
                        // Rebinding all rows is what moves the selected icon off the row chosen
                        // before.
                        notifyDataSetChanged();
                    }
                } else {
                    tamanioSeleccionado = tamanio;
                    listener.onTamanioSelected(tamanio);
                    notifyDataSetChanged();
                }

            }
        });
    }

    public void setTamanios(List<Tamanio> items, List<RouteBD> routesBD) {

        // Refills the same list instance, while the given routes are appended to the route list.
        this.items.clear();
        this.items.addAll(items);

        this.routesBD.addAll(routesBD);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Tamanio> getProductSizes() {
        return items;
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNombreTamanio;
        TextView tvPrecioTamanio;
        ImageView imgTamanio;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombreTamanio = (TextView) itemView.findViewById(R.id.tv_tamanio_name);
            tvPrecioTamanio = (TextView) itemView.findViewById(R.id.tv_tamanio_price);
            imgTamanio = (ImageView) itemView.findViewById(R.id.img_tamanio);
        }
    }
    public interface TamanioSelectedListener {
        void onTamanioSelected(Tamanio tamanio);
    }
}
