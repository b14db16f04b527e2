/*
 * Shows Movie objects in a RecyclerView, one item_cartelera row per movie, with the poster loaded
 * by Glide and the movie name as a text fallback. onCreateViewHolder inflates the row, and the
 * ViewHolder binds poster and name. onBindViewHolder fills those views and attaches a click
 * listener that passes the movie to the optional OnMovieSelected listener. setMovies changes the
 * contents of the list passed to the constructor and keeps the same list object.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;

public class CarteleraAdapter extends RecyclerView.Adapter<CarteleraAdapter.ViewHolder> {

    private List<Movie> movies;
    private Context context;
    /**
     * May be null; clicks do nothing until setListener is called.
     */
    private OnMovieSelected listener;

    public CarteleraAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cartelera, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position) {

        final Movie movie = movies.get(position);

        if(movie.getPoster()!=null) {

            Integer placeholder =  R.drawable.img_generico_individual;
            String thumbUrl;
            if (position == 1 || position == 2) {
                thumbUrl = movie.getPosterHorizontal();
            }else{
                thumbUrl = movie.getName();
            }
            // The name stays visible while the poster loads and is hidden only once a bitmap
            // arrives, so the title stays readable over a placeholder or error image.
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(movie.getName());
            Glide.with(context)
                    .load(movie.getPoster())
                    .asBitmap()
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(new BitmapImageViewTarget(holder.poster) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);

                            holder.name.setVisibility(View.GONE);
                        }

                    });
        }else{
            // Rows are recycled, so any load still pending from an earlier movie is cancelled and
            // its image removed before only the name is shown.
            Glide.clear(holder.poster);
            holder.poster.setImageDrawable(null);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(movie.getName());

        }

        // The listener is replaced on every bind, so a recycled row reports the movie bound now
        // rather than the one it showed before.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CarteleraAdapter.this.listener!=null)
                    listener.onMovieSelected(movie);
            }
        });

    }

    public void setMovies(List<Movie> movies) {
        // The list's contents are swapped while its reference stays the same, and
        // notifyDataSetChanged then redraws every row.
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.poster)
        ImageView poster;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the root view, which receives the click listener in onBindViewHolder.
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
