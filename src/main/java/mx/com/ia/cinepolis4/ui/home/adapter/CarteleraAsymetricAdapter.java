/*
 * Feeds a grid of Movie rows through an ArrayAdapter. The first two positions use a large layout
 * and the rest use the standard one. getView inflates a row only when none is recycled, loads the
 * poster with a fade-in, then scans the movie's media and loads at most one stamp or ribbon image.
 * It also wires poster clicks to the OnMovieSelected listener and sends an analytics impression
 * the first time each movie id is drawn. drawnMovie is the shared state that limits impressions to
 * one per id for the adapter's lifetime.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

public class CarteleraAsymetricAdapter extends ArrayAdapter<Movie> {

    private List<Movie> movies;
    private OnMovieSelected onMovieSelected;
    private final LayoutInflater layoutInflater;
    /**
     * Maps a movie id to whether its impression has been sent. It is seeded false for the
     * constructor's movies, and ids added later also read as false by default.
     */
    private SparseBooleanArray drawnMovie = new SparseBooleanArray();

    public CarteleraAsymetricAdapter(Context context, List<Movie> movies) {
        super(context, 0, movies);

        this.movies = movies;
        this.layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < movies.size(); i++) drawnMovie.append(movies.get(i).getId(), false);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make recycled rows come from a matching layout: large for positions 0 and
        // 1, standard for the rest.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 use the large layout and get type 1; all other positions get type 0.
        return position == 0 || position == 1 ? 1 : 0;
    }

    public void setListener(OnMovieSelected onMovieSelected) {
        this.onMovieSelected = onMovieSelected;
    }

    @Override
    public View getView(int position,  View view,  ViewGroup container) {
        View rowView = view;
        final Movie movie = getItem(position);

        // Layout, image view id and placeholder all use the same position test as getItemViewType,
        // so a recycled row of the right type has the expected ids. Example: position 1 gives
        // item_cartelera_grande, item_home_vertical_grande and bg_vip_vertical_big; position 2
        // gives item_cartelera, poster and img_generico_individual.
        Integer layoutLayout = position == 0 || position == 1 ? R.layout.item_cartelera_grande : R.layout.item_cartelera;
        String thumbUrl = movie.getPoster();
        int viewId = position == 0 || position == 1 ? R.id.item_home_vertical_grande : R.id.poster;
        int imagePlaceholder = position == 0 || position == 1 ? R.drawable.bg_vip_vertical_big : R.drawable.img_generico_individual;
        // Views are inflated only when no recycled row is supplied. Every row, fresh or recycled,
        // is bound again.
        if (rowView == null) {
            rowView = layoutInflater.inflate(layoutLayout, container, false);
        }
        final ImageView movieImageView = (ImageView) rowView.findViewById(viewId);
        final ImageView imgStamp = (ImageView)rowView.findViewById(R.id.garantia);
        // Clearing the stamp and ribbon targets cancels loads started for the movie this row
        // showed before, so an earlier image cannot land on the new movie.
        Glide.clear(imgStamp);
        final TextView name = (TextView)rowView.findViewById(R.id.name);
        name.setText(movie.getName());
        // A recycled row may have the name hidden after an earlier successful load, so it is made
        // visible again here.
        name.setVisibility(View.VISIBLE);
        final ImageView imgRibbon = (ImageView)rowView.findViewById(R.id.img_cintillo);
        Glide.clear(imgRibbon);

        // Runs when Glide shows the bitmap: alpha is set to 0.9, then an animator takes it from
        // 0.5 to 1 over 300 ms.
        ViewPropertyAnimation.Animator animationObject = new ViewPropertyAnimation.Animator()
        {
            @Override
            public void animate(View view)
            {
                view.setAlpha(0.9f);
                ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
                fadeAnim.setDuration(300);
                fadeAnim.start();
            }
        };

        Glide.with(getContext())
                .load(thumbUrl)
                .asBitmap()
                .placeholder(imagePlaceholder)
                .error(imagePlaceholder)
                .animate(animationObject)
                .into(new BitmapImageViewTarget(movieImageView) {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);

                        // Only a loaded bitmap gets CENTER_CROP, and only then is the fallback
                        // name hidden.
                        movieImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        name.setVisibility(View.GONE);
                        }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
        //MULTIMEDIA
            if(movie.getMedia()!=null){
                for (Media media: movie.getMedia()) {
                    if(!TextUtils.isEmpty(media.getResource())) {
                        if (media.getType().equals(getContext().getString(R.string.image)) && media.getCode().equals(getContext().getString(R.string.stamp))) {
                            // The stamp URL fills movie_format with the small size from
                            // getUrlStamps and the media resource.
                            thumbUrl = String.format(getContext().getString(R.string.movie_format), getUrlStamps(movie.getMultimedia()), media.getResource());

                            Glide.with(getContext())
                                    .load(thumbUrl)
                                    .asBitmap()
                                    .into(new BitmapImageViewTarget(imgStamp) {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                            super.onResourceReady(resource, glideAnimation);
                                        }
                                    });
                            break;
                    } else if(media.getType().equals(getContext().getString(R.string.image)) && media.getCode().equals(getContext().getString(R.string.ribbon))) {
                        // The ribbon URL is the medium size of the last multimedia entry whose
                        // medium is non-null, followed by the resource. It stays empty if no entry
                        // has a medium size.
                        String url="";
                        for (Multimedia multimedia: movie.getMultimedia() ) {

                            if(multimedia.sizes.medium!=null)
                                url =  String.valueOf(multimedia.sizes.medium)+ media.getResource();
                        }
                        Glide.with(getContext())
                                .load(url)
                                .asBitmap()
                                .into(new BitmapImageViewTarget(imgRibbon) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                        super.onResourceReady(resource, glideAnimation);
                                    }
                                });
                        break;
                    }


                }
            }
        }

        // The click is attached to the poster image only, and it is replaced on each call so a
        // recycled row reports its current movie.
        InstrumentationCallbacks.setOnClickListenerCalled(movieImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onMovieSelected !=null)
                    onMovieSelected.onMovieSelected(movie);
            }
        });
        String actor;
        String director;
        // Sends the impression once per id. Director and actor are the first list entries, or
        // empty strings when a list is null or empty.
        if (!drawnMovie.get(movie.getId())) {
            drawnMovie.put(movie.getId(), true);
            director= movie.getDirectors()!=null && !movie.getDirectors().isEmpty()?movie.getDirectors().get(0):"";
            actor= movie.getActors()!=null && !movie.getActors().isEmpty()?movie.getActors().get(0):"";
            // Uses the app-wide singletons. Fields not available here are passed as empty strings.
            App.getInstance().getGaController().sendMovieImpression(movie.getName(),CinepolisApplication.getInstance().getString(R.string.cinepolis),"",movie.getOriginalName(),"",movie.getGenre(),movie.getRating(),director,actor,"");
        }
        return rowView;
    }


    /**
     * Changes the contents of the movies field in place, then redraws.
     */
    public void setMovies(List<Movie> movies) {
        this.movies.clear();
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }


    /**
     * Not an ArrayAdapter override; returns the size of the movies field, while ArrayAdapter uses
     * getCount.
     */
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Appends through ArrayAdapter.addAll. New ids send their impression on first draw because
     * drawnMovie reads them as false.
     */
    public void appendItems(List<Movie> items) {
        this.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Clears, then appends, so the adapter ends up holding exactly items. drawnMovie is not reset,
     * so a movie already seen sends no new impression.
     */
    public void setItems(List<Movie> items) {
        clear();
        appendItems(items);
    }

    /**
     * Returns the small size of the last entry whose code equals the stamp string, or an empty
     * string if there is none. Example: entries stamp(small a), ribbon, stamp(small b) give b.
     */
    private String getUrlStamps(List<Multimedia> list) {
        String urlStamps = "";
        for (Multimedia multimedia: list             ) {
            if(multimedia.code.equals(getContext().getString(R.string.stamp)))
            {
                urlStamps = multimedia.sizes.small;
            }
        }
        return urlStamps;
    }
}
