/*
 * RecyclerView adapter for a row of filter items in which one item at a time is highlighted.
 * onBindViewHolder colors the item at focusedPosition with the accent color and every other item
 * with the drawer color. Its click handler moves the highlight and reports the choice to an
 * ItemFilterListener.
 */
package mx.com.ia.cinepolis4.ui.cinemas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

public class ItemFiltersAdapter extends RecyclerView.Adapter<ItemFiltersAdapter.itemViewHolder> {

    private Context mContext;
    private List<ItemFilter> mList;
    private ItemFilterListener mItemFilterListener;
    /**
     * Index of the highlighted item; starting at 0 means the first item is highlighted before any
     * click.
     */
    private int focusedPosition = 0;

    public ItemFiltersAdapter(Context context, List<ItemFilter> itemList, ItemFilterListener itemFilterListener) {
        mContext = context;
        mList = itemList;
        mItemFilterListener = itemFilterListener;
    }

    @NonNull
    @Override
    public itemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new itemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull itemViewHolder holder, final int position) {
        final ItemFilter itemFilter = mList.get(position);
        if (focusedPosition == position) {
            holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.colorAccent));
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.mIcon.setColorFilter(mContext.getResources().getColor(R.color.drawer_item_color));
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.drawer_item_color));
        }
        holder.mIcon.setImageResource(itemFilter.getIcon());
        holder.mName.setText(itemFilter.getTitleFilter());

        // The listener is set again on every bind, replacing the one from the holder's previous
        // position, and is attached through the instrumentation wrapper.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mView, view -> {
            // Both the old and the new item are marked changed before focusedPosition is updated;
            // the rebinds run on a later layout pass, so both see the new value. Example: with
            // focus 0, tapping 2 redraws 0 in the drawer color and 2 in the accent color.
            notifyItemChanged(focusedPosition);
            notifyItemChanged(position);
            focusedPosition = position;
            // The listener gets the title, the position captured at bind time and the category,
            // after the highlight has moved.
            mItemFilterListener.onClickItemFilter(itemFilter.getTitleFilter(), position, itemFilter.getCategory());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static public class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        public TextView mName;
        View mView;

        public itemViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            // mView must be set because the adapter attaches the click listener to it; ButterKnife
            // fills mIcon and mName.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemFilterListener {
        void onClickItemFilter(String titleFilter, int position, String category);
    }
}
