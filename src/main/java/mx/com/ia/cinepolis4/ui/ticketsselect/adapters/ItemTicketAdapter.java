/*
 * Shows one area's ticket types; each row has a price, a colored type name, a quantity and
 * minus/plus buttons. On the first pass over the rows, each ticket's quantity is seeded by ticket
 * code from earlier selections. After that, the Ticket objects themselves hold the counts. Every
 * click goes through TicketsListener, which approves the price change and reports the overall
 * selected total. When that total equals maxTickets, the adapter calls ItemTicketAdapterCallback,
 * through which the parent sets isMaximum on all sibling adapters. maxTickets stays 0 until
 * setMaxTickets is called.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Ticket;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;

public class ItemTicketAdapter extends RecyclerView.Adapter<ItemTicketAdapter.itemViewHolder> {

    private Context mContext;
    private List<Ticket> mList;
    private TicketsListener mListener;
    private ItemTicketAdapterCallback itemTicketAdapterCallback;
    /**
     * Stays true until the last position is bound or + is clicked. While it is true, each bind
     * overwrites the ticket's count with the stored selection.
     */
    private boolean isInit = true;
    private boolean isMaximum = false;
    private List<TicketSelected> ticketsSelected;
    private int maxTickets = 0;
    private String areaName;

    public ItemTicketAdapter(Context mContext, List<Ticket> mList, String areaName, TicketsListener mListener, List<TicketSelected> ticketsSelected, ItemTicketAdapterCallback itemTicketAdapterCallback) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = mListener;
        this.itemTicketAdapterCallback = itemTicketAdapterCallback;
        this.areaName = areaName;
        this.ticketsSelected = ticketsSelected;
    }
    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.cantidad)
        TextView mCantidad;
        @BindView(R.id.menos)
        Button mMenos;
        @BindView(R.id.mas)
        Button mMas;
        @BindView(R.id.img_superticket)
        ImageView imgSuperTicket;
        /**
         * The quantity label's colors as first inflated, saved so that rows with a positive
         * maximum can restore them after a recycled row was dimmed.
         */
        ColorStateList defaultCantidadColor;

        public itemViewHolder(View view) {
            super(view);
            this.mView = view;
            ButterKnife.bind(this, itemView);
            defaultCantidadColor = mCantidad.getTextColors();
        }

    }
    public void setMaximum(boolean isMaximum){
        this.isMaximum = isMaximum;
    }

    @Override
    public itemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        Ticket ticket = mList.get(position);
        if (isInit) {
            int cantidad = getCantidadSeleccionada(ticket.getCodeTicket());
            ticket.setCantidadSeleccionada(cantidad);
            // Binding the last position ends seeding. Rows bound later, including rows scrolled
            // back into view, show whatever count the Ticket now holds.
            if (position == mList.size() - 1) {
                isInit = false;
            }
        }

        holder.mPrice.setText(CurrencyUtils.floatToMoney(mContext, CurrencyUtils.getTotalFloat(ticket.getPrice())));
        holder.mCantidad.setText(ticket.getCantidadSeleccionada() + "");
        holder.mType.setText(ticket.getTypeTicket());
        // An empty color keeps the current text color. Color.parseColor throws
        // IllegalArgumentException for a non-empty string it cannot parse.
        if (!ticket.getColor().isEmpty()) {
            int colorInt = Color.parseColor(ticket.getColor());
            holder.mType.setTextColor(colorInt);
        }

        // Only tickets with a positive maximum get click handlers and button states here;
        // otherwise the quantity is shown dimmed.
        if (ticket.getCantidadMaxima() > 0) {
            holder.mCantidad.setTextColor(holder.defaultCantidadColor);
            holder.mMas.setOnClickListener(view -> {

                isInit = false;
                // A ticket is registered with the listener on its first increment, before the
                // listener is asked to approve the price change.
                if (ticket.getCantidadSeleccionada() == 0) {
                    ticket.setAreaName(areaName);
                    mListener.setSelected(ticket);
                }
                if (ticket.getCantidadMaxima() > ticket.getCantidadSeleccionada()) {
                    // If the listener returns false, the count, label and minus background stay
                    // unchanged.
                    if (mListener.changeListener(1, ticket.getPrice(), false)) {
                        int cantidad = ticket.getCantidadSeleccionada() + 1;
                        ticket.setCantidadSeleccionada(cantidad);
                        if (cantidad > 0) {
                            holder.mMenos.setBackground(mContext.getResources().getDrawable(R.drawable.btn_menos_selector));
                        }
                        mListener.onUpdateQuantity();
                    }
                }

                // Checked after the increment. For example, with maxTickets 4 and the total going
                // from 3 to 4, the callback makes the parent redraw every area adapter, this one
                // included. That is why returning early can skip the label update here.
                if (mListener.getSelectedTickets() == maxTickets) {
                    isMaximum = true;
                    itemTicketAdapterCallback.notifyOnMaxTicketsReach(true);
                    return;
                }
                if (ticket.getCantidadSeleccionada() == ticket.getCantidadMaxima()) {
                    holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.btn_mas_pressed));
                }

                holder.mCantidad.setText(ticket.getCantidadSeleccionada() + "");

            });

            holder.mMenos.setOnClickListener(view -> {
                if(ticket.getCantidadSeleccionada() > 0) {
                    // Decrements also pass 1 with the price, but with operacion true. At zero, the
                    // ticket is removed from the listener's selection.
                    if (mListener.changeListener(1, ticket.getPrice(), true)) {
                        int cantidad = ticket.getCantidadSeleccionada() - 1;
                        ticket.setCantidadSeleccionada(cantidad);
                        if (cantidad == 0) {
                            holder.mMenos.setBackground(
                                    mContext.getResources().getDrawable(R.drawable.btn_menos_pressed));

                            mListener.removeItem(ticket);
                        }
                        mListener.onUpdateQuantity();
                    }
                }

                // If this ticket can still take more and the overall total is below its own
                // maximum, + is re-enabled and isMaximum is cleared. For example, with
                // cantidadMaxima 5 and a total of 3, the flag becomes false. Either way, the
                // current flag is then sent to all siblings.
                if (ticket.getCantidadSeleccionada() < ticket.getCantidadMaxima()) {
                    if(mListener.getSelectedTickets() < ticket.getCantidadMaxima()) {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.btn_mas_selector));
                        if (isMaximum)
                            isMaximum = false;
                    }
                    itemTicketAdapterCallback.notifyOnMaxTicketsReach(isMaximum);
                } else {
                    // Reached when the count is still at or above the ticket's maximum, for
                    // example after the listener refused the decrement. The label is refreshed and
                    // the ticket is registered again.
                    holder.mCantidad.setText(ticket.getCantidadSeleccionada() + "");
                    ticket.setAreaName(areaName);
                    mListener.setSelected(ticket);
                }
            });
            // Button looks follow the label set above: - looks pressed at zero, and + looks
            // pressed when the overall total equals maxTickets or this ticket is at its own
            // maximum.
            String currentNumber = holder.mCantidad.getText().toString();
            if (!TextUtils.isEmpty(currentNumber)) {
                holder.mMenos.setBackground(mContext.getResources()
                        .getDrawable(Integer.parseInt(currentNumber) == 0 ? R.drawable.btn_menos_pressed
                                : R.drawable.btn_menos_selector));
                if (mListener.getSelectedTickets() == maxTickets) {
                    holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.btn_mas_pressed));
                } else {
                    if (ticket.getCantidadSeleccionada() == ticket.getCantidadMaxima()) {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.btn_mas_pressed));
                    } else {
                        holder.mMas.setBackground(mContext.getResources().getDrawable(R.drawable.btn_mas_selector));
                    }
                }
            }
        } else {
            holder.mCantidad.setTextColor(
                    ContextCompat.getColor(mContext, R.color.black_opacity_20));
        }

        // Hiding the image when no large image exists keeps a recycled row from showing the
        // previous ticket's picture.
        if (ticket.getImages() != null && ticket.getImages().getLarge() != null) {
            holder.imgSuperTicket.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ticket.getImages().getLarge()).into(holder.imgSuperTicket);
        } else {
            holder.imgSuperTicket.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * changeListener's result decides whether a click changes the count. getSelectedTickets
     * returns the overall total that is compared with maxTickets and with each ticket's maximum.
     */
    public interface TicketsListener {
        boolean changeListener(int position, int precio, boolean operacion);
        void removeItem(Ticket objeto);
        void onUpdateQuantity();
        void setSelected(Ticket ticketSelected);
        int getSelectedTickets();
    }

    /**
     * Consulta la cantidad seleccionada de un ticket.
     *
     * @param code codigo localizador del ticket.
     * @return cantidad seleccionada del ticket, o 0 si no esta seleccionado.
     */
    private int getCantidadSeleccionada(String code) {
        // Only the first selection with a matching code counts; later duplicates are ignored.
        for (TicketSelected selected : ticketsSelected) {
            if (selected.getTicketTypeCode().equals(code)) {
                return selected.getQuantity();
            }
        }
        return 0;
    }

    public interface ItemTicketAdapterCallback {
        void notifyOnMaxTicketsReach(boolean maxTkt);
    }
}
