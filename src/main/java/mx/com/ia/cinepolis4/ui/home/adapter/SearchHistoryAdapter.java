/*
 * Lists a user's recent search terms, one text row per term, and forwards a tapped term to an
 * optional listener. The terms live in a private copy that `update` replaces as a whole before
 * refreshing every row.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnRecentMovieSelected;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryViewHolder> {
    private List<String> peliculas;
    private OnRecentMovieSelected onRecentMovieSelectedListener;

    public SearchHistoryAdapter(List<String> peliculas) {
        // Copies the list, so later changes to the caller's list do not reach the adapter except
        // through `update`.
        this.peliculas = new ArrayList<>(peliculas);
    }

    public void setListener(OnRecentMovieSelected onRecentMovieSelectedListener) {
        this.onRecentMovieSelectedListener = onRecentMovieSelectedListener;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search_movie, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        String nombrePelicula = peliculas.get(position);

        holder.tvNombre.setText(nombrePelicula);
        // The listener is read when the row is tapped, not when it is bound, so one set after
        // binding still receives taps. With no listener set, a tap does nothing. Each bind
        // replaces the click handler, so a recycled row reports its current term.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, v -> {
            if (onRecentMovieSelectedListener != null) {
                onRecentMovieSelectedListener.onRecentMovieSelected(nombrePelicula);
            }
        });
    }

    @Override
    public int getItemCount() {
        return peliculas.size();
    }

    /**
     * Replaces all terms and redraws every row, because no finer change notification is sent.
     */
    public void update(List<String> busquedas) {
        peliculas.clear();
        peliculas.addAll(busquedas);

        notifyDataSetChanged();
    }
}
