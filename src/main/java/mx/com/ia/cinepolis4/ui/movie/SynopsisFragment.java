/*
 * Shows a movie's duration, genre, rating, synopsis, release date and cast from a serialized movie
 * passed as an argument, and reports a movie detail view to analytics on each resume. newInstance
 * stores the movie, and onCreateView reads it, binds the views and fills them, hiding the cast and
 * synopsis sections when they are empty. Saved state goes through an application-wide store keyed
 * by class name.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cast;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DrawableUtils;

public class SynopsisFragment extends Fragment {

    public static final String MOVIE_ARG = "movie.arg";
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.genre)
    TextView genre;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.rating)
    TextView rating;
    @BindView(R.id.cast_container)
    LinearLayout castContainer;
    @BindView(R.id.cast_card)
    CardView castCard;
    @BindView(R.id.img_duracion)
    ImageView imgDuracion;
    @BindView(R.id.img_genero)
    ImageView imgGenero;
    @BindView(R.id.tv_fecha_estreno)
    TextView tvFechaEstreno;
    @BindView(R.id.card_sinopsis)
    CardView mCardSinopsis;
    @BindView(R.id.separador)
    ImageView mSeparador;

    private MovieSerializable mMovie;

    public SynopsisFragment() {
    }

    public static SynopsisFragment newInstance(MovieSerializable movie) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MOVIE_ARG, movie);
        SynopsisFragment fragment = new SynopsisFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming bundle is swapped for the one saved under this class name by
        // onSaveInstanceState.
        savedInstanceState = CinepolisApplication.getInstance()
                .getSaveStateUtil().restoreState(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Every later step in this method and in onResume reads the movie taken from the
            // arguments here.
            mMovie = (MovieSerializable) getArguments().getSerializable(MOVIE_ARG);
        }
        View view = inflater.inflate(R.layout.fragment_synospis, container, false);
        ButterKnife.bind(this, view);
        duration.setText(mMovie.getLength());
        genre.setText(mMovie.getGenre());
        rating.setText(mMovie.getRating());
        synopsis.setText(mMovie.getSynopsis());
        // Both icons are tinted with the black_button color before being set as view backgrounds.
        Drawable durationDrawable = DrawableUtils.changeDrawableTint(getContext(), R.drawable.ico_duracion, R.color.black_button);
        Drawable genreDrawable = DrawableUtils.changeDrawableTint(getContext(), R.drawable.ico_genero, R.color.black_button);
        imgDuracion.setBackground(durationDrawable);
        imgGenero.setBackground(genreDrawable);

        // The release line appears only for movies whose release date lies after today; the label
        // is wrapped in a font tag whose color attribute is the accent color's int value, and the
        // formatted date follows it.
        if (mMovie.getReleaseDate() != null && DateUtil.getDaysAfterToday(mMovie.getReleaseDate()) > 0) {
            Spanned dateComingSoon = Html.fromHtml(String.format(" <font color='" + ContextCompat.getColor(getActivity(), R.color.colorAccent) + "'>%s</font> %s",
                    getString(R.string.fecha_estreno), DateUtil.getDateComingSoon(mMovie.getReleaseDate())));
            tvFechaEstreno.setText(dateComingSoon);
            tvFechaEstreno.setVisibility(View.VISIBLE);
        }

        // One cast_layout row is inflated per Cast entry, showing its label and its values joined
        // with ", "; with no cast, the container and the separator are hidden.
        if (mMovie.getCast() != null && !mMovie.getCast().isEmpty()) {
            castContainer.setVisibility(View.VISIBLE);
            mSeparador.setVisibility(View.VISIBLE);

            for (final Cast cast : mMovie.getCast()) {
                View castView = inflater.inflate(R.layout.cast_layout, castContainer, false);
                final String value = joinString(cast.getValue(), ", ");
                ((TextView) castView.findViewById(R.id.label)).setText(cast.getLabel());
                ((TextView) castView.findViewById(R.id.content)).setText(value);
                castContainer.addView(castView);
            }
        } else {
            castContainer.setVisibility(View.GONE);
            mSeparador.setVisibility(View.GONE);
        }

        // A null or whitespace-only synopsis hides the whole synopsis card.
        if (mMovie.getSynopsis() == null || TextUtils.isEmpty(mMovie.getSynopsis().trim())) {
            mCardSinopsis.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        // Sends a detail action with the movie name, original name, genre, rating, first director
        // and first actor, using empty strings where those lists are missing or empty. It runs on
        // every resume, so each return to the screen sends another event.
        super.onResume();
        String director = "";
        String actor = "";

        if (mMovie.getDirectors() != null && !mMovie.getDirectors().isEmpty()) {
            director = mMovie.getDirectors().get(0);
        }

        if (mMovie.getActors() != null && !mMovie.getActors().isEmpty()) {
            actor = mMovie.getActors().get(0);
        }

        App.getInstance().getGaController().sendMovieAction("detail"
                , mMovie.getName()
                , ""
                , ""
                , mMovie.getOriginalName()
                , ""
                , mMovie.getGenre()
                , mMovie.getRating()
                , director
                , actor
                , "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the bundle where onCreate reads it back, keyed by class name.
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
    }

    /**
     * Puts the delimiter only between neighbouring items: ["A","B","C"] with ", " gives "A, B, C",
     * a single item gives just that item, and an empty list gives "".
     */
    private String joinString(final List<String> items, final String delimiter) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (final String string : items) {
            if (!first) {
                stringBuilder.append(delimiter);
            } else {
                first = false;
            }
            stringBuilder.append(string);
        }
        return stringBuilder.toString();
    }

}
