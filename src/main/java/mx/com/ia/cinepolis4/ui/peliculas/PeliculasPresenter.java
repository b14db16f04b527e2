/*
 * Drives the movie listing screen by chaining three loads through the interactor callbacks.
 * Attaching the view requests movies, and the movie callback and its error callback both request
 * schedules. Both schedule callbacks then request promotions. Each result is cached in the
 * presentation model, so the filter and per-movie methods work on that cached data without new
 * requests. A pending deep link stored in the model is shown once schedules arrive or fail.
 * Preferences supply the current country, city and category, and updateTax writes the tax type
 * back.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;

import rx.Observable;

public class PeliculasPresenter extends SimpleDroidMVPPresenter<PeliculasView, PeliculasModel>
        implements GetPromotionsInteractor.OnGetPromotionsListener,
        GetMoviesIneractor.OnGetMovies, GetScheduleInteractor.OnGetSchedules {

    private GetPromotionsInteractor promotionsInteractor;
    private GetMoviesIneractor moviesInteractor;
    private GetScheduleInteractor scheduleInteractor;
    private PreferencesHelper preferencesHelper;
    private ConfigurationResponse configuration;
    private Context context;
    /**
     * Remembers the flag from the last getMovies call so that getSchedules passes the same flag to
     * the schedule request.
     */
    private boolean forceNetwork = false;

    /**
     * Orders date strings chronologically by parsing both with DateUtil. If either string fails to
     * parse, the pair compares as equal.
     */
    private Comparator<String> comparadorFecha = new Comparator<String>() {
        @Override

        public int compare(String fecha1, String fecha2) {
            try {
                if (DateUtil.getDateSimpleFormat(fecha1).equals(DateUtil.getDateSimpleFormat(fecha2)))
                    return 0;
                if (DateUtil.getDateSimpleFormat(fecha1).before(DateUtil.getDateSimpleFormat(fecha2)))
                    return -1;
                return 1;
            } catch (ParseException e) {
                return 0;
            }
        }
    };

    /**
     * Registers this presenter as the listener of all three interactors, so every result arrives
     * through the callbacks below. The stored "Settings" object is read once here and may be null,
     * which setupFiltros checks.
     */
    @Inject
    public PeliculasPresenter(GetPromotionsInteractor promotionsInteractor,
                              GetMoviesIneractor moviesInteractor,
                              GetScheduleInteractor scheduleInteractor) {
        this.promotionsInteractor = promotionsInteractor;
        this.promotionsInteractor.setListener(this);
        this.moviesInteractor = moviesInteractor;
        this.moviesInteractor.setListener(this);
        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);
        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        this.configuration = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        this.context = CinepolisApplication.getInstance().getApplicationContext();
    }

    /**
     * Every attach starts a new movie load with forceNetwork set to false.
     */
    @Override
    public void attachView(PeliculasView view, PeliculasModel model) {
        super.attachView(view, model);
        getMovies(false);
    }

    /**
     * The list is stored before filtering because filterGrid, setupFiltros and
     * containsMoviesByCategory all read it from the model. The last saved category is restored,
     * defaulting to now playing.
     */
    @Override
    public void onGetMovies(List<Movie> movies) {
        getPresentationModel().setMoviesList(movies);
        if (getMvpView() != null) {
            filterGrid(preferencesHelper.getString("curren.category", context.getString(R.string.setting_filter_now_playing)));
        }
        getSchedules();
        // Runs after setMoviesList, so only categories that have movies get a filter entry.
        setupFiltros();
    }

    /**
     * Network failures, including an UnknownHostException, get a generic network message. HTTP
     * errors show the server's message and anything else shows the unknown error text. Schedules
     * are still requested so the screen can fill in without movies.
     */
    @Override
    public void onError(Throwable ex) {
        if (getMvpView() != null) {
            if (ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else {
                if (ex instanceof CinepolisHttpException) {
                    getMvpView().showError(ex.getMessage());
                } else {
                    getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
                }
            }
        }
        getSchedules();
    }

    @Override
    public void onGetSchedulesV2(final GetSchedulesResponse scheduleResponse) {
        // Cinemas are filled from local storage before the response is cached or shown, so the
        // view and getSchedulesByMovie see them.
        this.injectCinemasToScheduleResponse(scheduleResponse);
        getPresentationModel().setScheduleResponse(scheduleResponse);

        if (getMvpView() != null) {
            getMvpView().setSchedulesV2(scheduleResponse);
            getMvpView().hideProgress();
        }

        // Assumes getMovieID is never null; showMovieDeepLink resets it to an empty string rather
        // than null.
        if (!getPresentationModel().getMovieID().isEmpty()) {
            showMovieDeepLink();
        }

        hideLoading();
        getPromotions();

        // Runs after the view update, using the cinemas that may have just been injected.
        updateTax(scheduleResponse);
    }

    /**
     * Saves the tax type of the first cinema in the current city that has settings, trimmed, or
     * "IVA" if that type is null or blank. For example, with city 5 and cinemas [city 3, city 5
     * with tax " VAT "], the value "VAT" is saved. If no cinema matches, nothing is written and
     * the previous value stays. The city default is 0.
     */
    public void updateTax(GetSchedulesResponse response) {
        if (response == null || response.getCinemas() == null || response.getCinemas().isEmpty())
            return;

        int city = preferencesHelper.getInt("current.city", 0);

        // The first cinema of the current city that has settings defines the tax type
        for (Cinema cinema : response.getCinemas()) {
            if (cinema.getCityId() == city && cinema.getSettings() != null) {
                String tax = cinema.getSettings().getTaxType();
                if (tax != null) {
                    tax = cinema.getSettings().getTaxType().trim();
                }

                App.getInstance().getPrefs().saveString("current.tax", (tax != null && !tax.isEmpty()) ? tax : "IVA");
                break;
            }
        }
    }

    /**
     * Uses the same error mapping as onError and also hides the schedule progress. The deep link
     * and promotions still proceed, so a failed schedule load does not block them.
     */
    @Override
    public void onGetSchedulesError(Throwable ex) {
        if (getMvpView() != null) {
            getMvpView().hideProgress();
            if (ex instanceof CinepolisNetworkException || ex instanceof UnknownHostException) {
                getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else {
                if (ex instanceof CinepolisHttpException) {
                    getMvpView().showError(ex.getMessage());
                } else {
                    getMvpView().showError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
                }
            }
        }
        if (!getPresentationModel().getMovieID().isEmpty()) {
            showMovieDeepLink();
        }
        hideLoading();
        getPromotions();
    }

    /**
     * Caching the response makes getPromotions skip later requests until clearPromotions resets
     * it.
     */
    @Override
    public void onGetPromotions(GetPromotionsResponse promotionsResponse) {
        getPresentationModel().setPromotionsResponse(promotionsResponse);
        if (getMvpView() != null) {
            getMvpView().setPromotions(promotionsResponse);
            getMvpView().hideLoading();
        }
    }

    /**
     * No message is shown for a promotions failure; only the loading indicator is hidden.
     */
    @Override
    public void onGetPromotionsException(Exception e) {
        hideLoading();
    }

    /**
     * The deep link fields are cleared only when a view is attached. Without a view, the link
     * stays pending and is shown after the next schedule callback.
     */
    private void showMovieDeepLink() {
        if (getMvpView() != null) {
            getMvpView().showMovie(getPresentationModel().getMovieID(),
                    getPresentationModel().getShowtime(),
                    getPresentationModel().getCinema(),
                    getPresentationModel().getCountryCode());
            getPresentationModel().setMovieID("");
            getPresentationModel().setCountryCode(null);
            getPresentationModel().setCinema(null);
            getPresentationModel().setShowtime(null);
        }
    }

    /**
     * Builds a response narrowed to one movie: its schedules, the cinemas those schedules name,
     * the movie itself and its distinct dates in date order. If no schedules are cached, or none
     * match the movie, a bare new response with no fields set is returned. The passed movie may be
     * changed in place.
     */
    public GetSchedulesResponse getSchedulesByMovie(Movie movie) {
        GetSchedulesResponse response = new GetSchedulesResponse();
        final GetSchedulesResponse scheduleResponse = getPresentationModel().getScheduleResponse();
        if (scheduleResponse != null) {
            final List<ScheduleCinemaMovie> schedulesMovie = new ArrayList<>();
            Observable.from(scheduleResponse.getSchedules())
                    .filter(schedule -> schedule.getMovieID() == movie.getId())
                    .subscribe(schedulesMovie::add);

            Multimedia.MultimediaSizes multimediaSizes = null;
            // When the movie has no media whose type contains the custom media type, it receives
            // the media of the catalog movie with the same id. It also gets the sizes of the last
            // route whose code equals the icon code, or null if none does.
            if (movie.getMedia().stream().filter(m -> m.getType().toLowerCase().contains(context.getString(R.string.media_type_custom))).findFirst().orElse(null) == null) {
                for (Multimedia item : scheduleResponse.getRoutes()) {
                    if (item.code.equals(context.getString(R.string.media_code_icon))) {
                        multimediaSizes = item.sizes;
                    }
                }

                for (Movie movieCat : scheduleResponse.getMovies()) {
                    if (movieCat.getId().equals(movie.getId())) {
                        movie.getMedia().addAll(movieCat.getMedia());
                        movie.setMultimediaSizes(multimediaSizes);
                        break;
                    }
                }
            }

            if (schedulesMovie.size() > 0) {
                List<Cinema> cinemas = new ArrayList<>();
                List<String> fechas = new ArrayList<>();
                List<Movie> movies = new ArrayList<>();

                movies.add(movie);

                // For each matching schedule, adds every cached cinema with that schedule's cinema
                // id, so a cinema shared by two schedules is added twice.
                for (ScheduleCinemaMovie model : schedulesMovie) {
                    if (scheduleResponse.getCinemas() != null) {
                        Observable.from(scheduleResponse.getCinemas())
                                .filter(cin -> cin.getId() == model.getCinemaID())
                                .subscribe(cinemas::add);
                    } else {
                        // When the cached response has no cinema list and a country code is
                        // pending, cinemas are loaded from local storage into the cached response.
                        if (getPresentationModel().getCountryCode() != null) {
                            injectCinemasToScheduleResponse(getPresentationModel().getScheduleResponse());
                        }
                    }
                    // Dates are deduplicated by string equality before sorting.
                    for (SchedulesDate date : model.getDates()) {
                        if (!fechas.contains(date.getDate())) {
                            fechas.add(date.getDate());
                        }
                    }
                }

                // Ordena la list de fechas
                Collections.sort(fechas, comparadorFecha);

                response.setCinemas(cinemas);
                response.setDates(fechas);
                response.setMovies(movies);
                response.setFormats(scheduleResponse.getFormats());
                response.setRoutes(scheduleResponse.getRoutes());
                response.setSchedules(schedulesMovie);
            }
        }
        return response;
    }

    /**
     * Only acts when the response has no cinemas. It reads the city's cinemas from Realm using the
     * stored country (default "ES") and city (default -1). An empty result leaves the response
     * unchanged.
     */
    private void injectCinemasToScheduleResponse(GetSchedulesResponse scheduleResponse) {
        if (scheduleResponse != null && (scheduleResponse.getCinemas() == null || scheduleResponse.getCinemas().isEmpty())) {
            RealmHelper realmHelper = new RealmHelper();
            realmHelper.open();
            List<Cinema> cinemas = realmHelper.getCityCinemas(preferencesHelper.getString("current.country", "ES"),
                    preferencesHelper.getInt("current.city", -1));

            if (!cinemas.isEmpty()) {
                scheduleResponse.setCinemas(cinemas);
            }
        }
    }

    /**
     * A promotions request goes out only when none is cached.
     */
    public void getPromotions() {
        if (getPresentationModel().getPromotionsResponse() == null) {
            promotionsInteractor.call(preferencesHelper.getString("current.country", "ES"));
        }
    }

    /**
     * The city is sent as a one-element list. The loading indicator is hidden right after the
     * request starts, without waiting for the result.
     */
    public void getMovies(boolean forceNetwork) {
        this.forceNetwork = forceNetwork;
        moviesInteractor.call(forceNetwork, preferencesHelper.getString("current.country", "ES"), Collections.singletonList(preferencesHelper.getInt("current.city", 0)));
        hideLoading();
    }

    /**
     * The progress shown here is hidden in onGetSchedulesV2 or onGetSchedulesError.
     */
    public void getSchedules() {
        if (getMvpView() != null) {
            getMvpView().showProgress();
        }
        scheduleInteractor.getSchedules(forceNetwork, preferencesHelper.getString("current.country", "ES"), null, Collections.singletonList(preferencesHelper.getInt("current.city", 0)), null);
    }

    /**
     * Builds filter items in the order the configuration lists them, skipping unknown strings.
     * Before any movie list is stored, every known filter is offered. After that, a filter appears
     * only if at least one movie has that category. The list goes to the view even when empty.
     */
    private void setupFiltros() {
        List<ItemFilter> filterList = new ArrayList<>();
        filterList.clear();
        if (configuration != null && configuration.filters != null) {
            if (getPresentationModel().getMoviesList() == null) {
                for (String config : configuration.filters) {
                    if (config.equals(context.getString(R.string.setting_filter_now_playing))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_now_playing), R.drawable.ico_todas_las_peliculas, context.getString(R.string.setting_filter_now_playing)));
                    } else if (config.equals(context.getString(R.string.setting_filter_festivals))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_festivals), R.drawable.ico_festivales, context.getString(R.string.setting_filter_festivals)));
                    } else if (config.equals(context.getString(R.string.setting_filter_art))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_art_room), R.drawable.ico_sala_de_arte_inactivo, context.getString(R.string.setting_filter_art)));
                    } else if (config.equals(context.getString(R.string.setting_filter_coming_soon))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_next_releases), R.drawable.ico_proximos_estrenos, context.getString(R.string.setting_filter_coming_soon)));
                    } else if (config.equals(context.getString(R.string.setting_filter_presales))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_pre_sale), R.drawable.ico_preventas, context.getString(R.string.setting_filter_presales)));
                    } else if (config.equals(context.getString(R.string.setting_filter_vr))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_cinema_vr), R.drawable.ico_vr, context.getString(R.string.setting_filter_vr)));
                    } else if (config.equals(context.getString(R.string.setting_filter_events))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_events), R.drawable.ico_mas_que_cine, context.getString(R.string.setting_filter_events)));
                    }
                }
            } else {
                for (String config : configuration.filters) {
                    if (config.equals(context.getString(R.string.setting_filter_now_playing)) && containsMoviesByCategory(context.getString(R.string.setting_filter_now_playing))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_now_playing), R.drawable.ico_todas_las_peliculas, context.getString(R.string.setting_filter_now_playing)));
                    } else if (config.equals(context.getString(R.string.setting_filter_festivals)) && containsMoviesByCategory(context.getString(R.string.setting_filter_festivals))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_festivals), R.drawable.ico_festivales, context.getString(R.string.setting_filter_festivals)));
                    } else if (config.equals(context.getString(R.string.setting_filter_art))  && containsMoviesByCategory(context.getString(R.string.setting_filter_art))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_art_room), R.drawable.ico_sala_de_arte_inactivo, context.getString(R.string.setting_filter_art)));
                    } else if (config.equals(context.getString(R.string.setting_filter_coming_soon)) && containsMoviesByCategory(context.getString(R.string.setting_filter_coming_soon))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_next_releases), R.drawable.ico_proximos_estrenos, context.getString(R.string.setting_filter_coming_soon)));
                    } else if (config.equals(context.getString(R.string.setting_filter_presales)) && containsMoviesByCategory(context.getString(R.string.setting_filter_presales))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_pre_sale), R.drawable.ico_preventas, context.getString(R.string.setting_filter_presales)));
                    } else if (config.equals(context.getString(R.string.setting_filter_vr)) && containsMoviesByCategory(context.getString(R.string.setting_filter_vr))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_cinema_vr), R.drawable.ico_vr, context.getString(R.string.setting_filter_vr)));
                    } else if (config.equals(context.getString(R.string.setting_filter_events)) && containsMoviesByCategory(context.getString(R.string.setting_filter_events))) {
                        filterList.add(new ItemFilter(context.getString(R.string.filter_events), R.drawable.ico_mas_que_cine, context.getString(R.string.setting_filter_events)));
                    }
                }
            }
        }
        if (getMvpView() != null) {
            getMvpView().setFiltros(filterList);
        }
    }

    /**
     * Requires a non-null movie list; setupFiltros calls this only in that case.
     */
    private boolean containsMoviesByCategory(String type) {
        List<Movie> moviesByCategory = new ArrayList<>();
        Observable.from(getPresentationModel().getMoviesList())
                .filter(mov -> mov.getCategories().contains(type))
                .subscribe(moviesByCategory::add);

        return !moviesByCategory.isEmpty();
    }

    /**
     * For any category other than coming soon, an empty result falls back to now playing. The
     * saved category is reset, the title and item filter preferences are cleared, and false is
     * returned. For example, choosing festivals with no festival movies shows the now playing
     * movies and returns false. Coming soon shows its list even when empty, returns true and does
     * not push schedules.
     */
    public boolean filterGrid(String itemFilter) {
        boolean hasSessions = true;
        List<Movie> movies = getMoviesByCategory(itemFilter);
        if (!itemFilter.equals(context.getString(R.string.setting_filter_coming_soon))) {
            if (movies.isEmpty()) {
                preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
                preferencesHelper.clear("curren.title.filter");
                preferencesHelper.clear("item.filter");
                hasSessions = false;

                movies = getMoviesByCategory(context.getString(R.string.setting_filter_now_playing));
            }
            if (getMvpView() != null) {
                getMvpView().setMovies(movies);
            }
            if (getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
        } else {
            if (getMvpView() != null) {
                getMvpView().setMovies(movies);
            }
        }
        return hasSessions;
    }

    /**
     * Returns an empty list when no movies have been loaded yet.
     */
    public List<Movie> getMoviesByCategory(String itemFilter) {
        List<Movie> movies = new ArrayList<>();
        List<Movie> preMovies = getPresentationModel().getMoviesList();
        if (preMovies != null) {
            Observable.from(preMovies)
                    .filter(movie -> movie.getCategories().contains(itemFilter))
                    .subscribe(movies::add);
        }

        return movies;
    }

    /**
     * Only the coming soon filter is checked for movies. Any other filter just pushes the cached
     * schedules and returns true. An empty coming soon result resets the category preferences,
     * pushes the schedules and returns false.
     */
    public boolean filterList(String itemFilter) {
        boolean hayFunciones = true;
        if (itemFilter.equals(context.getString(R.string.setting_filter_coming_soon))) {
            List<Movie> movies = getMoviesByCategory(itemFilter);
            if (movies.isEmpty()) {
                preferencesHelper.saveString("curren.category", context.getString(R.string.setting_filter_now_playing));
                preferencesHelper.clear("curren.title.filter");
                preferencesHelper.clear("item.filter");
                if (getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                    getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
                }
                hayFunciones = false;
            } else {
                if (getMvpView() != null) {
                    getMvpView().setMovies(movies);
                }
            }
        } else {
            if (getMvpView() != null && getPresentationModel().getScheduleResponse() != null) {
                getMvpView().setSchedulesV2(getPresentationModel().getScheduleResponse());
            }
        }
        return hayFunciones;
    }

    /**
     * The next getPromotions call will request promotions again.
     */
    public void clearPromotions() {
        getPresentationModel().setPromotionsResponse(null);
    }

    private void hideLoading() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    /**
     * Stops each interactor that is not null.
     */
    public void stop() {
        if (this.scheduleInteractor != null) {
            this.scheduleInteractor.stop();
        }

        if (this.moviesInteractor != null) {
            this.moviesInteractor.stop();
        }

        if (this.promotionsInteractor != null) {
            this.promotionsInteractor.stop();
        }
    }
}
