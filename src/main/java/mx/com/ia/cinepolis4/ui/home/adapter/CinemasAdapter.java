/*
 * Lists Cinema entries in a RecyclerView and highlights the one stored in preferences under
 * CINEMA_SELECTED. Each bind reads that stored cinema, colours the name by id match, removes the
 * cinepolis string plus a space from the label, and routes clicks through ItemFilterListener.
 * update changes the list in place and calls the listener before notifyDataSetChanged.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import mx.com.ia.cinepolis4.R;

public class CinemasAdapter extends RecyclerView.Adapter<CinemasAdapter.itemViewHolder>  {

    private List<Cinema> items;
    private Context mContext;
    /**
     * Clicks and update call this without a null check, so it must be supplied.
     */
    private ItemFilterListener mItemFilterListener;

    public CinemasAdapter(Context context, List<Cinema> items, ItemFilterListener itemMenuListener) {
        this.mContext = context;
        this.items = items;
        this.mItemFilterListener = itemMenuListener;
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cinema_alimetos, parent, false);
        return new itemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final itemViewHolder holder, int position) {
        Cinema item = items.get(position);
        // Read on every bind, so a selection saved in preferences appears after the next redraw.
        Cinema mSelectedItem = (Cinema)App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        // A match by id gets the accent colour; every other row gets the drawer colour, which also
        // resets recycled rows.
        if (mSelectedItem != null && (mSelectedItem.getId() == item.getId())) {
            holder.mName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            holder.mName.setTextColor(ContextCompat.getColor(mContext, R.color.drawer_item_color));
        }
        // String.replace removes every occurrence of the cinepolis string followed by a space, not
        // only a leading one.
        holder.mName.setText(item.getName().replace(mContext.getString(R.string.cinepolis) + " ", ""));
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mView, view -> {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after moves. NO_POSITION during a pending layout change makes the click do nothing.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            mItemFilterListener.onClickItemFilter(items.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents in place. The listener is notified before the rows are redrawn.
     */
    public void update(List<Cinema> items) {
        this.items.clear();
        this.items.addAll(items);
        mItemFilterListener.onNotifyChangedFinish();
        notifyDataSetChanged();
    }

    /**
     * Checks membership by id rather than equals, with a linear scan. Returns false for an empty
     * list.
     */
    public boolean contains(Cinema item) {
        for (Cinema e: items) {
            if (e.getId() == item.getId())
                return true;
        }
        return false;
    }


    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cinema_name)
        public TextView mName;
        View mView;

        public itemViewHolder(final View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports a clicked cinema and the end of an update.
     */
    public interface ItemFilterListener{
        void onClickItemFilter(Cinema item);
        void onNotifyChangedFinish();
    }
}
