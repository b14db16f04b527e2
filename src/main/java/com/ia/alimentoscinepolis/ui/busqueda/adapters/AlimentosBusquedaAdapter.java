/*
 * Shows search results as rows with a name, a price formatted by CurrencyUtils, a description and
 * a Glide thumbnail. The thumbnail URL is the thumbnail route's base plus the product's image
 * name, with a category icon as placeholder and error image. Clicking a row opens ProductoActivity
 * with the product's id, name, image URL, and parent category key and name, then sends a "click"
 * food action through the app's GaController. The adapter opens its own DBHelper for these
 * category lookups. The row list belongs to the caller, and update replaces its contents.
 */
package com.ia.alimentoscinepolis.ui.busqueda.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AlimentosBusquedaAdapter extends RecyclerView.Adapter<AlimentosBusquedaAdapter.ViewHolder> {

    private Activity context;
    /**
     * This is the caller's own list object, so update changes what the caller sees too.
     */
    private List<Producto> items;
    private DBHelper dbHelper;
    private String claveCategoriaPadre;

    public AlimentosBusquedaAdapter(Activity activity, List<Producto> items, String claveCategoriaPadre) {
        this.context = activity;
        this.items = items;
        this.claveCategoriaPadre = claveCategoriaPadre;
        dbHelper = new DBHelper(activity);
        // The helper is opened once here because every row click queries it for category data.
        dbHelper.open();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches each row itself.
        View vItem = mLayoutInflater.inflate(R.layout.item_alimento_busqueda, parent, false);

        return new ViewHolder(vItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Producto item = items.get(position);
        holder.tvNombre.setText(item.getNombreCompleto());
        holder.tvPrecio.setText(CurrencyUtils.floatToMoney(context, item.getPrecio().floatValue()));
        holder.tvDescripcion.setText(item.getDescripcion());
        // The route is looked up again for every bound row. With no matching route the path is "",
        // so the URL is just the trimmed image name.
        final String url = getPathThump().concat(item.getImagen().trim());

        Glide.with(context)
                .load(url)
                .asBitmap()
                .error(getImagenGenerica(claveCategoriaPadre))
                .placeholder(getImagenGenerica(claveCategoriaPadre))
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.imgAlimento));

        // Each bind sets a new listener that captures this row's item and URL, so a recycled
        // holder opens the product it was bound to most recently.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ProductoActivity.class);
                i.putExtra("IdProducto", item.getId());
                i.putExtra("NombreProducto", item.getNombreCompleto());
                i.putExtra("UrlImagen", url);
                // The category key and name are fetched only when the row is clicked, using the
                // product's own category id.
                i.putExtra("ClaveCatPadre", getClaveCategoriaPadre(item.getIdCategoria()));
                i.putExtra("NombreCatPadre", getCategoryName(item.getIdCategoria()));
                context.startActivity(i);

                // The analytics event is sent after startActivity, using the product's name,
                // subcategory and category.
                App.getInstance()
                        .getGaController()
                        .sendFoodAction("click", item.getNombreCompleto(), item.getSubcategoria(), item.getCategoria());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_nombre)       TextView tvNombre;
        @BindView(R.id.tv_precio)       TextView tvPrecio;
        @BindView(R.id.tv_descripcion)  TextView tvDescripcion;
        @BindView(R.id.img_alimento)    ImageView imgAlimento;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the shared list's contents and redraws every row, since notifyDataSetChanged
     * reports no finer changes.
     */
    public void update(List<Producto> results){
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    private String getPathThump() {
        String path = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> filteredRoutes = new ArrayList<>();
            // Keeps only the routes whose key equals the producto_thumb string resource.
            Observable.from(routes).filter(item -> item.getKey().equals(context.getString(R.string.producto_thumb))).
                    subscribe(filteredRoutes::add);
            // The URL is used only when exactly one route matches. Zero or two matches both leave
            // the path as "".
            if (filteredRoutes.size() == 1) {
                path = filteredRoutes.get(0).getUrl();
            }
        }
        return path;
    }

    /**
     * Maps a category key to its icon. Any key not listed, for example "bebidas", gets the
     * clasicos icon, the same icon as "clasicos".
     */
    private int getImagenGenerica(String claveCategoria){
        switch (claveCategoria){
            case "crepas":
                return R.drawable.icon_crepa;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "snacks":
                return R.drawable.icon_snacks;
            case "sushi":
                return R.drawable.icon_sushi;
            case "reposteria":
                return R.drawable.icon_reposteria;
            case "baguis":
                return R.drawable.icon_bagui;
            case "clasicos":
                return R.drawable.icon_clasicos;
            case "cafe":
                return R.drawable.icon_cafe;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "bar":
                return R.drawable.icon_bar;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            default:
                return R.drawable.icon_clasicos;
        }
    }

    private String getCategoryName(int categoryId){
        // Runs a database query on every call. It is called only from the row click handler.
        return dbHelper.getNombreCategoriaProducto(categoryId);
    }

    /**
     * The key the search was opened with, or without one, the key of the clicked product's
     * category, looked up for each click and not kept.
     */
    public String getClaveCategoriaPadre(int idCategoria){
        if(claveCategoriaPadre.isEmpty()){
            return dbHelper.getClaveCategoriaProducto(idCategoria);
        }
        return claveCategoriaPadre;
    }
}
