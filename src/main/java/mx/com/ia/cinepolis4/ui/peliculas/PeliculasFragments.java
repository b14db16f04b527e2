/*
 * The view of PeliculasPresenter, and also of a CinemasPresenter attached in onStart and detached
 * in onStop. It shows either a grid or a list child fragment, never both, and forwards movies,
 * schedules and cinema updates to whichever is present. The last schedules are cached here so a
 * child rebuilt later still gets them. Errors replace the billboard when no movies have loaded,
 * and otherwise appear as a snackbar.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasModel;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasView;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

/**
 * Billboard tab: promotion banners above the movies of the city, shown as a poster grid or as a
 * list by cinema (KEY_HOME_VIEW_ID 0 or 1).
 */
public class PeliculasFragments extends BaseFragment<PeliculasModel, PeliculasView, PeliculasPresenter>
        implements PeliculasView, OnMovieSelected, PeliculasListFragment.GetMoviesListener, CinemasView {

    /**
     * May be missing from the layout; ButterKnife then leaves it null instead of failing.
     */
    @Nullable
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.custom_indicator)
    PagerIndicator mPagerIndicator;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.container)
    FrameLayout mainContainer;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.retry)
    Button btnRetry;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;

    /**
     * Filled in performFieldInjection through the application component.
     */
    @Inject
    CinemasPresenter cinemasPresenter;

    private PeliculasGridFragment gridFragment;
    private PeliculasListFragment listFragment;
    /**
     * Last schedules received, kept so a child built later by showMoviesView starts with them;
     * null until setSchedulesV2 runs.
     */
    private GetSchedulesResponse scheduleResponse;

    public PeliculasFragments() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_peliculas;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    /**
     * A movie named by a deep link is opened once its schedules have loaded.
     */
    @Override
    protected PeliculasModel createPresentationModel() {
        PeliculasModel model = new PeliculasModel();
        // The other deep link values are copied only when movieId is present; otherwise the model
        // keeps its default movie id.
        if (getArguments() != null && getArguments().getString("movieId") != null) {
            model.setMovieID(getArguments().getString("movieId"));
            model.setShowtime(getArguments().getString("showtime"));
            model.setCinema(getArguments().getString("cinema"));
            model.setCountryCode(getArguments().getString("countryCode"));
        }
        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mSlider.setCustomIndicator(mPagerIndicator);
        swipeRefresh.setOnRefreshListener(this::reload);
        // The error panel is hidden first so the reload is not covered by the old message.
        btnRetry.setOnClickListener(v -> {
            errorContainer.setVisibility(View.GONE);
            reload();
        });
        // Runs before the presenter may have movies; getMoviesOfCategory then returns an empty
        // list and setMovies fills the grid later.
        showMoviesView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start attaches with a fresh CinemasModel, paired with detachView in onStop.
        cinemasPresenter.attachView(this, new CinemasModel());
    }

    @Override
    public void onStop() {
        cinemasPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the location known, the cinemas are asked again so the spinners sort them by distance.
        if (preferencesHelper.getBoolean(PreferencesHelper.LOCATION_ALLOWED, false)
                && CinepolisApplication.getInstance().getLocation() != null) {
            // The city id is sent as text, "0" when CURRENT_CITY was never stored.
            cinemasPresenter.getCinemas(preferencesHelper.getString(PreferencesHelper.CURRENT_COUNTRY, "ES"),
                    Integer.toString(preferencesHelper.getInt(PreferencesHelper.CURRENT_CITY, 0)));
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are told to halt before the fragment goes away; either may be missing if
        // the fragment never got that far.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
        if (cinemasPresenter != null) {
            cinemasPresenter.pause();
        }
        super.onDestroy();
    }

    /**
     * The list shows showtimes by cinema, so upcoming releases, which have none, are always shown
     * in the grid.
     */
    private boolean isListView() {
        // For example, view id 1 with the coming soon category still gives false, so the grid is
        // used.
        return preferencesHelper.getInt(PreferencesHelper.KEY_HOME_VIEW_ID, 0) == 1 && !isComingSoon();
    }

    /**
     * Puts the grid or the list in the container, handing it what has loaded so far.
     */
    public void showMoviesView() {
        // The host's filter state is reset on each rebuild; hosts other than HomeActivityMVP are
        // skipped.
        if (getActivity() instanceof HomeActivityMVP) {
            ((HomeActivityMVP) getActivity()).clearListFilters();
        }
        // The "cinema" argument from the deep link is passed on to either child, null when absent.
        String cinema = getArguments() != null ? getArguments().getString("cinema") : null;
        Bundle arguments = new Bundle();
        arguments.putString("cinema", cinema);

        if (isListView()) {
            // Nulling the other child keeps at most one non-null, which filter, setMovies,
            // setSchedulesV2 and injectCinemas rely on to know what is on screen.
            gridFragment = null;
            listFragment = new PeliculasListFragment();
            listFragment.setOnMovieSelectedListener(this);
            listFragment.setGetMoviesListener(this);
            // The list gets schedules as an argument only once they have loaded; later ones reach
            // it through setSchedulesV2.
            if (scheduleResponse != null) {
                arguments.putSerializable("ScheduleResponse", scheduleResponse);
            }
            listFragment.setArguments(arguments);
            // commitAllowingStateLoss commits even after the state has been saved, where commit()
            // would throw IllegalStateException; the swap can be lost if the state is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.container, listFragment).commitAllowingStateLoss();
        } else {
            listFragment = null;
            gridFragment = new PeliculasGridFragment();
            gridFragment.setOnMovieSelectedListener(this);
            gridFragment.setSwipe(swipeRefresh);
            // The grid takes schedules by setter, even null, and its movies for the current
            // category straight away.
            gridFragment.setScheduleResponse(scheduleResponse);
            gridFragment.setArguments(arguments);
            List<Movie> movies = getMoviesOfCategory();
            if (isComingSoon()) {
                gridFragment.setMoviesComingSoon(movies);
            } else {
                gridFragment.setMovies(movies);
            }
            getChildFragmentManager().beginTransaction().replace(R.id.container, gridFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Loads movies, schedules and banners again from the network, e.g. after a city change.
     */
    public void reload() {
        if (getPresenter() != null && getPresenter().getPresentationModel() != null) {
            // Does nothing while the presenter or its model is missing.
            getPresenter().clearPromotions();
            getPresenter().getMovies(true);
        }
    }

    /**
     * Shows the movies of a category chosen in the filter panel.
     */
    public void filter(String category) {
        if (getPresenter() == null || getPresenter().getPresentationModel() == null) {
            return;
        }
        // Rebuilds the container when the kind shown no longer matches the settings. For example,
        // the list is shown but the category became coming soon: isListView() is false while
        // listFragment is non-null, so the grid is built first.
        if (isListView() != (listFragment != null)) {
            showMoviesView();
        }
        if (listFragment != null) {
            // The list's own filters are cleared before the presenter filters it.
            listFragment.cleanFilters(true);
            getPresenter().filterList(category);
        } else {
            getPresenter().filterGrid(category);
        }
    }

    /**
     * Every movie of the city, whatever its category; empty until they load.
     */
    public List<Movie> getMovies() {
        // Returns the model's own list once loaded, and a new empty list otherwise.
        if (getPresenter() != null && getPresenter().getPresentationModel() != null
                && getPresenter().getPresentationModel().getMoviesList() != null) {
            return getPresenter().getPresentationModel().getMoviesList();
        }
        return new ArrayList<>();
    }

    /**
     * The presenter holds the movies once it is attached; before that there are none.
     */
    private List<Movie> getMoviesOfCategory() {
        // Before the model exists there are no movies to split by category.
        if (getPresenter().getPresentationModel() == null) {
            return new ArrayList<>();
        }
        return getPresenter().getMoviesByCategory(currentCategory());
    }

    private String currentCategory() {
        // Falls back to the now playing label when no category is stored.
        return preferencesHelper.getString(PreferencesHelper.CURRENT_CATEGORY, getString(R.string.setting_filter_now_playing));
    }

    private boolean isComingSoon() {
        return currentCategory().equals(getString(R.string.setting_filter_coming_soon));
    }

    @Override
    public void setMovies(List<Movie> movies) {
        // Loaded movies replace any error panel.
        errorContainer.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        // Only the grid is given movies here; the list is not updated by this method.
        if (gridFragment != null) {
            if (isComingSoon()) {
                gridFragment.setMoviesComingSoon(movies);
            } else {
                gridFragment.setMovies(movies);
            }
        }
    }

    @Override
    public void setSchedulesV2(GetSchedulesResponse schedulesV2) {
        // Cached first so a child built afterwards gets these schedules too.
        this.scheduleResponse = schedulesV2;
        if (gridFragment != null) {
            gridFragment.setScheduleResponse(schedulesV2);
            // Without a view there is nothing to redraw yet; the response is still stored on the
            // child.
            if (gridFragment.getView() != null) {
                gridFragment.notifyOnSchedules();
            }
        } else if (listFragment != null) {
            listFragment.setScheduleResponse(schedulesV2);
            if (listFragment.getView() != null) {
                listFragment.notifyOnSchedules();
            }
        }
    }

    /**
     * Banners link to their page when they have one.
     */
    @Override
    public void setPromotions(GetPromotionsResponse promotionsResponse) {
        // Cleared on every call so repeated loads do not stack banners.
        mSlider.removeAllSliders();
        List<GetPromotionsResponse.Promotion> promotions = promotionsResponse != null ? promotionsResponse.getPromotions() : null;
        // A null response, null list or empty list hides both the slider and its indicator.
        if (promotions == null || promotions.isEmpty()) {
            mSlider.setVisibility(View.GONE);
            mPagerIndicator.setVisibility(View.GONE);
            return;
        }
        mSlider.setVisibility(View.VISIBLE);
        mPagerIndicator.setVisibility(View.VISIBLE);
        for (GetPromotionsResponse.Promotion promotion : promotions) {
            DefaultSliderView sliderView = new DefaultSliderView(getContext());
            sliderView.image(promotion.getImage());
            // Each listener captures its own promotion; a null or empty url makes the click do
            // nothing.
            sliderView.setOnSliderClickListener(slider -> {
                if (promotion.getUrl() != null && !promotion.getUrl().isEmpty()) {
                    startActivity(WebViewActivity.getIntent(getActivity(), promotion.getUrl(), promotion.getTitle()));
                }
            });
            mSlider.addSlider(sliderView);
        }
    }

    /**
     * Without movies to show the error takes the place of the billboard; otherwise it is a note.
     */
    @Override
    public void showError(String message) {
        swipeRefresh.setRefreshing(false);
        // A null movie list means nothing has loaded, so the error takes the whole screen. An
        // empty but non-null list counts as loaded and gets only a snackbar.
        if (getPresenter().getPresentationModel().getMoviesList() == null) {
            errorText.setText(message);
            errorContainer.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        } else if (getView() != null) {
            showSnackbar(getView(), message).show();
        }
    }

    @Override
    public void showMovie(String movieID, String showtime, String cinema, String countryCode) {
        // Used for a deep link: the showtime and country code travel as extras with the movie id.
        Intent intent = MovieActivity.getIntent(getActivity(), movieID);
        intent.putExtra(MovieActivity.EXTRA_SHOWTIME, showtime);
        intent.putExtra(MovieActivity.EXTRA_COUNTRY_CODE, countryCode);
        startActivity(intent);
    }

    /**
     * Opens the movie with its showtimes in the city, taken from the schedules already loaded.
     */
    @Override
    public void onMovieSelected(Movie movie) {
        Intent intent = MovieActivity.getIntent(getActivity(), Integer.toString(movie.getId()));
        GetSchedulesResponse movieSchedules = getPresenter().getSchedulesByMovie(movie);
        // The schedules extra is added only when the filtered response has a schedule list.
        if (movieSchedules.getSchedules() != null) {
            intent.putExtra(MovieActivity.EXTRA_SCHEDULES, movieSchedules);
        }
        startActivity(intent);
    }

    /**
     * Looks first in the city's movie list, then in the movies of the cached schedules. For
     * example, an id found in neither, or with no schedules cached yet, gives null.
     */
    @Override
    public Movie GetMovie(int movieId) {
        for (Movie movie : getMovies()) {
            if (movie.getId() == movieId) {
                return movie;
            }
        }
        if (scheduleResponse != null) {
            for (Movie movie : scheduleResponse.getMovies()) {
                if (movie.getId() == movieId) {
                    return movie;
                }
            }
        }
        return null;
    }

    @Override
    public void setFiltros(List<ItemFilter> filtros) {
        // The filter options are handed to the home activity, which shows them; other hosts ignore
        // them.
        if (getActivity() instanceof HomeActivityMVP) {
            ((HomeActivityMVP) getActivity()).setFiltros(filtros);
        }
    }

    @Override
    public void showProgress() {
        // Both the progress pair and the loading pair drive the same refresh spinner, serving the
        // two views this fragment implements.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The cinemas of the city arrived again; the spinners re-sort them.
     */
    @Override
    public void injectCinemas() {
        // Only a child whose view exists is refreshed, the grid taking priority.
        if (gridFragment != null && gridFragment.getView() != null) {
            gridFragment.updateCinema();
        } else if (listFragment != null && listFragment.getView() != null) {
            listFragment.updateCinema();
        }
    }
}
