/*
 * Shows the available cinemas in a RecyclerView, one row per Cinema, with the name text trimmed of
 * a string-resource prefix. A tap on a row hands that row's Cinema to the OnItemClick callback
 * given at construction. The adapter keeps the list it was given as is, so getItemCount and
 * binding always read the caller's current list.
 */
package com.ia.alimentoscinepolis.ui.complejos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

/***
 * Adapter con los nombres de los complejos disponibles
 */
public class ComplejosAlimentosAdapter extends RecyclerView.Adapter<ComplejosAlimentosAdapter.ViewHolder> {
    private Context context;
    private List<Cinema> items;
    private ComplejosAlimentosAdapter.OnItemClick onItemClickListener;

    public ComplejosAlimentosAdapter(Context context, List<Cinema> items, OnItemClick onItemClick) {
        this.context = context;
        this.items = items;
        this.onItemClickListener = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema_alimetos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Cinema cinema = items.get(position);
        // String.replace removes every occurrence of the resource text, not only a leading one,
        // and leaves the name unchanged when the text is absent.
        holder.tvCinemaName.setText(cinema.getName().replace(context.getString(R.string.cinepolis_), ""));

        // The listener is registered through InstrumentationCallbacks. The lambda captures the
        // Cinema bound at this position, so a recycled row that is bound again gets a new listener
        // for its new item.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplejosAlimentosAdapter.this.onItemClickListener.onClick(cinema);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the cinema_name TextView found once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCinemaName;

        public ViewHolder(View view) {
            super(view);
            tvCinemaName = view.findViewById(R.id.cinema_name);

        }

    }

    /**
     * Receives the Cinema of the tapped row, on the main thread where click listeners run.
     */
    public interface OnItemClick {
        void onClick(Cinema cinema);

    }

}
