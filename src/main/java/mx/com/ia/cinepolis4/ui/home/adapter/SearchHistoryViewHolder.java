/*
 * Holds the single name `TextView` of a recent-search row.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mx.com.ia.cinepolis4.R;

public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvNombre;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);

        tvNombre = itemView.findViewById(R.id.tv_name);
    }
}
