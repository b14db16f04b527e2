/*
 * Shows movie search results. Each row has the name, the genre and duration placed into format
 * strings, and a center-cropped poster loaded with Glide. A tap passes the bound `Movie` to the
 * registered listener. The results live in a private copy that `update` clears and refills,
 * followed by a full redraw.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.RecentSearch;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchMovieSelected;

public class SearchMoviesAdapter extends RecyclerView.Adapter<SearchMovieViewHolder> {
    private List<Movie> peliculas;
    private OnSearchMovieSelected onSearchMovieSelectedListener;
    private Activity context;

    public SearchMoviesAdapter(Activity context, List<Movie> peliculas) {
        // Copies the list, so the caller's list and the adapter's rows do not affect each other.
        this.peliculas = new ArrayList<>(peliculas);

        this.context = context;
    }

    public void setListener(OnSearchMovieSelected onSearchMovieSelectedListener) {
        this.onSearchMovieSelectedListener = onSearchMovieSelectedListener;
    }

    @Override
    public SearchMovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busqueda_peliculas, parent, false);
        return new SearchMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchMovieViewHolder holder, int position) {
        Movie pelicula = peliculas.get(position);

        holder.tvNombre.setText(pelicula.getName());
        // The genre and duration are placed into localized format strings from the activity's
        // resources.
        holder.tvGenero.setText(String.format(context.getString(R.string.format_genero), pelicula.getGenre()));
        holder.tvDuracion.setText(String.format(context.getString(R.string.format_duracion), pelicula.getLength()));

        // The generic poster covers both the loading state and a failed load, and the image is
        // center-cropped to fill the view.
        Glide.with(context)
                .load(pelicula.getPoster())
                .asBitmap()
                .error(R.drawable.img_generico_individual)
                .placeholder(R.drawable.img_generico_individual)
                .centerCrop()
                .into(new BitmapImageViewTarget(holder.imgCartel));

        // The lambda captures this row's `Movie`, and rebinding a recycled row replaces the
        // handler, so a tap always reports the movie now shown.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView,
                v -> onSearchMovieSelectedListener.onSearchMovieSelected(pelicula));
    }

    @Override
    public int getItemCount() {
        return peliculas.size();
    }

    /**
     * Replaces all results and refreshes every row.
     */
    public void update(List<Movie> busquedas) {
        peliculas.clear();
        peliculas.addAll(busquedas);

        notifyDataSetChanged();
    }

    private List<String> getLastSearchs() {
        String recentSearchJson = CinepolisApplication.getInstance().getPreferences().getString("RECENT_SEARCHS", "");

        if (recentSearchJson.isEmpty()) {
            return new ArrayList<>();
        } else {
            RecentSearch recentSearch = new RecentSearch(recentSearchJson);
            return recentSearch.getUltimasBusquedas();
        }
    }
}
