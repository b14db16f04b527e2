/*
 * Shows a list of payment methods in a RecyclerView, one row per MetodoPago, and reports taps to a
 * listener. onCreateViewHolder inflates an item_metodo_pago row, whose ViewHolder caches its icon
 * and label views. onBindViewHolder picks the icon and label text from the enum constant and
 * attaches a click handler for that row. The adapter keeps the caller's list itself rather than a
 * copy. setMetodosDePago refills that same list in place, and getItemCount reads it, so the row
 * count always follows its contents.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import java.util.List;

public class MetodoPagoAdapter extends RecyclerView.Adapter<MetodoPagoAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve the label strings in onBindViewHolder.
     */
    private Context context;

    private List<MetodoPago> paymentMethods;
    private PaymentMethodListener listener;

    public MetodoPagoAdapter(Context context, List<MetodoPago> paymentMethods, PaymentMethodListener listener) {
        this.context = context;
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // leaving RecyclerView to attach the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_metodo_pago, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final MetodoPago paymentMethod = paymentMethods.get(position);

        // Every MetodoPago constant has a case here. The three card-type constants share the card
        // icon and differ only by label. A null element in the list throws NullPointerException at
        // this switch.
        switch (paymentMethod) {
            case CREDIT_CARD:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card));
                break;
            case CLUB_CINEPOLIS:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_clubcinepolis);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_loyalty_points));
                break;
            case VISA_CHECKOUT:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_visa);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_visa_checkout));
                break;
            case PAYPAL:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_paypal);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_paypal));
                break;
            case BIZUM:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_bizum);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bizum));
                break;
            case CREDIT_CARD_SPREEDLY:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_bank_card_spreedly));
                break;
            case AMEX_CARD:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_tarjeta);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_amex_card));
                break;
            case CINECASH:
                holder.imgPaymentMethod.setImageResource(R.drawable.ico_cinecash);
                holder.tvPaymentMethod.setText(context.getString(R.string.payment_method_label_cinecash));
                break;
        }

        // A new listener is set on every bind, replacing the one a recycled holder carried. It
        // captures the method bound at this moment, so a tap reports what the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnPaymentMethodSelected(paymentMethod);
            }
        });


    }

    /**
     * Clears and refills the list passed to the constructor, so that list must support clear and
     * addAll. notifyDataSetChanged then rebinds every visible row.
     */
    public void setMetodosDePago(List<MetodoPago> paymentMethods){
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }


    /**
     * Looks up the icon and label once per inflated row, so each rebind skips findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgPaymentMethod;
        public TextView tvPaymentMethod;

        public ViewHolder(View v) {
            super(v);

            imgPaymentMethod = v.findViewById(R.id.img_payment_method);
            tvPaymentMethod = v.findViewById(R.id.tv_payment_method);
        }
    }

    /**
     * Receives the MetodoPago of the tapped row.
     */
    public interface PaymentMethodListener {
        void OnPaymentMethodSelected(MetodoPago paymentMethod);
    }
}
