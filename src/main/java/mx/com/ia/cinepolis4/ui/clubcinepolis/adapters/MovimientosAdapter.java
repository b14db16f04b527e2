/*
 * Shows loyalty transactions as rows of a RecyclerView. Each row is inflated from item_movimiento
 * and wrapped in an ItemViewHolder whose four text views are bound at construction.
 * onBindViewHolder fills those views with the date, message, cinema and points of the transaction
 * at that position. The list starts empty and changes only through updateMovimientos, which
 * replaces the whole content and redraws every row.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class MovimientosAdapter extends RecyclerView.Adapter<MovimientosAdapter.ItemViewHolder> {

    private List<LoyaltyDetailsResponse.transactions> mList = new ArrayList<>();

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        LoyaltyDetailsResponse.transactions transaction = mList.get(position);
        holder.mDate.setText(DateUtil.getDateComingSoonComplete2(transaction.getDate()));
        holder.mActon.setText(transaction.getMessage());
        holder.mComplexName.setText(transaction.getCinema());
        holder.mPoints.setText(transaction.getPoints());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void updateMovimientos(List<LoyaltyDetailsResponse.transactions> movimientos) {
        // Clearing before adding means an empty argument empties the screen, and a null argument
        // throws from addAll after the old rows are already gone; the elements are copied into
        // mList, so later edits to the caller's list do not show without another call.
        mList.clear();
        mList.addAll(movimientos);
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.action)
        TextView mActon;
        @BindView(R.id.complex_name)
        TextView mComplexName;
        @BindView(R.id.points)
        TextView mPoints;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so the row layout must contain all
            // four ids for binding to succeed.
            ButterKnife.bind(this, itemView);
        }
    }
}
