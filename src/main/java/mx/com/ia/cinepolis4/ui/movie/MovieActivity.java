/*
 * Movie detail screen. It reads a movie id or code, an optional country code, optional ready-made
 * schedules and an optional showtime from its Intent, and copies the first three into a MovieModel
 * for the presenter. The presenter drives the screen through showLoading, hideLoading, showError
 * and showMovie, and the retry button asks it for the movie again. showMovie fills in the title,
 * poster and trailer button, then builds the tab pager once; any later call only hides the error
 * view. The presenter is stopped in onDestroy before the base class tears down.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.MovieSerializable;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.adapter.MovieDetailPagerAdapter;

/**
 * A movie's detail: poster, trailer, and the showtimes and synopsis pages.
 */
public class MovieActivity extends BaseActivity<MovieModel, MovieView, MoviePresenter> implements MovieView {

    /**
     * Keys read by createPresentationModel and showMovie. Intents built by getIntent carry only
     * the movie id; the other extras are optional.
     */
    public static final String EXTRA_MOVIE_ID = "movie_id";
    /**
     * Must hold a Serializable GetSchedulesResponse, because it is cast without a type check.
     */
    public static final String EXTRA_SCHEDULES = "schedules";
    /**
     * Read only in showMovie, where it goes to the pager adapter along with the schedules.
     */
    public static final String EXTRA_SHOWTIME = "showtime";
    public static final String EXTRA_COUNTRY_CODE = "countryCode";

    private Toolbar toolbar;
    private ImageView poster;
    private TextView trailer;
    private TabLayout tabs;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private LinearLayout errorContainer;
    private TextView errorText;

    /**
     * movieId is the movie's id or its code.
     */
    public static Intent getIntent(Context context, String movieId) {
        Intent intent = new Intent(context, MovieActivity.class);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_movie;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        poster = findViewById(R.id.poster);
        trailer = findViewById(R.id.trailer);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        progressBar = findViewById(R.id.progress_bar);
        errorContainer = findViewById(R.id.error_container);
        errorText = findViewById(R.id.error_text);
        // Kept local because it is only needed to attach the retry listener.
        Button retry = findViewById(R.id.retry);

        // Must run before the getSupportActionBar calls here and in showMovie, so that they act on
        // this layout's toolbar.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title stays blank until showMovie puts in the movie name.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
        retry.setOnClickListener(v -> getPresenter().getMovie());
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected MovieModel createPresentationModel() {
        MovieModel model = new MovieModel();
        // Intent.getStringExtra returns null for a missing key, so an intent without these extras
        // leaves the id and the country null.
        model.setMovieId(getIntent().getStringExtra(EXTRA_MOVIE_ID));
        model.setCountryCode(getIntent().getStringExtra(EXTRA_COUNTRY_CODE));
        // setScheduleResponse also marks the schedules as loaded, so it is only called when the
        // extra exists; without it the model reports the schedules as not loaded.
        if (getIntent().hasExtra(EXTRA_SCHEDULES)) {
            model.setScheduleResponse((GetSchedulesResponse) getIntent().getSerializableExtra(EXTRA_SCHEDULES));
        }
        return model;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // stop() is skipped when no presenter is attached.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Hides the error box so the spinner and the error never show together.
        errorContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Only hides the spinner; the pager or the error view comes from the call that follows.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Leaves the spinner as it is; a caller hides loading on its own.
        errorText.setText(message);
        errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The pages are made once both parts are known, so the schedules page (when there is one) is
     * always first. A showtime from a deep link preselects its date.
     */
    @Override
    public void showMovie(Movie movie, GetSchedulesResponse schedules) {
        errorContainer.setVisibility(View.GONE);
        // Once a pager exists, repeated calls stop here, so newer movie or schedule data does not
        // refresh the title, poster or tabs.
        if (viewPager.getAdapter() != null) {
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(movie.getName());
        }

        // Uses the horizontal poster first and falls back to the regular one; when both are empty,
        // the ImageView keeps whatever it already showed.
        String image = !TextUtils.isEmpty(movie.getPosterHorizontal()) ? movie.getPosterHorizontal() : movie.getPoster();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).centerCrop().into(poster);
        }

        // The trailer button appears only when the movie has a trailer, and it opens it in
        // VideoActivity.
        if (!TextUtils.isEmpty(movie.getTrailer())) {
            trailer.setVisibility(View.VISIBLE);
            trailer.setOnClickListener(v -> startActivity(VideoActivity.getIntent(this, movie.getTrailer())));
        } else {
            trailer.setVisibility(View.GONE);
        }

        // The pages are fragments managed by this activity's support FragmentManager.
        MovieDetailPagerAdapter adapter = new MovieDetailPagerAdapter(this, getSupportFragmentManager());
        adapter.setMovie(new MovieSerializable(movie));
        // The showtime is null when the intent carries none, and then no date is preselected.
        adapter.setScheduleResponse(schedules, getIntent().getStringExtra(EXTRA_SHOWTIME));
        viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's pages, so it runs after setAdapter.
        tabs.setupWithViewPager(viewPager);
    }
}
