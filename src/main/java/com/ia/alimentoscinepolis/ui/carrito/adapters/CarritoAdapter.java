/*
 * Shows cart products in a RecyclerView, each row with a quantity-and-name line, a price and a
 * description panel that can be expanded. A SparseBooleanArray keyed by adapter position holds
 * each row's expanded flag. onBindViewHolder restores the panel from that flag, and the row's
 * click listener animates the panel height and the arrow, flipping the flag only when the slide
 * ends. setProductos, removeItem and addItem keep the flags aligned with the list, by rebuilding
 * or shifting entries, before notifyDataSetChanged rebinds every row.
 */
package com.ia.alimentoscinepolis.ui.carrito.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.Utils;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import java.util.List;

public class CarritoAdapter extends RecyclerView.Adapter<CarritoAdapter.ViewHolder> {

    private Context context;
    private List<Producto> items;
    /**
     * Expanded flag per adapter position; a missing key reads as false, so a row with no entry
     * starts collapsed.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public CarritoAdapter(Context context, List<Producto> items) {
        this.context = context;
        this.items = items;

        // Seeds one collapsed entry per initial item so flag indexes match list indexes from the
        // start.
        for (int i = 0; i < items.size(); i++)
            expandState.append(i, false);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_carrito, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Producto producto = items.get(position);

        holder.tvNombreProducto.setText(String.format(context.getString(R.string.cantidad_nombre_producto), Integer.toString(producto.getCantidad()), producto.getNombreCompleto()));
        holder.tvPrecioProducto.setText(CurrencyUtils.floatToMoney(context, producto.getPrecio().floatValue()));

        String productos = "";

        // A product with sub-products is described as a combo; otherwise its full description is
        // used.
        if(!producto.getProductos().isEmpty())
            productos = ProductosUtils.getComboDescription(producto);
        else
            productos = ProductosUtils.getFullDescription(producto);

        // With no description text the toggle row is hidden, so an empty panel can never be
        // opened.
        if (productos.isEmpty()) {
            holder.rlExpandCollapse.setVisibility(View.GONE);
        } else {
            holder.rlExpandCollapse.setVisibility(View.VISIBLE);
        }

        holder.tvDescripcionProducto.setText(productos);

        // A recycled holder may still show another row's panel state, so visibility, label and
        // arrow rotation are all reset from this position's flag.
        boolean expanded = expandState.get(position);
        holder.rlExpandable.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.tvLabelExpandColapse.setText(context.getString(expanded ? R.string.label_ocultar_detalle : R.string.label_ver_detalle));
        holder.imgExpandCollapse.setRotation(expanded ? 180f : 0f);
        // The slide animation leaves a fixed pixel height on the panel; resetting to WRAP_CONTENT
        // lets the bound text size it again.
        ViewGroup.LayoutParams expandableParams = holder.rlExpandable.getLayoutParams();
        expandableParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.rlExpandable.setLayoutParams(expandableParams);
        holder.rlExpandCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ValueAnimator valueAnimator;

                // The flag is read here but only changed in onAnimationEnd, so during the slide it
                // still holds the old state, and the start listener relies on that.
                if (expandState.get(position)) {
                    int finalHeight = holder.rlExpandable.getHeight();
                    valueAnimator = slideAnimator(holder.rlExpandable, finalHeight, 0);
                }else {
                    // The panel must be visible before measuring; measuring with UNSPECIFIED specs
                    // gives its natural height, which becomes the slide's target, for example 0 to
                    // 240 px.
                    holder.rlExpandable.setVisibility(View.VISIBLE);

                    final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    holder.rlExpandable.measure(widthSpec, heightSpec);
                    int finalHeight = holder.rlExpandable.getMeasuredHeight();
                    valueAnimator = slideAnimator(holder.rlExpandable, 0, finalHeight);
                }

                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The arrow turns 180 to 0 when collapsing and 0 to 180 when expanding,
                        // matching the rotation set at bind time.
                        if (expandState.get(position)) {
                            createRotateAnimator(holder.imgExpandCollapse, 180f, 0f).start();
                        } else {
                            createRotateAnimator(holder.imgExpandCollapse, 0f, 180f).start();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Collapse finishes by hiding the panel (its height is already 0) and
                        // storing false; expand only stores true and swaps the label.
                        if (expandState.get(position)) {
                            holder.rlExpandable.setVisibility(View.GONE);
                            holder.tvLabelExpandColapse.setText(context.getString(R.string.label_ver_detalle));
                            expandState.put(position, false);
                        } else {
                            holder.tvLabelExpandColapse.setText(context.getString(R.string.label_ocultar_detalle));
                            expandState.put(position, true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                valueAnimator.start();

            }


        });

    }

    /**
     * Builds an int animator that writes each animated value into the view's layout height, so the
     * view grows or shrinks frame by frame between start and end.
     */
    private ValueAnimator slideAnimator(final View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        return animator;
    }

    /**
     * Replaces the contents of the adapter's own list in place and resets every flag to collapsed,
     * one per new item.
     */
    public void setProductos(List<Producto> productos) {

        this.items.clear();
        this.items.addAll(productos);

        expandState.clear();

        for (int i = 0; i < productos.size(); i++)
            expandState.append(i, false);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Producto getItem(int position) {
        return items.get(position);
    }

    public List<Producto> getItems() {
        return this.items;
    }

    /**
     * Removing a row shifts each later flag down one slot and drops the last key. Example: flags
     * [F,T,F], remove 0, then slot 0 gets T and slot 1 gets F, and key 2 is deleted.
     */
    public void removeItem(int position) {
        items.remove(position);
        for (int i = position; i < items.size(); i++)
            expandState.put(i, expandState.get(i + 1));
        expandState.delete(items.size());
        notifyDataSetChanged();
    }

    /**
     * Inserting shifts flags up from the end toward index, then marks the new row collapsed.
     * Example: flags [T,F], insert at 0, giving [F,T,F].
     */
    public void addItem(Producto producto, int index) {
        items.add(index, producto);
        for (int i = items.size() - 1; i > index; i--)
            expandState.put(i, expandState.get(i - 1));
        expandState.put(index, false);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once by id so binding does no repeated searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNombreProducto;
        public TextView tvPrecioProducto;
        public TextView tvDescripcionProducto;
        public ImageView imgExpandCollapse;
        public RelativeLayout rlExpandCollapse;
        public TextView tvLabelExpandColapse;
        public LinearLayout rlExpandable;

        public ViewHolder(View v) {
            super(v);
            tvNombreProducto = (TextView) v.findViewById(R.id.tv_product_name);
            tvPrecioProducto = (TextView) v.findViewById(R.id.tv_product_price);
            tvDescripcionProducto = (TextView) v.findViewById(R.id.tv_product_description);
            tvLabelExpandColapse = v.findViewById(R.id.label_ver_ocultar_detalle);
            imgExpandCollapse = v.findViewById(R.id.img_expand_collapse);
            rlExpandable = v.findViewById(R.id.expandableLayout);
            rlExpandCollapse = v.findViewById(R.id.rl_expand_collapse);

        }
    }

    /**
     * Rotates the target through the view "rotation" property over 300 ms, used for the expand
     * arrow.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
