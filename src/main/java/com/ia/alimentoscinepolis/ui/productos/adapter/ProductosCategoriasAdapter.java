/*
 * Shows a vertical list of categories, each row holding a horizontal RecyclerView backed by a new
 * ProductoAdapter for that category's products. A pending product id, parsed in setCategorias, is
 * handed to every inner adapter. When an inner adapter opens that product it calls clearProduct
 * here, which resets the id so later binds pass 0, and forwards the event to the ClearProduct
 * listener.
 */
package com.ia.alimentoscinepolis.ui.productos.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

public class ProductosCategoriasAdapter extends RecyclerView.Adapter<ProductosCategoriasAdapter.ViewHolder> implements ProductoAdapter.Clear {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ProductoAdapter adapter;
        TextView tvCategoria;
        RecyclerView rvProductos;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoria = itemView.findViewById(R.id.tv_categoria_name);
            rvProductos = itemView.findViewById(R.id.rv_productos);
        }
    }

    public interface ClearProduct {
        void clearProduct();
    }

	private Activity context;
	private List<Categoria> items;
	private String claveCategoriaPadre;
	private String nombreCategoriaPadre;
	private ClearProduct listener;
    /**
     * Pending product id; 0 means none. It is set only by setCategorias and reset by clearProduct.
     */
    private int idProduct;

    public ProductosCategoriasAdapter(Activity context,
                                      List<Categoria> items,
                                      String claveCategoriaPadre,
                                      String nombrecategoriaPadre, ClearProduct listener) {
		super();
		this.context = context;
		this.items = items;
		this.claveCategoriaPadre = claveCategoriaPadre;
		this.nombreCategoriaPadre = nombrecategoriaPadre;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_productos_categoria, parent, false);
        return new ViewHolder(view);
	}

	@Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Categoria categoria = items.get(position);
        holder.tvCategoria.setText(categoria.getNombre());
        // A new inner adapter is created on every bind, so its impression tracking starts fresh
        // each time a row is bound, and it receives the current pending id.
        holder.adapter = new ProductoAdapter(context, categoria.getProductos(), claveCategoriaPadre, nombreCategoriaPadre, categoria.getNombre(), this, idProduct);
        holder.rvProductos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rvProductos.setAdapter(holder.adapter);
        holder.rvProductos.setHasFixedSize(true);
        // Turning off nested scrolling keeps the horizontal product list from taking part in the
        // parent's nested scrolling.
        holder.rvProductos.setNestedScrollingEnabled(false);
	}

	 /**
	  * A null id keeps the previous pending id. Text such as "42" becomes 42, while unparseable
	  * text like "abc" is logged and the previous value is kept.
	  */
	 public void setCategorias(List<Categoria> items, String idProduct) {
		this.items.clear();
		this.items.addAll(items);
        if (idProduct != null) {
            try {
                this.idProduct = Integer.parseInt(idProduct);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
		notifyDataSetChanged();
	 }

	@Override
	public int getItemCount() {
		return items.size();
	}

    @Override
    public void clearProduct() {
        idProduct = 0;
        if (listener != null) {
            listener.clearProduct();
        }
    }
}
