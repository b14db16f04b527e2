/*
 * Builds one card per movie in a schedule: title, an optional ribbon image, poster, rating,
 * duration and genre, plus a nested list of formats and showtimes driven by FormatScheduleAdapter.
 * Taps on the title or poster go to the OnMovieSelected listener when one has been set. setFormats
 * refreshes the data by filling each format's display name and icon URL from a details list,
 * sorting the movies by name and redrawing. drawnMovie, keyed by movie id, limits the impression
 * event to the first bind of each id.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MovieScheduleAdapter extends RecyclerView.Adapter<MovieScheduleAdapter.ViewHolder> {
    /**
     * Uses String.compareTo, which is case-sensitive, so every uppercase letter sorts before every
     * lowercase one.
     */
    private Comparator<MovieSchedulesV2> comparadorNombre = new Comparator<MovieSchedulesV2>() {
        public int compare(MovieSchedulesV2 pl1, MovieSchedulesV2 pl2) {
            return pl1.movie.getName().compareTo(pl2.movie.getName());
        }
    };
    private Activity context;
    /**
     * Maps a movie id to whether its impression has been sent. It is pre-filled with false for the
     * constructor's movies, and ids added later through setFormats read as false because that is
     * the default.
     */
    private SparseBooleanArray drawnMovie = new SparseBooleanArray();
    private OnMovieSelected listener;
    private List<MovieSchedulesV2> moviesSchedules;

    /**
     * The views are looked up in field initializers, which run after super(itemView) has set
     * itemView. Each holder therefore resolves them once and reuses them for every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FormatScheduleAdapter adapter;
        ImageView imgCintillo = ((ImageView) this.itemView.findViewById(R.id.img_cintillo));
        ImageView imgPoster = ((ImageView) this.itemView.findViewById(R.id.img_poster_movie));
        ImageView ivDuration = ((ImageView) this.itemView.findViewById(R.id.img_duration));
        ImageView ivGenre = ((ImageView) this.itemView.findViewById(R.id.img_genre));
        TextView movieDuration = ((TextView) this.itemView.findViewById(R.id.movie_duration));
        LinearLayout durationContainer = ((LinearLayout) this.itemView.findViewById(R.id.movie_duration_container));
        TextView movieGenre = ((TextView) this.itemView.findViewById(R.id.movie_genre));
        LinearLayout genreContainer = ((LinearLayout) this.itemView.findViewById(R.id.movie_genre_container));
        LinearLayout movieInfoContainer = ((LinearLayout) this.itemView.findViewById(R.id.movie_info_container));
        TextView movieRating = ((TextView) this.itemView.findViewById(R.id.movie_rating));
        TextView movieTitle = ((TextView) this.itemView.findViewById(R.id.tv_name_movie));
        RecyclerView recyclerViewFormats = ((RecyclerView) this.itemView.findViewById(R.id.recycler_view_schedules));

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MovieScheduleAdapter(Activity context, List<MovieSchedulesV2> moviesSchedules) {
        this.context = context;
        this.moviesSchedules = moviesSchedules;
        // Each movie needs a non-null id here. A repeated id ends up as a single entry.
        for (int i = 0; i < moviesSchedules.size(); i++) {
            this.drawnMovie.append(moviesSchedules.get(i).movie.getId().intValue(), false);
        }
    }

    public void setListener(OnMovieSelected listener) {
        this.listener = listener;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_movie_schedule_list_adapter, viewGroup, false));
    }

    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final MovieSchedulesV2 movieSchedule = this.moviesSchedules.get(position);
        viewHolder.movieTitle.setText(movieSchedule.movie.getName());
        // Hidden first so a recycled card does not keep the previous movie's ribbon. The loop
        // shows it only when some media code contains "ribbon".
        viewHolder.imgCintillo.setVisibility(View.GONE);
        if (movieSchedule.movie.getMedia() != null) {
            for (int i = 0; i < movieSchedule.movie.getMedia().size(); i++) {
                if (movieSchedule.movie.getMedia().get(i).getCode().contains("ribbon")) {
                    viewHolder.imgCintillo.setVisibility(View.VISIBLE);
                    // The URL prefix is read from getMultimedia() at the same index as getMedia(),
                    // so the two lists must line up. When several entries match, each later
                    // request replaces the earlier one on the same view.
                    Glide.with(this.context).load(String.valueOf(getUrlSize(movieSchedule, i)).concat(movieSchedule.movie.getMedia().get(i).getResource())).asBitmap().into(new BitmapImageViewTarget(viewHolder.imgCintillo) {
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                        }
                    });
                }
            }
        }
        // Shown when at least one of genre, length or rating is non-empty. For example, an empty
        // genre with length "120 min" still shows the row, and only the genre part is hidden
        // below.
        if (!showMovieInfo(movieSchedule)) {
            viewHolder.movieInfoContainer.setVisibility(View.GONE);
        } else {
            viewHolder.movieInfoContainer.setVisibility(View.VISIBLE);
        }
        // Rating, length and genre each hide their own view when null or empty, so a recycled card
        // never shows stale text.
        if (movieSchedule.movie.getRating() == null || movieSchedule.movie.getRating().isEmpty()) {
            viewHolder.movieRating.setVisibility(View.GONE);
        } else {
            viewHolder.movieRating.setVisibility(View.VISIBLE);
            viewHolder.movieRating.setText(movieSchedule.movie.getRating());
        }
        if (movieSchedule.movie.getLength() == null || movieSchedule.movie.getLength().isEmpty()) {
            viewHolder.durationContainer.setVisibility(View.GONE);
        } else {
            viewHolder.durationContainer.setVisibility(View.VISIBLE);
            viewHolder.movieDuration.setText(movieSchedule.movie.getLength());
        }
        if (movieSchedule.movie.getGenre() == null || movieSchedule.movie.getGenre().isEmpty()) {
            viewHolder.genreContainer.setVisibility(View.GONE);
        } else {
            viewHolder.genreContainer.setVisibility(View.VISIBLE);
            viewHolder.movieGenre.setText(movieSchedule.movie.getGenre());
        }
        // The title and the poster trigger the same action. The null check makes taps do nothing
        // until setListener has been called.
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.movieTitle, new View.OnClickListener() {
            public void onClick(View v) {
                if (MovieScheduleAdapter.this.listener != null) {
                    MovieScheduleAdapter.this.listener.onMovieSelected(movieSchedule.movie);
                }
            }
        });
        if (movieSchedule.movie.getPoster() != null) {
            // CENTER_CROP is applied only once the real bitmap arrives. The placeholder and error
            // image use the scale type the view already has.
            Glide.with(this.context).load(movieSchedule.movie.getPoster()).asBitmap().placeholder(R.drawable.img_generico_individual).error(R.drawable.img_generico_individual).into(new BitmapImageViewTarget(viewHolder.imgPoster) {
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    viewHolder.imgPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
        } else {
            // Cancels any pending load on the recycled view so an earlier poster request cannot
            // replace the generic image.
            Glide.clear(viewHolder.imgPoster);
            viewHolder.imgPoster.setImageResource(R.drawable.img_generico_individual);
        }
        viewHolder.ivDuration.setImageDrawable(getDrawabletoMutate(R.drawable.ico_duracion));
        viewHolder.ivGenre.setImageDrawable(getDrawabletoMutate(R.drawable.ico_genero));
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.imgPoster, new View.OnClickListener() {
            public void onClick(View v) {
                if (MovieScheduleAdapter.this.listener != null) {
                    MovieScheduleAdapter.this.listener.onMovieSelected(movieSchedule.movie);
                }
            }
        });
        // A new nested adapter and layout manager are created on every bind, so the format list
        // always belongs to the movie currently shown.
        viewHolder.adapter = new FormatScheduleAdapter(this.context, movieSchedule.schedule, movieSchedule.cinema, movieSchedule.movie);
        viewHolder.recyclerViewFormats.setLayoutManager(new LinearLayoutManager(this.context));
        // Recycled holders already carry the divider, and the count check stops dividers from
        // stacking up on each bind.
        if (viewHolder.recyclerViewFormats.getItemDecorationCount() == 0) {
            viewHolder.recyclerViewFormats.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL_LIST));
        }
        viewHolder.recyclerViewFormats.setAdapter(viewHolder.adapter);
        viewHolder.recyclerViewFormats.setHasFixedSize(true);
        viewHolder.recyclerViewFormats.setNestedScrollingEnabled(false);
        // The flag is set before the event is sent, so scrolling back to this movie sends no
        // further impression for its id.
        if (!this.drawnMovie.get(movieSchedule.movie.getId().intValue())) {
            String director;
            String actor;
            this.drawnMovie.put(movieSchedule.movie.getId().intValue(), true);
            // Only the first director and the first actor are reported. An absent or empty list
            // becomes "".
            if (movieSchedule.movie.getDirectors() == null || movieSchedule.movie.getDirectors().isEmpty()) {
                director = "";
            } else {
                director = movieSchedule.movie.getDirectors().get(0);
            }
            if (movieSchedule.movie.getActors() == null || movieSchedule.movie.getActors().isEmpty()) {
                actor = "";
            } else {
                actor = movieSchedule.movie.getActors().get(0);
            }
            // Empty strings fill the fields this adapter has no value for. The brand label comes
            // from a string resource.
            App.getInstance().getGaController().sendMovieImpression(movieSchedule.movie.getName(), CinepolisApplication.getInstance().getString(R.string.cinepolis), "", movieSchedule.movie.getOriginalName(), "", movieSchedule.movie.getGenre(), movieSchedule.movie.getRating(), director, actor, "");
        }
    }

    /**
     * Mutates the formats inside the passed movies and sorts the passed list in place. Formats
     * with no matching detail keep their previous name and icon.
     */
    public void setFormats(List<MovieSchedulesV2> listMoviesSchedule, List<FormatShowTimeDetails> listFormatDetails, String urlImageFormat) {
        // listMoviesSchedule must not be the adapter's own list, because that list is emptied here
        // before the new items are added.
        this.moviesSchedules.clear();
        for (MovieSchedulesV2 itemMovieUpdated : listMoviesSchedule) {
            for (FormatShowTimesV2 oldFormat : itemMovieUpdated.schedule) {
                FormatShowTimeDetails formatSelected = getFormatDetail(listFormatDetails, oldFormat.getFormatID());
                if (formatSelected == null) {
                    continue;
                }
                // The display name is used unless it is empty. For example, a display name of ""
                // with a name of "3D" gives "3D".
                oldFormat.setNameFormat(formatSelected.getDisplayName().isEmpty() ? formatSelected.getName() : formatSelected.getDisplayName());
                // The icon URL is the base prefix followed by the detail's icon path.
                oldFormat.setIcon(urlImageFormat.concat(formatSelected.getIcon()));
            }
        }
        Collections.sort(listMoviesSchedule, this.comparadorNombre);
        this.moviesSchedules.addAll(listMoviesSchedule);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.moviesSchedules.size();
    }

    /**
     * Collects every detail whose id matches through a synchronous RxJava pipeline, then returns
     * the first one, or null when none matches. With duplicate ids, the earliest entry in the list
     * wins.
     */
    private FormatShowTimeDetails getFormatDetail(List<FormatShowTimeDetails> listFormatDetails, int id) {
        List<FormatShowTimeDetails> formatDetails = new ArrayList<>();
        Observable.from(listFormatDetails).filter(new Func1<FormatShowTimeDetails, Boolean>() {
            public Boolean call(FormatShowTimeDetails format) {
                return Boolean.valueOf(format.getId() == id);
            }
        }).subscribe(new Action1<FormatShowTimeDetails>() {
            public void call(FormatShowTimeDetails format) {
                formatDetails.add(format);
            }
        });
        if (formatDetails.size() > 0) {
            return formatDetails.get(0);
        }
        return null;
    }

    private boolean showMovieInfo(MovieSchedulesV2 movieSchedule) {
        // True as soon as any of genre, length or rating is non-null and non-empty.
        if ((movieSchedule.movie.getGenre() != null && !movieSchedule.movie.getGenre().isEmpty()) || ((movieSchedule.movie.getLength() != null && !movieSchedule.movie.getLength().isEmpty()) || (movieSchedule.movie.getRating() != null && !movieSchedule.movie.getRating().isEmpty()))) {
            return true;
        }
        return false;
    }

    /**
     * Falls back from large to medium to small using null checks only, so an empty string still
     * counts as present.
     */
    private String getUrlSize(MovieSchedulesV2 movieSchedule, int index) {
        if (movieSchedule.movie.getMultimedia().get(index).sizes.large != null) {
            return movieSchedule.movie.getMultimedia().get(index).sizes.large;
        }
        if (movieSchedule.movie.getMultimedia().get(index).sizes.medium != null) {
            return movieSchedule.movie.getMultimedia().get(index).sizes.medium;
        }
        return movieSchedule.movie.getMultimedia().get(index).sizes.small;
    }

    /**
     * mutate() gives this drawable its own state, so the black SRC_ATOP tint does not spread to
     * other drawables loaded from the same resource.
     */
    private Drawable getDrawabletoMutate(int iconReplace) {
        Drawable icon = ContextCompat.getDrawable(this.context, iconReplace);
        icon.mutate().setColorFilter(ContextCompat.getColor(this.context, R.color.black), PorterDuff.Mode.SRC_ATOP);
        return icon;
    }
}
