/*
 * Shows a list of upcoming movies. Each row gets the movie's text fields, a formatted release date
 * and a poster loaded with Glide. Each movie id sends one analytics impression for the life of the
 * adapter, however often its row is bound. Binding reads the `movies` list and the `drawnMovie`
 * flags, and `setMovies` replaces the list contents in place.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.utils.DateUtil;

public class ProximosEstrenosListAdapter extends RecyclerView.Adapter<ProximosEstrenosListAdapter.ViewHolder> {
    private Context context;
    private List<Movie> movies;
    private OnMovieSelected listener;
    /**
     * Keyed by movie id. An entry turns true once that id's impression has been sent, and nothing
     * shown resets it.
     */
    private SparseBooleanArray drawnMovie = new SparseBooleanArray();

    public ProximosEstrenosListAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;

        // Seeds every starting id with false. Ids added later through `setMovies` are never
        // seeded, but `SparseBooleanArray.get` returns false for a missing key, so they are still
        // reported once.
        for (int i = 0; i < movies.size(); i++) {
            drawnMovie.append(movies.get(i).getId(), false);
        }
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_movie_coming_soon_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Movie movie = movies.get(position);

        holder.tvMovieName.setText(movie.getName());
        holder.tvDuration.setText(movie.getLength());
        holder.tvGenre.setText(movie.getGenre());
        holder.tvRating.setText(movie.getRating());

        try {
            // Any exception from parsing or formatting the release date falls through to the plain
            // "coming soon" text, so a bad or missing date never breaks the row.
            holder.tvDate.setText(String.format(context.getString(R.string.fecha_estreno_format), DateUtil.getDateComingSoon(movie.getReleaseDate())));
        } catch (Exception e) {
            holder.tvDate.setText(context.getString(R.string.coming_soon));
        }

        // The generic poster shows while the image loads and again if the load fails.
        Glide.with(context)
                .load(movie.getPoster())
                .asBitmap()
                .placeholder(R.drawable.img_generico_individual)
                .error(R.drawable.img_generico_individual)
                .into(new BitmapImageViewTarget(holder.imgPoster));

        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, v -> listener.onMovieSelected(movie));

        // Report the impression only the first time each movie is shown
        if (!drawnMovie.get(movie.getId())) {
            // The flag is set before the report is sent. If movie id 7 is bound, scrolled away and
            // bound again, the second bind reads true and skips this block. Two list entries with
            // the same id share one flag, so only the first one bound is reported.
            drawnMovie.put(movie.getId(), true);

            // Director and actor are the first entry of each list, or an empty string when the
            // list is null or empty.
            String director = "";
            if (movie.getDirectors() != null && !movie.getDirectors().isEmpty()) {
                director = movie.getDirectors().get(0);
            }

            String actor = "";
            if (movie.getActors() != null && !movie.getActors().isEmpty()) {
                actor = movie.getActors().get(0);
            }

            App.getInstance().getGaController().sendMovieImpression(movie.getName(),
                    CinepolisApplication.getInstance().getString(R.string.cinepolis), "", movie.getOriginalName(), "", movie.getGenre(),
                    movie.getRating(), director, actor, "");

        }

    }

    /**
     * `movies` is the list the constructor received, not a copy, so clearing and refilling it also
     * changes the caller's list.
     */
    public void setMovies(List<Movie> listFilter) {
        this.movies.clear();
        this.movies.addAll(listFilter);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPoster;
        TextView tvMovieName, tvDuration, tvGenre, tvDate, tvRating;

        public ViewHolder(View itemView) {
            super(itemView);

            imgPoster = (ImageView) itemView.findViewById(R.id.img_poster_movie);
            tvDuration = (TextView) itemView.findViewById(R.id.duration);
            tvGenre = (TextView) itemView.findViewById(R.id.genre);
            tvRating = (TextView) itemView.findViewById(R.id.rating);
            tvMovieName = (TextView) itemView.findViewById(R.id.tv_name_movie);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
