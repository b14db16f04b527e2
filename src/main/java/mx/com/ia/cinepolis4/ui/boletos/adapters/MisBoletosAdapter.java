/*
 * Shows a list of Transaction records as RecyclerView rows, each with a poster, movie title,
 * cinema name, confirmation code and showtime date. The caller supplies the list and a selection
 * callback. The adapter keeps the list by reference, so getItems, removeItem and addItem all work
 * on the caller's own list, and the two mutators redraw every row afterwards. Tapping a row passes
 * its Transaction to the callback.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.OnBoletoSelected;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class MisBoletosAdapter extends RecyclerView.Adapter<MisBoletosAdapter.ViewHolder> {

    private OnBoletoSelected mOnBoletoSelected;

    private Context context;
    private List<Transaction> boletosList;
    private String codigo, codigoConfirmacion;
    /**
     * Order type that onBindViewHolder compares case-insensitively to decide which identifier
     * becomes the confirmation code.
     */
    private static String ORDER_TYPE = "BOLETOS";

    public MisBoletosAdapter(Context context, List<Transaction> boletos, OnBoletoSelected onBoletoSelected) {
        this.context = context;
        this.boletosList = boletos;
        this.mOnBoletoSelected = onBoletoSelected;
    }

    @Override
    public MisBoletosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mis_boletos, parent, false);
        return new MisBoletosAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MisBoletosAdapter.ViewHolder holder, int position) {
        //Se obtiene la transacción de la lista de acuerdo a la posición del item
        Transaction transaction = boletosList.get(position);
        //Se asigna los valores al apartado de textview
        holder.movieTitleTexView.setText(transaction.getMovieName());
        holder.complexNameTextView.setText(transaction.getCinemaName());

        // Orders of this type show their booking id; any other type, including a missing one,
        // shows the transaction number instead.
        if(transaction.getTypeOrder()!=null && transaction.getTypeOrder().equalsIgnoreCase(ORDER_TYPE)){
            codigo = transaction.getBookingId();
        }else{
            // Keeps only the last four characters of the transaction number, e.g. "00123456"
            // becomes "3456"; numbers of four characters or fewer are shown whole.
            codigo = (transaction.getTransactionNumber().length()>4) ?
                    transaction.getTransactionNumber().substring(transaction.getTransactionNumber().length() - 4) :
                    transaction.getTransactionNumber();
        }

        // The codigo and codigoConfirmacion fields are overwritten on every bind, so they only
        // hold the values of the most recently bound row.
        codigoConfirmacion = context.getString(R.string.confirmation_code) + codigo;
        holder.confirmationCodeTextView.setText(codigoConfirmacion);

        holder.dateTextView.setText(DateUtil.getDateComingSoonComplete(transaction.getShowtime()));
        // The listener captures this row's Transaction, so a recycled holder gets a new listener
        // on each bind and reports the transaction it currently shows.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView,
                view -> mOnBoletoSelected.onBoletoSelected(transaction));

        //Se asigna el valor de la cadena que contiene la url la imagen en el imageView
        Glide.with(context)
                .load(transaction.getPoster())
                .asBitmap()
                .fitCenter()
                .placeholder(R.drawable.img_generico_individual)
                .override(225, 328)
                .error(R.drawable.img_generico_individual)
                .into(holder.coverImageView);
    }

    @Override
    public int getItemCount() {
        return boletosList.size();
    }


    public Transaction getItem(int position) {
        return boletosList.get(position);
    }

    public List<Transaction> getItems() {
        return boletosList;
    }

    public void removeItem(int position) {
        boletosList.remove(position);
        // notifyDataSetChanged rebinds every visible row rather than updating only the changed
        // position.
        notifyDataSetChanged();
    }

    public void addItem(Transaction transaction, int position) {
        boletosList.add(position, transaction);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover_imageview)
        ImageView coverImageView;
        @BindView(R.id.movie_title_textview)
        TextView movieTitleTexView;
        @BindView(R.id.complex_name_textview)
        TextView complexNameTextView;
        @BindView(R.id.confirmation_code_textview)
        TextView confirmationCodeTextView;
        @BindView(R.id.date_textview)
        TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
