package com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Products suggested with the one being added. Tapping a row adds that product to the cart in its
 * default size and tells the SugerenciaListener shown in the host's container.
 */
public class SugerenciasAdapter extends RecyclerView.Adapter<SugerenciasAdapter.ViewHolder> {

    public interface SugerenciaListener {
        void OnAgregarProducto();
    }

    private Context context;
    private List<Producto> items;
    private String claveCategoria;

    public SugerenciasAdapter(Context context, List<Producto> items, String claveCategoria) {
        this.context = context;
        this.items = items;
        this.claveCategoria = claveCategoria;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alimento_busqueda, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Producto producto = items.get(position);
        holder.tvNombre.setText(producto.getNombreCompleto());
        holder.tvDescripcion.setText(producto.getDescripcion());
        holder.tvPrecio.setText(CurrencyUtils.floatToMoney(context, producto.getPrecio().floatValue()));

        String imagen = producto.getImagen() != null ? producto.getImagen().trim() : "";
        Glide.with(context)
                .load(getPathThump().concat(imagen))
                .placeholder(getImagenGenerica(claveCategoria))
                .error(getImagenGenerica(claveCategoria))
                .into(holder.imgProducto);

        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agregarProducto(producto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void update(List<Producto> sugerencias) {
        items.clear();
        items.addAll(sugerencias);
        notifyDataSetChanged();
    }

    /**
     * The size marked as default is chosen, or the first one when none is marked.
     */
    private void agregarProducto(Producto producto) {
        List<Tamanio> tamanios = new DBHelper(App.getInstance().getApplicationContext()).getTamanios(producto.getId());
        producto.setTamanios(tamanios);
        if (tamanios != null && !tamanios.isEmpty()) {
            Tamanio seleccionado = tamanios.get(0);
            for (Tamanio tamanio : tamanios) {
                if (tamanio.isEsDefault()) {
                    seleccionado = tamanio;
                    break;
                }
            }
            producto.setTamanioSeleccionado(seleccionado);
        }
        App.getInstance().getRealmHelper().saveProducto(producto);
        DialogBuilder.showToast(context.getString(R.string.producto_agregado_a_carrito));
        App.getInstance().getGaController().sendFoodAction("add", producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());

        SugerenciaListener listener = getListener();
        if (listener != null) {
            listener.OnAgregarProducto();
        }
    }

    private SugerenciaListener getListener() {
        if (context instanceof SugerenciaListener) {
            return (SugerenciaListener) context;
        }
        if (context instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof SugerenciaListener) {
                return (SugerenciaListener) fragment;
            }
        }
        return null;
    }

    /**
     * URL of the single producto_thumb route, "" when there is not exactly one.
     */
    private String getPathThump() {
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> routesThumb = new ArrayList<>();
            for (Route route : routes) {
                if (route.getKey().equals(context.getString(R.string.producto_thumb))) {
                    routesThumb.add(route);
                }
            }
            if (routesThumb.size() == 1) {
                return routesThumb.get(0).getUrl();
            }
        }
        return "";
    }

    private int getImagenGenerica(String claveCategoria) {
        switch (claveCategoria != null ? claveCategoria : "") {
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "baguis":
                return R.drawable.icon_bagui;
            case "reposteria":
                return R.drawable.icon_reposteria;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "crepas":
                return R.drawable.icon_crepa;
            case "cafe":
                return R.drawable.icon_cafe;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "bar":
                return R.drawable.icon_bar;
            case "sushi":
                return R.drawable.icon_sushi;
            case "snacks":
                return R.drawable.icon_snacks;
            default:
                return R.drawable.icon_clasicos;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProducto;
        TextView tvNombre;
        TextView tvDescripcion;
        TextView tvPrecio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProducto = itemView.findViewById(R.id.img_alimento);
            tvNombre = itemView.findViewById(R.id.tv_nombre);
            tvDescripcion = itemView.findViewById(R.id.tv_descripcion);
            tvPrecio = itemView.findViewById(R.id.tv_precio);
        }
    }
}
