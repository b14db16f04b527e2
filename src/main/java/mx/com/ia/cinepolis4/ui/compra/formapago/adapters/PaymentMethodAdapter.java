/*
 * RecyclerView adapter that shows each PaymentMethod as a row with an icon and a label from
 * resources, plus a message panel for VISA_NET only, and reports a tapped row's value to a
 * PaymentMethodListener. Rows are built in onCreateViewHolder and filled in onBindViewHolder. They
 * are all refreshed together when setPaymentMethods swaps the contents of the list given to the
 * constructor. That list is held by reference, so changes the caller makes to it show up only
 * after a notify call.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    private Context context;
    private List<PaymentMethod> paymentMethods;
    private PaymentMethodListener listener;

    public PaymentMethodAdapter(Context context, List<PaymentMethod> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list must hold no null, since switching on a null enum throws NullPointerException.
        final PaymentMethod paymentMethod = paymentMethods.get(position);
        // Reset first because holders are recycled: only VISA_NET turns the panel back on, so
        // without this a row once used for VISA_NET would keep the message under another method.
        holder.llZenroRenMsg.setVisibility(View.GONE);

        // Ten values have a case; ANNUAL_PASS, PASS_ZERO and REDSYS match none, so their rows keep
        // whatever icon and label the holder already had.
        switch (paymentMethod) {
            case CLUB_CINEPOLIS:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_clubcinepolis);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_loyalty_points));
                break;
            // CREDIT_CARD, CREDIT_CARD_SPREEDLY and AMEX_CARD all use ico_tarjeta and differ only
            // in their label string.
            case CREDIT_CARD:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card));
                break;
            case CREDIT_CARD_SPREEDLY:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card_spreedly));
                break;
            case RESERVE:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_reservar);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_unpaid_booking));
                break;
            case CINECASH:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta_cinecash);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_cinecash));
                break;
            case VISA_CHECKOUT:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_visa);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_visa_checkout));
                break;
            case PAYPAL:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_paypal);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_paypal));
                break;
            case VISA_NET:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_zenroren);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_visa_peru));
                holder.llZenroRenMsg.setVisibility(View.VISIBLE);

                break;
            case AMEX_CARD:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_amex_card));
                break;
            case BIZUM:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_bizum);
                // The resource-id overload of setText resolves the string the same way the other
                // cases do with getString.
                holder.tvPaymentMethod.setText(R.string.payment_method_label_bizum);
                break;
        }

        // Registered through the AppDynamics callback helper on each bind, replacing the handler a
        // recycled row had, so a tap reports the value bound last.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Clear runs before addAll, so passing the held list itself leaves it empty; the held list
        // must also accept clear and addAll.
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

    /**
     * Looks up its three views once per inflated row so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPaymentMethod;
        public TextView tvPaymentMethod;
        public LinearLayout llZenroRenMsg;

        public ViewHolder(View view) {
            super(view);

            imgPaymentMethod = view.findViewById(R.id.img_payment_method);
            tvPaymentMethod = view.findViewById(R.id.tv_payment_method);
            llZenroRenMsg = view.findViewById(R.id.ll_zenroren_msg);
        }
    }
}
