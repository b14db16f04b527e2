/*
 * Lists language names as rows. It reuses the filter row layout with the icon hidden and passes
 * the tapped name to the listener. The list is held by reference and is not copied.
 * updateLanguages swaps in a new reference and redraws, and a null list shows zero rows.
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

import java.util.List;

import mx.com.ia.cinepolis4.R;

public class ItemLanguagesAdapter extends RecyclerView.Adapter<ItemLanguagesAdapter.itemViewHolder> {
    private Context mContext;
    private List<String> mLanguagesList;
    private LanguagesListener mListener;

    public interface LanguagesListener {
        void onLanguageClicked(String language);
    }

    /**
     * Same ids and view types as the filter row holder. ButterKnife fills both fields when the
     * holder is built.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        public TextView mName;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, this.itemView);
        }
    }

    public ItemLanguagesAdapter(Context mContext, List<String> mLanguagesList, LanguagesListener mListener) {
        this.mContext = mContext;
        this.mLanguagesList = mLanguagesList;
        this.mListener = mListener;
    }

    public itemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new itemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }

    /**
     * The icon is hidden. Every row uses the unselected colour because this
     * list has no selected state. The listener is called without a null check.
     */
    public void onBindViewHolder(itemViewHolder holder, int position) {
        // final so the click listener captures this row's name directly instead of looking it up
        // by position at tap time.
        final String name = this.mLanguagesList.get(position);
        holder.mIcon.setVisibility(View.GONE);
        holder.mName.setTextColor(ContextCompat.getColor(this.mContext, R.color.drawer_item_color));
        holder.mName.setText(name);
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            public void onClick(View view) {
                ItemLanguagesAdapter.this.mListener.onLanguageClicked(name);
            }
        });
    }

    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        if (this.mLanguagesList != null) {
            return this.mLanguagesList.size();
        }
        return 0;
    }

    public void updateLanguages(List<String> languagesList) {
        // Stores the reference as given. Later changes the caller makes to that list show up on
        // the next redraw.
        this.mLanguagesList = languagesList;
        notifyDataSetChanged();
    }
}
