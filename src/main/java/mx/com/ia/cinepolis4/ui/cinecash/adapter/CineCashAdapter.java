/*
 * Feeds a RecyclerView with CineCash transactions, one row per list element, using the
 * item_cinecash_transactions layout. The list given to the constructor is kept by reference. Each
 * bound row shows the formatted date, the description and the credits of the transaction at its
 * position.
 */
package mx.com.ia.cinepolis4.ui.cinecash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class CineCashAdapter extends RecyclerView.Adapter<CineCashAdapter.MovementsVH> {

    List<CineCashResponse.Transactions> transactionsList;

    public CineCashAdapter(List<CineCashResponse.Transactions> transactionsList){
        this.transactionsList = transactionsList;
    }

    @NonNull
    @Override
    public MovementsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cinecash_transactions,parent,false);

        return new MovementsVH(v);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull MovementsVH holder, int position) {
        // getItemCount reports zero rows for a null or empty list, so this guard matches it and
        // binding never indexes into a missing list.
        if (transactionsList != null && transactionsList.size() >0){
            final CineCashResponse.Transactions transactions = transactionsList.get(position);

            holder.date.setText(DateUtil.getDateComingSoonComplete2(transactions.getDate()));
            holder.description.setText(transactions.getDescription());
            holder.quantity.setText(transactions.getCredits());
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so a missing response renders an empty list instead of
        // failing.
        if (transactionsList != null && transactionsList.size() >0){
            return transactionsList.size();
        }else {
            return 0;
        }
    }

    public static class MovementsVH extends RecyclerView.ViewHolder{

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.quantity)
        TextView quantity;

        public MovementsVH(@NonNull View itemView) {
            super(itemView);

            // Fills the three @BindView fields through MovementsVH_ViewBinding, which throws if
            // any of the ids is absent from the row.
            ButterKnife.bind(this,itemView);
        }
    }
}
