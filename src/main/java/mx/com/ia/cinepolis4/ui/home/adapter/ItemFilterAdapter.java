/*
 * Shows filter options as rows, each with an icon and a title. A row is highlighted when its index
 * equals the integer stored under "item.filter" in the application preferences, and that value is
 * 0 when the key is absent. A tap stores the item's title and category in a separate preference
 * store, reports title, category and position to the listener, and then redraws every row. The
 * highlight follows whatever "item.filter" holds at the moment rows are rebound.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;

public class ItemFilterAdapter extends RecyclerView.Adapter<ItemFilterAdapter.itemViewHolder> {
    private Context mContext;
    private ItemFilterListener mItemFilterListener;
    private List<ItemFilter> mList;

    public interface ItemFilterListener {
        void onClickItemFilter(String title, String category, int position);
    }

    /**
     * ButterKnife fills mIcon and mName from the row; view keeps the row root so onBindViewHolder
     * can attach the click listener to it.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        public TextView mName;
        View view;

        public itemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, this.itemView);
        }
    }

    public ItemFilterAdapter(Context context, List<ItemFilter> list, ItemFilterListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mItemFilterListener = listener;
    }

    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }

    public void onBindViewHolder(itemViewHolder holder, final int position) {
        ItemFilter itemFilter = this.mList.get(position);
        // Read again on every bind, so a redraw picks up the current value. For example, a stored
        // 2 highlights the third row and paints every other row in the drawer colour.
        int preference = CinepolisApplication.getInstance().getPreferences().getInt("item.filter", 0);
        holder.itemView.setSelected(preference == position);
        if (preference == position) {
            holder.mIcon.setColorFilter(ContextCompat.getColor(this.mContext, R.color.colorAccent));
            holder.mName.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorAccent));
        } else {
            holder.mIcon.setColorFilter(ContextCompat.getColor(this.mContext, R.color.drawer_item_color));
            holder.mName.setTextColor(ContextCompat.getColor(this.mContext, R.color.drawer_item_color));
        }
        holder.mIcon.setImageResource(itemFilter.getIcon());
        holder.mName.setText(itemFilter.getTitleFilter());
        // position is the value captured at bind time. Because each tap calls
        // notifyDataSetChanged, all rows are rebound and get fresh listeners with current
        // positions.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.view, new View.OnClickListener() {
            public void onClick(View view) {
                App.getInstance().getPrefs().saveString("FILTER_SELECTED", itemFilter.getTitleFilter());
                App.getInstance().getPrefs().saveString("CATEGORY_SELECTED", itemFilter.getCategory());
                ItemFilterAdapter.this.mItemFilterListener.onClickItemFilter(itemFilter.getTitleFilter(), itemFilter.getCategory(), position);
                // Redraws every row so the highlight is computed again from the stored preference.
                ItemFilterAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public int getItemCount() {
        return this.mList.size();
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list object changes as
     * well. The argument must be a different list object, because clearing comes first and would
     * empty the source before it is copied.
     */
    public void update(List<ItemFilter> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }
}
