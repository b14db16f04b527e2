/*
 * RecyclerView adapter that inflates one item_boletos row per PaymentMethod in a list it shares
 * with the caller, and passes the tapped row's value to a PaymentMethodListener. The caller
 * supplies the list at construction and may later replace its contents through setPaymentMethods,
 * which refreshes every row. The listener must be non-null before any row is tapped, since the
 * click handler calls it directly.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

public class BoletosAdapter extends RecyclerView.Adapter<BoletosAdapter.ViewHolder> {

    private Context context;
    private List<PaymentMethod> paymentMethods;
    private PaymentMethodListener listener;

    public BoletosAdapter(Context context, List<PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boletos, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click handler reports this position's value; each bind replaces
        // the handler on a recycled itemView, so a tap always reports the value bound last.
        final PaymentMethod paymentMethod = paymentMethods.get(position);

        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Clears before copying, so the argument must be a different list from the one held or the
        // adapter ends up empty; the held list must also be mutable.
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(PaymentMethod paymentMethod);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAsientos;
        public TextView tvBoletos;
        public TextView tvPrecio;

        public ViewHolder(View view) {
            super(view);

            tvAsientos = view.findViewById(R.id.tv_asientos);
            tvBoletos = view.findViewById(R.id.tv_boletos);
            tvPrecio = view.findViewById(R.id.tv_precio);
        }
    }
}
