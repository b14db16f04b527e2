/*
 * Shows one category's products as rows with a name and an image, and opens the product detail
 * screen when a row is tapped. Each image URL is built from a thumbnail route base plus the
 * product's image name, and a category-specific drawable is used while loading and when the load
 * fails. A pending product id makes the first bound row with that id open once by itself, and the
 * owner is then told through Clear. Each product id's impression is reported once per adapter,
 * tracked in drawnProduct.
 */
package com.ia.alimentoscinepolis.ui.productos.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

class ProductoAdapter extends RecyclerView.Adapter<ProductoAdapter.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {

		TextView tvNombreProducto;
		ImageView imgProducto;

		public ViewHolder(View itemView) {
            super(itemView);
			imgProducto = itemView.findViewById(R.id.img_producto);
			tvNombreProducto = itemView.findViewById(R.id.tv_product_name);
		}
	}

    /**
     * Callback run after the pending product has been opened automatically, so the owner can drop
     * its own pending id.
     */
    public interface Clear {
        void clearProduct();
    }

	private Activity context;
	private List<Producto> items;
	private String claveCategoriaPadre;
	private String nombreCategoriaPadre;
	private String nombreSubCategoria;
    private int imagenGenerica;
    private Clear listener;
    /**
     * Id of a product to open automatically when its row is bound; 0 means none. It is reset to 0
     * on the first match, so it opens at most once.
     */
    private int idProduct;
    /**
     * Maps product id to whether its impression was already sent. SparseBooleanArray.get returns
     * false for absent keys, so products added later through setCategorias are reported too.
     */
    private SparseBooleanArray drawnProduct= new SparseBooleanArray();

	ProductoAdapter(Activity context, List<Producto> items, String claveCategoriaPadre, String nombreCategoriaPadre, String nombreSubCategoria, Clear listener, int idProduct) {
		super();
		this.context = context;
		this.items = items;
		this.claveCategoriaPadre = claveCategoriaPadre;
        // Switching on a String throws NullPointerException when the key is null, so
        // claveCategoriaPadre must be non-null.
        this.imagenGenerica = getImagenGenerica(claveCategoriaPadre);
		this.nombreCategoriaPadre = nombreCategoriaPadre;
		this.nombreSubCategoria = nombreSubCategoria;
        this.idProduct = idProduct;
        this.listener = listener;

        // Seeds every id as not yet reported. append acts like put when ids are not ascending, and
        // duplicate ids share one entry, so only the first of them reports.
        for (int x = 0; x < items.size(); x++){
            drawnProduct.append(items.get(x).getId(), false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View view = LayoutInflater.from(context).inflate(R.layout.item_producto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Producto producto = items.get(position);
        // Writes the category names into the shared Producto objects so that the analytics calls
        // below and in onClickProduct carry them.
        producto.setCategoria(nombreCategoriaPadre);
        producto.setSubcategoria(nombreSubCategoria);
        holder.tvNombreProducto.setText(producto.getNombre());

        // With a route base "thumbs/" and image "p1.png" this gives "thumbs/p1.png". When no
        // single route matches, the base is "" and the bare image name is loaded.
        String img = getPathThump() != null ? getPathThump().concat(producto.getImagen()) : "";
        Glide.with(context).load(img.trim()).error(imagenGenerica).placeholder(imagenGenerica).fitCenter().animate(android.R.anim.fade_in).into(holder.imgProducto);


        // The id is cleared before opening, so rebinding this row or others does not open the
        // product again.
        if(idProduct != 0 && producto.getId() == idProduct){
            idProduct = 0;
            onClickProduct(producto);
            if (listener != null){
                listener.clearProduct();
            }
        }
        // throttleFirst lets the first click through and drops the rest for 1000 ms, so a double
        // tap cannot start two detail screens.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    onClickProduct(producto);
                }, throwable -> {
                    throwable.printStackTrace();
                });

        // Only the first bind of each product id in this adapter sends an impression; scrolling
        // back to a row does not send it again.
        if (!drawnProduct.get(producto.getId())){
            drawnProduct.put(producto.getId(), true);
            App.getInstance().getGaController().sendFoodImpression(producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());
        }
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it starts ProductoActivity with
     * request code 100, so the result returns to that activity, and then logs a "click" action.
     * UrlImagen uses the detail route base rather than the thumbnail one.
     */
    private void onClickProduct(Producto producto) {
        if (!context.isFinishing()) {
            Intent intent = new Intent(context, ProductoActivity.class);
            intent.putExtra("IdProducto", producto.getId());
            intent.putExtra("NombreProducto", producto.getNombreCompleto());
            if (getPathThump() != null) {
                intent.putExtra("UrlImagen", getPathDetail().concat(producto.getImagen()));
            } else {
                intent.putExtra("UrlImagen", producto.getImagen());
            }
            intent.putExtra("ClaveCatPadre", claveCategoriaPadre);
            intent.putExtra("NombreCatPadre", nombreCategoriaPadre);
            intent.putExtra("NombreSubCategoria", nombreSubCategoria);
            context.startActivityForResult(intent, 100);
            App.getInstance().getGaController().sendFoodAction("click", producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());
        }
    }

	/**
	 * Replaces the contents of the list given to the constructor in place, so the caller's list
	 * changes too. Passing that same list would leave it empty, because it is cleared before
	 * copying.
	 */
	public void setCategorias(List<Producto> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

    @Override
    public int getItemCount() {
	    return items.size();
    }

    /**
     * Scans the app routes for keys equal to the producto_thumb string. It returns the URL only
     * when exactly one route matches, and "" when routes are null or when zero or several match.
     */
    private String getPathThump() {
		List<Route> rutas = App.getInstance().getRoutes();
		List<Route> routes = new ArrayList<>();

		if (rutas != null) {
			Observable.from(rutas).filter(route -> route.getKey().equals(context.getString(R.string.producto_thumb))).subscribe(routes::add);
			if (routes.size() == 1) {
				return routes.get(0).getUrl();
			}
		}
		return "";
	}

    /**
     * Same lookup as getPathThump but for the producto_detalle key; a missing or duplicated route
     * gives "".
     */
    private String getPathDetail() {
		List<Route> rutas = App.getInstance().getRoutes();
		List<Route> routes = new ArrayList<>();

		if (rutas != null) {
			Observable.from(rutas).filter(route -> route.getKey().equals(context.getString(R.string.producto_detalle))).subscribe(routes::add);
			if (routes.size() == 1) {
				return routes.get(0).getUrl();
			}
		}
		return "";
	}

    /**
     * Unknown category keys fall back to the clasicos icon.
     */
    private int getImagenGenerica(String claveCategoriaPadre) {
        switch (claveCategoriaPadre) {
            case "snacks":
                return R.drawable.icon_snacks;
            case "clasicos":
                return R.drawable.icon_clasicos;
            case "sushi":
                return R.drawable.icon_sushi;
            case "baguis":
                return R.drawable.icon_bagui;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "crepas":
                return R.drawable.icon_crepa;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "reposteria":
                return R.drawable.icon_reposteria;
            case "cafe":
                return R.drawable.icon_cafe;
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "bar":
                return R.drawable.icon_bar;
            default:
                return R.drawable.icon_clasicos;
        }
    }
}
