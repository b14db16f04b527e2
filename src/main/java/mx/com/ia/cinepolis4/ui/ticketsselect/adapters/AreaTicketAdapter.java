/*
 * Renders one row per ticket area, and each row holds its own nested list of ticket types backed
 * by an ItemTicketAdapter. A row's child adapter is created on its first bind from the area's
 * filtered tickets and that area's earlier selections. It is then cached by position and reused.
 * Children report the ticket-maximum state through one shared callback, which passes the flag to
 * every child and redraws them. setMaxTickets and setTicketsSelected should be called before rows
 * are bound, because a child copies both values only when it is created.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Ticket;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;
import mx.com.ia.cinepolis4.utils.TicketType;

import rx.Observable;

public class AreaTicketAdapter extends RecyclerView.Adapter<AreaTicketAdapter.itemViewHolder> {

    private Context context;
    private List<TicketsArea> items;
    private Cinema cinema;
    private ItemTicketAdapter.TicketsListener mListener;
    List<TicketSelected> ticketsSelected;
    private int maxTickets = 0;
    private List<ItemTicketAdapter> adapters = new ArrayList<>();
    /**
     * Keyed by adapter position, so a recycled holder gets back the same child adapter with its
     * ticket counts instead of a new one.
     */
    private Map<Integer, ItemTicketAdapter> adaptersByPosition = new HashMap<>();
    private Boolean isSMX = false;

    public AreaTicketAdapter(Context context, List<TicketsArea> items, Cinema cinema, ItemTicketAdapter.TicketsListener mListener) {
        this.context = context;
        this.items = items;
        this.cinema = cinema;
        this.mListener = mListener;
        // True only when there are exactly two areas, one named PREMIUM and one TRADICIONAL (case
        // ignored). Only then does onBindViewHolder load a seat-type icon for each row.
        isSMX = items != null && items.size() == 2 && items.stream().filter(ticketsArea -> ticketsArea.areaName.equalsIgnoreCase("PREMIUM")).findFirst().orElse(null) != null && items.stream().filter(ticketsArea -> ticketsArea.areaName.equalsIgnoreCase("TRADICIONAL")).findFirst().orElse(null) != null;
    }

    public void setMaxTickets(int maxTickets) {
        this.maxTickets = maxTickets;
    }

    /**
     * One instance is shared by every child adapter, so a report from any area reaches all areas.
     */
    private ItemTicketAdapter.ItemTicketAdapterCallback itemTicketAdapterCallback =
            maximum -> notifyAllAdapters(maximum);

    public static class itemViewHolder extends RecyclerView.ViewHolder {
        ItemTicketAdapter adapter;

        @BindView(R.id.ticket_area)
        TextView tvAreaName;

        @BindView(R.id.tickets)
        RecyclerView recyclerViewTickets;

        @BindView(R.id.iv_type)
        ImageView ivType;

        public itemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Appends a density suffix and .png to the route. For example, density 2.625 is at least 2.0
     * but below 3.0, so "x" becomes "x-xhd.png"; density 1.0 gives "x.png".
     */
    private String getFinalRoute(String route) {
        float density = this.context.getResources().getDisplayMetrics().density;
        route = density >= 4.0f ?  route+"-xxxhd.png"
                : density >= 3.0f ? route+"-xxhd.png"
                : density >= 2.0f ? route+"-xhd.png"
                : density >= 1.5f ? route+"-hd.png"
                : route+".png";
        return route;
    }

    @Override
    public itemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tickets_area, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(itemViewHolder holder, int position) {
        TicketsArea area = items.get(position);
        holder.tvAreaName.setText(area.areaName);

        if (adaptersByPosition.get(position) == null) {
            // The child is built once per position and added to adapters so notifyAllAdapters can
            // reach it.
            holder.adapter = new ItemTicketAdapter(context, getTickets(area.tickets), area.areaName, mListener, getTicketsPorArea(area.areaName), itemTicketAdapterCallback);
            holder.adapter.setMaxTickets(maxTickets);
            adapters.add(holder.adapter);
            adaptersByPosition.put(position, holder.adapter);
        } else {
            holder.adapter = adaptersByPosition.get(position);
        }

        // A layout manager and adapter are set on every bind because the nested list may belong to
        // a recycled row that showed another area.
        holder.recyclerViewTickets.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.recyclerViewTickets.setAdapter(holder.adapter);

        // The icon URL is a fixed base path, then the density-specific file for the thumb
        // TicketType gives for this area, then a trailing "?". When isSMX is false the icon view's
        // visibility is left as the layout sets it.
        if (isSMX) {
            String url = "https://eu-static.cinemas.example/resources/es/seats/tipos-de-asiento/android/" + getFinalRoute(TicketType.getThumbBy(area.areaName))+ "?";
            Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .animate(android.R.anim.fade_in)
                    .into(holder.ivType);
            holder.ivType.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    /**
     * Builds a new list of the selections whose area name equals areaName exactly
     * (case-sensitive). Observable.from emits synchronously on subscribe, so the list is full when
     * it is returned.
     */
    public List<TicketSelected> getTicketsPorArea(String areaName) {
        List<TicketSelected> areaSelected = new ArrayList<>();
        Observable.from(ticketsSelected)
                .filter(ticketSelected -> ticketSelected.getAreaName().equals(areaName))
                .subscribe(areaSelected::add);
        return areaSelected;
    }

    /**
     * Sets the same maximum flag on every child created so far and redraws each one, so + buttons
     * in every area follow the shared limit.
     */
    private void notifyAllAdapters(boolean isMaximum) {
        for (ItemTicketAdapter adapter : adapters) {
            adapter.setMaximum(isMaximum);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes entries from the passed list itself, so the area's own ticket list changes. A
     * combo-lunes ticket is dropped in any of these cases: it has no products, its product list is
     * empty, its first product has id 0, or the showing's cinema's food sales type is "none".
     */
    private List<Ticket> getTickets(List<Ticket> tickets) {
        // A removal shifts later items left, so x is decremented to recheck the same index. For
        // example, removing index 2 of five tickets makes the old index 3 the new index 2.
        for (int x = 0; x < tickets.size(); x++) {
            if (tickets.get(x).getType().equals(context.getString(R.string.type_ticket_combo_lunes))) {
                if (tickets.get(x).getProducts() != null) {
                    if (tickets.get(x).getProducts().size() == 0 || cinema.getSettings().getTypeFoodSales().equals("none")) {
                        tickets.remove(tickets.get(x));
                        x--;
                    } else if (tickets.get(x).getProducts().get(0).getId() == 0) {
                        tickets.remove(tickets.get(x));
                        x--;
                    }
                } else {
                    tickets.remove(tickets.get(x));
                    x--;
                }

            }
        }
        return tickets;
    }


}
