/*
 * Shows food orders in a RecyclerView, one row per order with date, cinema, movie, delivery hour
 * and the first food item, and reports a tapped row's confirmation code to a listener. The adapter
 * keeps the very list it was given. getItems hands out that same list, and removeItem and addItem
 * change it in place and then redraw every row.
 */
package mx.com.ia.cinepolis4.ui.pedidos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DatosEntregaRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;

public class MisPedidosAdapter extends RecyclerView.Adapter<MisPedidosAdapter.ItemViewHolder> {
    /**
     * The empty list only lasts until the constructor replaces it with the caller's list, which is
     * stored without copying.
     */
    private List<PedidoAlimentos> mList = new ArrayList<>();
    private Context mContext;
    private onClickPedidoListener mListener;

    public interface onClickPedidoListener {
        /**
         * Receives the confirmation code of the order whose row was tapped.
         */
        void onClickPedido(String codeConfir);
    }

    public MisPedidosAdapter(Context context, List<PedidoAlimentos> list, onClickPedidoListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mis_pedidos, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PedidoAlimentos pedidoAlimentos = mList.get(position);
        // A null entry is skipped entirely, so a recycled holder keeps the text and click listener
        // it had for its previous order.
        if (pedidoAlimentos != null) {
            DatosEntregaRealm datosEntregaRealm = pedidoAlimentos.getDatosEntrega();
            holder.mDate.setText(DateUtil.getDateComingSoonComplete(pedidoAlimentos.getFecha()));
            holder.mComplexName.setText(datosEntregaRealm.getNombreCinema());
            holder.mMovieName.setText(datosEntregaRealm.getNombrePelicula());
            holder.mHour.setText(datosEntregaRealm.getHoraEntrega());
            // Only the first food detail's name is shown. The view is made VISIBLE explicitly
            // because a recycled holder may have been set to GONE by an earlier order with no
            // details.
            if (pedidoAlimentos.getDetalleAlimentos() != null && pedidoAlimentos.getDetalleAlimentos().size() > 0) {
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDescription.setText(pedidoAlimentos.getDetalleAlimentos().get(0).getFoodNameDetail());
            } else {
                holder.mDescription.setVisibility(View.GONE);
            }
            // The listener is reset on every bind, so a recycled row reports the code of the order
            // it now shows, captured here as the local order object.
            holder.itemView.setOnClickListener(v -> {
                mListener.onClickPedido(pedidoAlimentos.getCodigoConfirmacion());
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.date) TextView mDate;
        @BindView(R.id.complex_name) TextView mComplexName;
        @BindView(R.id.movie_name) TextView mMovieName;
        @BindView(R.id.hour) TextView mHour;
        @BindView(R.id.description) TextView mDescription;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which finds each
            // view by id in this row.
            ButterKnife.bind(this, itemView);
        }
    }

    public PedidoAlimentos getItem(int position) {
        return mList.get(position);
    }

    public List<PedidoAlimentos>getItems() {
        return mList;
    }

    /**
     * The position must be within 0 to size minus 1 or the list throws, and notifyDataSetChanged
     * rebinds every visible row, not just the removed one.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Valid positions run from 0 to size inclusive. For example, with 3 items, position 3 appends
     * at the end.
     */
    public void addItem(PedidoAlimentos food, int position) {
        mList.add(position, food);
        notifyDataSetChanged();
    }
}
