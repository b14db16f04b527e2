/*
 * Binds Categoria items to tiles in an ArrayAdapter, choosing one tile layout per category type
 * together with its image view, name view, placeholder drawable and resolution sub path. Each
 * image URL is the base path given at construction, then that sub path, a slash and the category's
 * image name. Glide loads that URL as a bitmap, and the type's placeholder is also used as the
 * error image. Names are shown only when the sales type is "vip", ignoring case. Throttled taps on
 * the image go to the listener passed to setListener, which may be set after construction.
 */
package com.ia.alimentoscinepolis.ui.categorias.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.CategoryResolutionPaths;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoriaAsymetricAdapter extends ArrayAdapter<Categoria> {

    private Context context;
    private List<Categoria> items;
    /**
     * Base prefix that every image URL starts with; the per-type sub path is placed after it.
     */
    private String path;
    /**
     * Compared with "vip" in getView to decide whether tile names are shown; the context-only
     * constructor leaves it unset.
     */
    private String typeFoodSales;
    private CategoriasAdapter.OnItemClick onItemClickListener;

    private final LayoutInflater layoutInflater;
    /**
     * Source of the resolution sub paths, one for each tiled category type.
     */
    private CategoryResolutionPaths resolutionPaths;

    public CategoriaAsymetricAdapter(Context context, List<Categoria> objects, String path, String typeFoodSales) {
        super(context, 0, objects);
        this.context = context;
        this.items = objects;
        this.path = path;
        this.typeFoodSales = typeFoodSales;
        layoutInflater = LayoutInflater.from(context);
        resolutionPaths = new CategoryResolutionPaths(context);

    }

    /**
     * Starts with an empty adapter and sets none of items, path or typeFoodSales.
     */
    public CategoriaAsymetricAdapter(Context context) {
        super(context, 0);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        resolutionPaths = new CategoryResolutionPaths(context);
    }

    public void setListener(CategoriasAdapter.OnItemClick listener) {
        this.onItemClickListener = listener;
    }


    /**
     * A convertView passed in has the layout of this category's type (see getItemViewType) and is
     * bound to this category.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Categoria categoria = getItem(position);
        // Resolution-specific sub path, appended to the base path
        String path = this.path;
        int layoutId;
        int imageViewId;
        int productNameId;
        int placeholderId;
        // Each case sets the layout, view ids, placeholder and sub path together so they match:
        // for example HORIZONTAL_BIG gets item_food_horizontal_big, bg_horizontal_big,
        // bg_vip_horizontal_big and the large horizontal sub path.
        switch (categoria.getCategoryType()) {
            case VERTICAL_NORMAL:
                layoutId = R.layout.item_food_vertical_normal;
                imageViewId = R.id.bg_vertical_normal;
                productNameId = R.id.product_name_vertical_normal;
                placeholderId = R.drawable.img_generico_individual;

                path = resolutionPaths.getVeticalNormal();
                break;
            case VERTICAL_BIG:
                layoutId = R.layout.item_food_vertical_big;
                imageViewId = R.id.bg_vertical_big;
                productNameId = R.id.product_name_vertical_big;
                placeholderId = R.drawable.bg_vip_vertical_big;

                path = resolutionPaths.getVeticalLarge();
                break;
            case HORIZONTAL_BIG:
                layoutId = R.layout.item_food_horizontal_big;
                imageViewId = R.id.bg_horizontal_big;
                productNameId = R.id.product_name_horizontal_big;
                placeholderId = R.drawable.bg_vip_horizontal_big;

                path = resolutionPaths.getHorizontalLarge();
                break;
            case HORIZONTAL_NORMAL:
                layoutId = R.layout.item_food_horizontal_normal;
                imageViewId = R.id.bg_horizontal_normal;
                productNameId = R.id.product_name_horizontal_normal;
                placeholderId = R.drawable.bg_vip_horizontal_small;

                path = resolutionPaths.getHorizontalNormal();
                break;
            default:
                layoutId = 0;
                imageViewId = 0;
                productNameId = 0;
                placeholderId = 0;
                break;
        }

        // The local path now holds only the sub path, so this.path supplies the base: base "img/",
        // sub path "vn" and image "a.png" give "img/vn/a.png".
        String foodNameUrl = this.path + path + "/" + categoria.getImagen();

        // Inflated only when no recycled tile is supplied. Every tile, fresh or recycled, is bound
        // again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(layoutId, parent, false);
        }
        TextView tvProductName = (TextView) convertView.findViewById(productNameId);

        // Non-vip sales use GONE rather than INVISIBLE, so the name takes no space in the tile.
        if (typeFoodSales.equalsIgnoreCase("vip")) {
            tvProductName.setText(categoria.getNombre());
            tvProductName.setVisibility(View.VISIBLE);

        } else {
            tvProductName.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) convertView.findViewById(imageViewId);

        // Only the first tap in each 1000 ms window reaches the listener. The listener field is
        // read at tap time, so a listener set after binding still gets clicks. Stream errors are
        // only printed.
        RxView.clicks(imageView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(unit -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(categoria);
            }

        }, e -> e.printStackTrace());

        // Using the same drawable as placeholder and error image means a failed load keeps showing
        // the type's default artwork.
        Glide.with(getContext()).load(foodNameUrl).asBitmap()
                .placeholder(placeholderId).error(placeholderId)
                .into(new BitmapImageViewTarget(imageView) {
                    // Both overrides only delegate to BitmapImageViewTarget, which puts the bitmap
                    // or the error drawable on the image view.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
        return convertView;
    }

    /**
     * Counts the list passed to the constructor, not the adapter's own count.
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * One type per category type, as each has its own tile layout. Values must stay below
     * getViewTypeCount().
     */
    public int getItemViewType(int position) {
        return getItem(position).getCategoryType().ordinal();
    }

    /**
     * Grows with every constant in CategoryType, matching the ordinals that getItemViewType
     * returns.
     */
    public int getViewTypeCount() {
        return Categoria.CategoryType.values().length;
    }
}
