/*
 * Shows either a coming-soon movie list or, for other categories, a cinema spinner, a date spinner
 * and per-movie showtimes built from a GetSchedulesResponse. Schedules flow through setSchedules,
 * filterCinemas, setCinemas and setupCinemas, which pick the cinema; setUpDates then fills the
 * date spinner from getDatesByCinema, and each date selection runs updateMovieSchedules, which
 * builds rows with getMovieSchedules and applies the independent-cinema and language filters
 * before handing them to the adapter. The pieces share scheduleResponse, the cinemas list that
 * runs parallel to the spinner names, cinemaSelected, the filter fields and the "curren.category"
 * preference. Movies are resolved by id through GetMoviesListener, and the host activity must be a
 * HomeActivityMVP because it is cast to one.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.utils.CrashlyticsController;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Media;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.Resolution;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.MovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.ProximosEstrenosListAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;

import rx.Observable;

/**
 * Registers itself with the host as both the cinema-selected and the independent-cinema listener,
 * so onLanguageClicked and onCIndependienteClicked are how the host pushes filter choices in. The
 * preferences, context and progressDialog fields used throughout are inherited, since none is
 * declared here.
 */
public class PeliculasListFragment extends BaseFragmentNoVMP implements HomeActivityMVP.ItemCinemaSelected, HomeActivityMVP.CIndependienteSelected {

    /**
     * Handed to both adapters in onViewCreated by value, so setting it after the view is created
     * does not reach adapters that already exist.
     */
    private OnMovieSelected onMovieSelectedListener;

    /**
     * Source for cinemas, dates and showtimes. getDatesByCinema and getMovieSchedules read it
     * without a null check, so they must only run after it has been set.
     */
    private GetSchedulesResponse scheduleResponse;
    /**
     * The cinema currently chosen in the spinner, always taken from the cinemas list. The date
     * rows read its settings for special prices, and the schedule lookups read its id.
     */
    private Cinema cinemaSelected;
    /**
     * Name of a requested cinema, from the "cinema" argument or from sendData. setCinemas may
     * replace a matching Vista id with the name, and it takes priority over the stored selection
     * when the spinner position is picked.
     */
    private String cinema;
    private List<Movie> moviesComingSoon;
    private MovieScheduleAdapter adapter;
    private ProximosEstrenosListAdapter adapterComingSoon;

    /**
     * Made visible by updateMovieSchedules whenever the filtered schedule list for the chosen date
     * is empty.
     */
    private LinearLayout containerSinCartelera;
    private LinearLayout containerSchedule;
    private RecyclerView rvMoviesSchedule;
    private RecyclerView rvMoviesComingSoon;
    private Spinner dates;

    /**
     * Rebuilt on every setupCinemas call around the current cinemaNames.
     */
    private MaterialSpinner spinnerCinemas;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Date adapter whose items are raw date strings; it is replaced on every setUpDates call and
     * is read by updateMovieSchedules and findDateWithCI to map a spinner index back to a date.
     */
    private ArrayAdapter<String> customAdapter;
    /**
     * Makes the cinema spinner listener install only once per view; onDestroyView resets it so the
     * next view's spinner gets its own listener.
     */
    private boolean isOnItemSelectedSet = false;
    /**
     * Set to true in onViewCreated. The first cinema selection after that ignores the reported
     * index and resolves the cinema from the requested name or the stored selection.
     */
    private boolean isFirstTime;
    private GetMoviesListener getMoviesListener;

    /**
     * Parallel to cinemas: both are built from the same ordered list in setCinemas, so index i of
     * a spinner name is index i in cinemas.
     */
    private List<String> cinemaNames = new ArrayList<>();
    private List<Cinema> cinemas = new ArrayList<>();

    /**
     * An empty string means no language filter. Otherwise a format is kept when its language
     * contains this text.
     */
    private String language = "";
    /**
     * When true, updateMovieSchedules keeps only movies with an independent-cinema format.
     * onCIndependienteClicked turns it on and cleanFilters(true) turns it off.
     */
    private boolean filterCI = false;


    /**
     * Only stores the response; call notifyOnSchedules to render it.
     */
    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    /**
     * Re-renders whatever response was last stored, through the same path as a fresh response.
     */
    public void notifyOnSchedules(){
        setSchedules(scheduleResponse);
    }

    /**
     * Takes a PeliculasFragments and stores it as the OnMovieSelected used by both lists.
     */
    public void setOnMovieSelectedListener(PeliculasFragments onMovieSelectedListener) {
        this.onMovieSelectedListener = onMovieSelectedListener;
    }

    public void setGetMoviesListener (GetMoviesListener listener){
        this.getMoviesListener = listener;
    }


    /**
     * Clears the listener flag and both cinema lists, so a recreated view starts with no stale
     * spinner data and installs a new selection listener.
     */
    @Override
    public void onDestroyView() {
        isOnItemSelectedSet =false;
        cinemaNames = new ArrayList<>();
        cinemas = new ArrayList<>();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Ignores the passed savedInstanceState and restores the state that onSaveInstanceState
        // stored under this class's name in the application's save-state helper.
        super.onCreate(CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName()));

        // Arguments can carry the coming-soon list, a schedule response and a requested cinema
        // name. All three are optional and stay null when absent.
        if (getArguments() != null) {
            moviesComingSoon = (List<Movie>) getArguments().getSerializable("MoviesComingSoon");
            scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable("ScheduleResponse");
            cinema = getArguments().getString("cinema");
        }

        ((HomeActivityMVP) getActivity()).setCinemaSelectedListener(this);
        ((HomeActivityMVP) getActivity()).setCISelectedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only inflates the layout and binds views; adapters and data are set up in onViewCreated,
        // after the view exists.
        View view = inflater.inflate(R.layout.fragment_peliculas_lista, container, false);

        containerSinCartelera = view.findViewById(R.id.container_sin_cartelera);
        containerSchedule = view.findViewById(R.id.container_schedule);
        rvMoviesSchedule = view.findViewById(R.id.movies);
        rvMoviesComingSoon = view.findViewById(R.id.movies_coming_soon);
        dates = view.findViewById(R.id.dates);
        spinnerCinemas = view.findViewById(R.id.spinner_cinemas);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arms the special first-selection handling in the cinema spinner listener for this new
        // view.
        isFirstTime = true;
        adapter = new MovieScheduleAdapter(getActivity(), new ArrayList<>());
        // The adapter receives the listener as it stands now, so setOnMovieSelectedListener must
        // run before the view is created.
        adapter.setListener(onMovieSelectedListener);
        rvMoviesSchedule.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesSchedule.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        rvMoviesSchedule.setAdapter(adapter);
        rvMoviesSchedule.setHasFixedSize(true);
        rvMoviesSchedule.setNestedScrollingEnabled(false);

        adapterComingSoon = new ProximosEstrenosListAdapter(context, new ArrayList<>());
        adapterComingSoon.setListener(onMovieSelectedListener);
        rvMoviesComingSoon.setLayoutManager(new LinearLayoutManager(context));
        rvMoviesComingSoon.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST));
        rvMoviesComingSoon.setAdapter(adapterComingSoon);
        rvMoviesComingSoon.setHasFixedSize(true);
        rvMoviesComingSoon.setNestedScrollingEnabled(false);

        // An empty default means that, with no stored category, the schedule branch runs whenever
        // a response is present.
        String category =  preferences.getString("curren.category", "");

        // With the coming-soon category only the plain movie list is shown; otherwise the schedule
        // pipeline runs. If the needed data is null, nothing is rendered yet.
        if (category.equals(context.getString(R.string.setting_filter_coming_soon))) {
            if (moviesComingSoon != null) {
                setMoviesComingSoon(moviesComingSoon);
            }
        } else if (scheduleResponse != null) {
            setSchedules(scheduleResponse);
        }
    }

    /**
     * Plain case-sensitive String order: "B" sorts before "a", because uppercase letters have
     * lower code points.
     */
    private Comparator<String> compareFormatLanguages = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    };

    /**
     * The adapter is sized by cinemaNames, but each row is drawn from the Cinema at the same index
     * in cinemas. The position check guards against the two lists differing in size.
     */
    private void setupSpinnerAdapter() {
        spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_cinema_name, cinemaNames) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView cinemaName;
                TextView distance;
                Cinema myCine = null;

                if (position < cinemas.size() && cinemas.get(position) != null) {
                    myCine = cinemas.get(position);
                }
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name, null);
                }

                cinemaName = convertView.findViewById(R.id.cinema_name);
                distance = convertView.findViewById(R.id.distance);

                if (myCine != null) {
                    // The shown name has the prefix string resource removed, and the distance
                    // appears only when the stored location-granted flag is true and the distance
                    // is positive.
                    cinemaName.setText(myCine.getName().replace(getString(R.string.cinepolis_), ""));

                    if (preferences.getBoolean("location.granted", false) && myCine.getDistance() > 0) {
                        distance.setText(String.format(getString(R.string.km_format), myCine.getDistance()));
                    } else {
                        distance.setVisibility(View.GONE);
                    }
                }
                return convertView;
            }

            @NonNull
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView cinemaName;
                TextView distance;
                Cinema myCine = null;

                if (position < cinemas.size() && cinemas.get(position) != null) {
                    myCine = cinemas.get(position);
                }
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name_dialog, null);
                }

                cinemaName = convertView.findViewById(R.id.cinema_name);
                distance = convertView.findViewById(R.id.distance);

                if (myCine != null) {
                    cinemaName.setText(myCine.getName().replace(getString(R.string.cinepolis_), ""));

                    if (preferences.getBoolean("location.granted", false) && myCine.getDistance() > 0) {
                        // Sets VISIBLE explicitly because a recycled convertView may come from a
                        // row whose distance was hidden.
                        distance.setText(String.format(getString(R.string.km_format), myCine.getDistance()));
                        distance.setVisibility(View.VISIBLE);
                    } else {
                        distance.setVisibility(View.GONE);
                    }
                }
                return convertView;
            }
        };

        spinnerCinemas.setAdapter(spinnerAdapter);
    }

    /**
     * Only stores the name; it takes effect on the next setupCinemas call or the first spinner
     * selection.
     */
    public void sendData(String data) {
        cinema = data;
    }

    /**
     * Hands the bundle to the application's save-state helper under this class's name, which is
     * where onCreate reads it back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
    }

    /**
     * Switches the screen to the coming-soon list and, if cinemas were already loaded, rebuilds
     * the cinema spinner from them so it stays populated.
     */
    public void setMoviesComingSoon(List<Movie> movies) {
        moviesComingSoon = movies;
        rvMoviesComingSoon.setVisibility(View.VISIBLE);
        containerSchedule.setVisibility(View.GONE);
        adapterComingSoon.setMovies(movies);

        if(cinemas.size()>0){
            setCinemas(cinemas);
        }
    }

    /**
     * Switches to the schedule view, stores the response, and then rebuilds the cinema spinner
     * with only those cinemas that show a movie in the current category.
     */
    public void setSchedules(GetSchedulesResponse response) {
        rvMoviesComingSoon.setVisibility(View.GONE);
        containerSchedule.setVisibility(View.VISIBLE);
        this.scheduleResponse = response;
        List<Cinema> filteredCinemas = filterCinemas(scheduleResponse);

        setCinemas(filteredCinemas);
    }

    @SuppressLint("CheckResult")
    private List<Cinema> filterCinemas(GetSchedulesResponse response) {
        List<Cinema> cinemas = new ArrayList<>();
        if (response != null) {
            List<Movie> filteredMovies = filterMovies(response.getMovies());
            List<Integer> movies = new ArrayList<>();
            List<Integer> cinemasID = new ArrayList<>();
            List<ScheduleCinemaMovie> scheduleMovies = new ArrayList<>();

            if (filteredMovies != null) {
                for (Movie movie : filteredMovies) {
                    movies.add(movie.getId());
                }
            }

            if (response.getSchedules() != null) {
                scheduleMovies = response.getSchedules();
                for (ScheduleCinemaMovie scheduleMovie : scheduleMovies) {
                    if (movies.contains(scheduleMovie.getMovieID())) {
                        if (!cinemasID.contains(scheduleMovie.getCinemaID())) {
                            cinemasID.add(scheduleMovie.getCinemaID());
                        }
                    }
                }
            }

            if (response.getCinemas() != null) {
                for (Cinema cinema : response.getCinemas()) {
                    if (cinemasID.contains(cinema.getId())) {
                        cinemas.add(cinema);
                    }
                }
            }
        }

        return cinemas;
    }

    @SuppressLint("CheckResult")
    private List<Movie> filterMovies(List<Movie> movies) {
        List<Movie> filteredMovies = new ArrayList<>();
        Observable.from(movies).filter(movie -> movie.getCategories().contains(preferences.getString("curren.category", "now_playing")))
                .subscribe(filteredMovies::add);

        return filteredMovies;
    }

    /**
     * Rebuilds the spinner data. this.cinemas always ends up as the same list object as
     * orderCinemas, so the spinner names and cinemas stay index-aligned. With location granted and
     * a detected location, each cinema gets its distance and the list is sorted nearest first;
     * otherwise the passed list itself is sorted by name in place. A null list leaves an empty
     * spinner.
     */
    private void setCinemas(List<Cinema> cinemas) {
        List<Cinema> orderCinemas = this.cinemas = new ArrayList<>();
        if (cinemas != null) {
            // The stored cinema may be a Vista id; translate it to the cinema name
            for (Cinema cine : cinemas) {
                if (this.cinema != null && cine.getVistaId() != null && cine.getVistaId().equals(this.cinema)) {
                    this.cinema = cine.getName();
                }
            }
            if (preferences.getBoolean("location.granted", false)) {
                Location locationDetected = detectCurrentLocation();
                if (locationDetected != null) {
                    orderCinemas.clear();
                    for (Cinema cine : cinemas) {
                        cine.setDistance(locationDetected);
                        orderCinemas.add(cine);
                    }
                    Collections.sort(orderCinemas, comparadorDistance);
                } else {
                    orderCinemas = this.cinemas = cinemas;
                    Collections.sort(orderCinemas, comparadorNombre);
                }
            } else {
                orderCinemas = this.cinemas = cinemas;
                Collections.sort(orderCinemas, comparadorNombre);
            }
        }

        // Names are taken in the final order, so a spinner position maps directly to
        // cinemas.get(position).
        List<String> cinemasNames = new ArrayList<>();

        for (Cinema cinema : orderCinemas) {
            cinemasNames.add(cinema.getName());
        }

        setupCinemas(cinemasNames);
    }

    /**
     * Picks the starting position. If a stored CINEMA_SELECTED exists, the requested name is used,
     * or else the stored cinema's name. A stored null is cleared and position 0 is used. With no
     * stored value, the requested name is used, or else 0. For example, items ["A","B"] with a
     * requested "B" give 1. A name not in the list gives -1, which skips selection and date setup.
     */
    private void setupCinemas(List<String> items) {
        cinemaNames = items;
        setupSpinnerAdapter();
        int posicion = 0;

        if (App.getInstance().getPrefs().contains("CINEMA_SELECTED")) {
            Cinema cine = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");

            if (cine == null) {

                App.getInstance().getPrefs().clear("CINEMA_SELECTED");

            } else {

                posicion = (cinema != null) ? items.indexOf(cinema) : items.indexOf(cine.getName());
            }
        } else {
            posicion = (cinema != null) ? items.indexOf(cinema) : 0;

        }

        // Needs both a found position and a non-empty list before indexing cinemas and building
        // dates.
        if (posicion != -1 && cinemas.size() != 0) {
            spinnerCinemas.setSelection(posicion);
            cinemaSelected = cinemas.get(posicion);
            setUpDates(getDatesByCinema());
        }

        if (!isOnItemSelectedSet) {
            isOnItemSelectedSet = true;

            spinnerCinemas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // On the first callback the spinner's index may not reflect the intended
                    // cinema, so the requested name is tried first, and then the stored cinema
                    // through getCinemaPosition.
                    if (isFirstTime) {

                        isFirstTime = false;
                        int passed = (cinema != null) ? cinemaNames.indexOf(cinema) : -1;
                        cinemaSelected = cinemas.get(passed >= 0 ? passed : getCinemaPosition(cinemas));

                    } else {

                        cinemaSelected = cinemas.get(i);
                    }

                    // Sends the selected cinema's distinct languages to the host so it can offer
                    // them as filters.
                    if (scheduleResponse != null) {
                        List<String> languages = collectLanguagesV2(scheduleResponse);
                        if (languages != null) {
                            ((HomeActivityMVP) getActivity()).getLanguages(languages);
                        }
                    }

                    // Persists a reduced copy built by getCinema, which is what later calls to
                    // setupCinemas and getCinemaPosition read back.
                    App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                    setUpDates(getDatesByCinema());
                }


                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Gathers the language of every format on every date that the selected cinema schedules for
     * movies in the current category. A HashSet then removes duplicates and the list is sorted, so
     * ["SUB","ESP","SUB"] becomes ["ESP","SUB"]. cinemaSelected must be non-null.
     */
    private List<String> collectLanguagesV2(GetSchedulesResponse schedulesRespose) {
        List<String> opcionesFiltroIdioma = new ArrayList<>();
        if (schedulesRespose != null) {
            List<Movie> filteredMovies = filterMovies(schedulesRespose.getMovies());
            List<Integer> movies = new ArrayList<>();
            List<ScheduleCinemaMovie> scheduleMovies = new ArrayList<>();

            if (filteredMovies != null) {
                for (Movie movie : filteredMovies) {
                    movies.add(movie.getId());
                }
            }

            if (schedulesRespose.getSchedules() != null) {
                scheduleMovies = schedulesRespose.getSchedules();
                for (ScheduleCinemaMovie scheduleMovie : scheduleMovies) {
                    if (movies.contains(scheduleMovie.getMovieID())) {
                        if (cinemaSelected.getId() == scheduleMovie.getCinemaID()) {
                            for (SchedulesDate date : scheduleMovie.getDates()) {
                                for (FormatShowTimesV2 format : date.getFormats()) {
                                    opcionesFiltroIdioma.add(format.getLanguage());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Remove duplicates and sort
        Set<String> languageSet = new HashSet<>();
        languageSet.addAll(opcionesFiltroIdioma);
        opcionesFiltroIdioma.clear();
        opcionesFiltroIdioma.addAll(languageSet);
        Collections.sort(opcionesFiltroIdioma, compareFormatLanguages);
        return opcionesFiltroIdioma;
    }

    /**
     * Builds a fresh Cinema holding the fields shown here for storage in preferences. If reading
     * the settings throws, for example when they are null, the failure is logged with the cinema
     * and city ids and the copy gets special prices off and food-sale type "none".
     */
    private Cinema getCinema(Cinema cinema) {
        Cinema newCinema = new Cinema(cinema.getPhone(), cinema.getAddress(), cinema.getId());
        newCinema.setVistaId(cinema.getVistaId());
        newCinema.setCityId(cinema.getCityId());
        newCinema.setName(cinema.getName());
        newCinema.setLat(cinema.getLat());
        newCinema.setLng(cinema.getLng());
        newCinema.setPosition(cinema.getPosition());
        Cinema.Settings settings = new Cinema.Settings();

        try {
            settings.setIs_special_prices(cinema.getSettings().is_special_prices());
            settings.setTypeFoodSales(cinema.getSettings().getTypeFoodSales());

        } catch (Exception e) {

            List<Pair<String, Object>> keyvalues = new ArrayList<>();
            keyvalues.add(new Pair("Cinemas ID", cinema.getId()));
            keyvalues.add(new Pair("City ID", cinema.getCityId()));


            CrashlyticsController.writeCrashlyticsLogWithKeyValue(e,
                    Log.VERBOSE,
                    "Settings null",
                    "Fallo al obtener settings",
                    keyvalues);

            settings.setIs_special_prices(false);
            settings.setTypeFoodSales("none");
        }

        newCinema.setSettings(settings);

        return newCinema;
    }

    /**
     * Rebuilds the date spinner while trying to keep the previously chosen date. The stored
     * KEY_DATE_SELECTED is consulted only when the spinner has a selection and the previous date
     * adapter holds items.
     */
    private void setUpDates(List<String> dateList) {
        int posicion = dates.getSelectedItemPosition();
        String currentDate = null;

        if (posicion >= 0 && !customAdapter.isEmpty()) {
            currentDate = preferences.getString("KEY_DATE_SELECTED", "");
        }

        // Rows show DateUtil's formatted date. The discount text and colour appear only when the
        // selected cinema's settings have special prices; otherwise that view is hidden.
        customAdapter = new ArrayAdapter<String>(getContext(), R.layout.date_text_view, dateList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                String date = getItem(position);

                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie, null);
                }

                TextView tv_fecha = convertView.findViewById(R.id.tv_fecha);
                TextView tv_discount = convertView.findViewById(R.id.tv_descuento);

                tv_fecha.setText(DateUtil.getDateFormated(date, getContext()));

                if( cinemaSelected.getSettings() != null && cinemaSelected.getSettings().is_special_prices()){
                    tv_discount.setText(DateUtil.getDiscount(date, getContext()));
                    tv_discount.setTextColor(DateUtil.getDiscountColor(date, getContext()));
                }else{
                    tv_discount.setVisibility(View.GONE);
                }

                return convertView;
            }

            @NonNull
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                String date = getItem(position);

                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_date_movie_dialog, null);
                }

                TextView tv_fecha = convertView.findViewById(R.id.tv_fecha);
                TextView tv_discount = convertView.findViewById(R.id.tv_descuento);

                tv_fecha.setText(DateUtil.getDateFormated(date, getContext()));

                if( cinemaSelected.getSettings() != null && cinemaSelected.getSettings().is_special_prices()){
                    tv_discount.setText(DateUtil.getDiscount(date, getContext()));
                    tv_discount.setTextColor(DateUtil.getDiscountColor(date, getContext()));
                }else{
                    tv_discount.setVisibility(View.GONE);
                }

                return convertView;
            }
        };

        dates.setAdapter(customAdapter);

        // Selects the stored date's index in the new list, or falls back to 0. If the stored date
        // is the third entry, index 2 is selected; if it is absent, index 0 is selected.
        if (posicion >= 0 && currentDate != null) {
            posicion = customAdapter.getPosition(currentDate);

            if( posicion < 0 ){

                dates.setSelection(0);
            }else{

                dates.setSelection(posicion);
            }
        } else {
            dates.setSelection(0);
        }

        // Reinstalled on every rebuild, so any date selection re-renders the showtimes for that
        // date.
        dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updateMovieSchedules();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Only clears the independent-cinema and language filters when the flag is true; it does not
     * re-render, so the next updateMovieSchedules picks up the change.
     */
    public void cleanFilters(boolean clean) {
        if (clean) {
            filterCI = false;
            language = "";
        }
    }


    /**
     * Builds the rows for the selected cinema, date and category, shows the independent-cinema
     * option if any date from the current one onward has it, then applies the independent-cinema
     * filter and the language filter in that order. It toggles the empty-state container and
     * passes the rows, format list and medium icon route to the adapter. Nothing happens while the
     * date adapter is missing or empty.
     */
    private void updateMovieSchedules() {
        rvMoviesComingSoon.setVisibility(View.GONE);
        containerSchedule.setVisibility(View.VISIBLE);

        if (customAdapter != null && !customAdapter.isEmpty()) {
            // No selection (-1) is treated as the first date.
            int posicion = dates.getSelectedItemPosition() == -1 ? 0 : dates.getSelectedItemPosition();
            String date = customAdapter.getItem(posicion);
            List<MovieSchedulesV2> schedules = getMovieSchedules(cinemaSelected.getId(), date, preferences.getString("curren.category", "now_playing"));

            // This method only ever turns the option on; it does not hide it.
            if (findDateWithCI() != -1) {
                ((HomeActivityMVP) getActivity()).showCIndependiente(true);
            }

            if (filterCI) {
                ((HomeActivityMVP) getActivity()).setSelectedColorCIndependiente(true);
                schedules = filterByCI(schedules);
            }
            if (!language.isEmpty()) {
                schedules = filterByLanguaje(schedules);
            }

            if (schedules.isEmpty()) {
                containerSinCartelera.setVisibility(View.VISIBLE);
            } else {
                containerSinCartelera.setVisibility(View.GONE);
            }

            adapter.setFormats(schedules, scheduleResponse.getFormats(), scheduleResponse.getRouteMedium(getString(R.string.media_icon)));
        }
    }

    /**
     * Keeps whole movie entries, with all their formats, when at least one format has the
     * independent-cinema format id. The contains check stops a movie with several matching formats
     * from being added twice. When no such format exists the id is -1.
     */
    private List<MovieSchedulesV2> filterByCI(List<MovieSchedulesV2> schedules) {
        List<MovieSchedulesV2> filteredSchedules = new ArrayList<>();
        int cIndependienteFormatId = getCIndependienteFormatId();

        for (MovieSchedulesV2 movieSchedules : schedules) {
            for (FormatShowTimesV2 showTime : movieSchedules.getSchedule()) {
                if (showTime.getFormatID() == cIndependienteFormatId) {
                    if (!filteredSchedules.contains(movieSchedules))
                        filteredSchedules.add(movieSchedules);
                }
            }
        }
        return filteredSchedules;
    }

    /**
     * Scans from the selected date index to the end and returns the first index whose schedules
     * survive filterByCI, or -1 if none do. The local dates list shadows the spinner field, hence
     * the qualified reference.
     */
    private int findDateWithCI() {
        List<String> dates = getDatesByCinema();
        int dateCI = -1;
        int posicion = PeliculasListFragment.this.dates.getSelectedItemPosition() == -1 ? 0 : PeliculasListFragment.this.dates.getSelectedItemPosition();

        for (int i = posicion; i < dates.size(); i++) {
            String date = customAdapter.getItem(i);
            List<MovieSchedulesV2> schedules = getMovieSchedules(cinemaSelected.getId(), date, preferences.getString("curren.category", "now_playing"));
            List<MovieSchedulesV2> filteredSchedules = filterByCI(schedules);
            if (!filteredSchedules.isEmpty()) {
                dateCI = i;
                break;
            }
        }
        return dateCI;
    }

    /**
     * Filters per format by substring, building new MovieSchedulesV2 objects so the originals keep
     * all their formats. Movies left with no format are dropped. For example, with language "ING",
     * formats "ING SUB" and "ESP" keep only the first.
     */
    private List<MovieSchedulesV2> filterByLanguaje(List<MovieSchedulesV2> schedules) {
        List<MovieSchedulesV2> filteredSchedule = new ArrayList<>();
        for (MovieSchedulesV2 movieSchedule : schedules) {
            List<FormatShowTimesV2> newFormat = new ArrayList<>();

            for (FormatShowTimesV2 showTime : movieSchedule.getSchedule()) {
                if (showTime.getLanguage().contains(language)) {
                    newFormat.add(showTime);
                }
            }
            if (!newFormat.isEmpty()) {
                MovieSchedulesV2 newSchedule = new MovieSchedulesV2();
                newSchedule.setMovie(movieSchedule.getMovie());
                newSchedule.setCinema(movieSchedule.getCinema());
                newSchedule.setCityId(movieSchedule.getCityId());
                newSchedule.setSchedule(newFormat);
                filteredSchedule.add(newSchedule);
            }
        }
        return filteredSchedule;
    }

    /**
     * Requires a non-null scheduleResponse. It collects the distinct dates that the selected
     * cinema schedules for movies in the current category, keeping a date only when
     * getMovieSchedules finds rows for it, so a day whose showtimes have all been filtered out is
     * left off. It then sorts the dates chronologically. It returns an empty list when
     * cinemaSelected is null.
     */
    @SuppressLint("CheckResult")
    private List<String> getDatesByCinema() {
        List<String> dateList = new ArrayList<>();
        List<ScheduleCinemaMovie> showtimes = new ArrayList<>();
        List<Integer> movies = new ArrayList<>();

        List<Movie> filteredMovies = filterMovies(scheduleResponse.getMovies());

        for (Movie movie : filteredMovies) {
            movies.add(movie.getId());
        }

        if (scheduleResponse.getSchedules() != null && cinemaSelected != null) {
            Observable.from(scheduleResponse.getSchedules()).filter(scheduleCinemaMovie -> scheduleCinemaMovie.getCinemaID() == cinemaSelected.getId())
                    .subscribe(showtimes::add);

            for (ScheduleCinemaMovie showtime : showtimes) {
                if (movies.contains(showtime.getMovieID())) {

                    for (SchedulesDate d : showtime.getDates()) {
                        if (!dateList.contains(d.getDate())) {

                            int currentCinema  = cinemaSelected.getId();
                            String currentDate = d.getDate();
                            String currentCategory = preferences.getString("curren.category", "now_playing");
                            boolean hasSchedules = !getMovieSchedules(currentCinema, currentDate, currentCategory).isEmpty();
                            //La fecha debe de mostrarse si hay al menos un formato activo
                            if (hasSchedules)
                                dateList.add(currentDate);
                        }
                    }
                }
            }

            Collections.sort(dateList, comparadorFecha);
        }

        return dateList;
    }

    /**
     * For each schedule row at the cinema, it resolves the movie through the listener, takes that
     * date's showtimes, fills in the poster route and media, and adds a row only if the movie is
     * in the given category. A ParseException stops the loop and returns the rows built so far,
     * which is an empty list if the requested date itself cannot be parsed.
     */
    private List<MovieSchedulesV2> getMovieSchedules(int cinemaID, String date, String currentCategory) {
        List<MovieSchedulesV2> schedules = new ArrayList<>();

        try {

            Date newDate = DateUtil.getDateSimpleFormat(date);

            for (ScheduleCinemaMovie scheduleCinemaMovie : scheduleResponse.getSchedules()) {

                if (scheduleCinemaMovie.getCinemaID() == cinemaID) {
                    Movie movie = getMovie(scheduleCinemaMovie.getMovieID());

                    if (movie != null) {

                        List<FormatShowTimesV2> formatSchedules = getShowTimesByDate(movie, scheduleCinemaMovie, newDate);

                        if (!formatSchedules.isEmpty()) {
                            // Relative poster paths get the route for the current resolution
                            if (!movie.getMedia(getString(R.string.media_poster)).startsWith(getString(R.string.https))) {

                                Resolution resolution = CinepolisApplication.getInstance().getResolution();

                                // A poster path that doesn't start with the https resource gets
                                // the route prefix for the app's current resolution, large or
                                // medium, with small as the fallback.
                                if (resolution == Resolution.LARGE) {

                                    movie.setPoster(scheduleResponse.getRouteLarge(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));

                                } else if (resolution == Resolution.MEDIUM) {

                                    movie.setPoster(scheduleResponse.getRouteMedium(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));

                                } else {

                                    movie.setPoster(scheduleResponse.getRouteSmall(getString(R.string.media_poster)).concat(movie.getMedia(getString(R.string.media_poster))));
                                }
                            }

                            // When the movie has no media whose type contains the custom type
                            // resource, it copies the media from the response movie with the same
                            // id and attaches the icon sizes from the route whose code matches the
                            // icon code. If several routes match, the last one wins.
                            Optional<Media> optionalMedia = movie.getMedia().stream().filter(media -> media.getType().toLowerCase().contains(getString(R.string.media_type_custom))).findFirst();

                            if (optionalMedia.orElse(null) == null) {

                                Multimedia.MultimediaSizes iconSizes = null;

                                for (Multimedia ruta : scheduleResponse.getRoutes()) {
                                    if (ruta.code.equals(context.getString(R.string.media_code_icon))) {
                                        iconSizes = ruta.sizes;
                                    }
                                }

                                for (Movie movieTemp : scheduleResponse.getMovies()) {
                                    if (movieTemp.getId().equals(movie.getId())) {
                                        movie.getMedia().addAll(movieTemp.getMedia());
                                        movie.setMultimediaSizes(iconSizes);
                                        break;
                                    }
                                }
                            }


                            // The category check comes after the poster and media updates, so
                            // those changes apply to the movie object even when it is not added.
                            if (movie.getCategories().contains(currentCategory)) {
                                MovieSchedulesV2 schedule = new MovieSchedulesV2();
                                schedule.cinema = cinemaSelected;
                                schedule.cityId = scheduleCinemaMovie.getCityID();
                                schedule.movie = movie;
                                schedule.schedule = formatSchedules;
                                schedules.add(schedule);
                            }
                        }
                    }
                }
            }

        } catch (ParseException e) {
        }
        return schedules;
    }

    /**
     * Finds the first date entry equal to the target, compared to the millisecond, and stops
     * there. For today it keeps only the showtimes that DateUtil accepts given the offset, drops
     * formats left empty, and writes the reduced showtime list back into the format object. For
     * other days it returns that date's format list itself. Entries that fail to parse are
     * skipped.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(Movie movie, ScheduleCinemaMovie schedulesCinemaMovie, Date newDate) {
        List<FormatShowTimesV2> formatedSchedules = new ArrayList<>();

        for (SchedulesDate schedulesDate : schedulesCinemaMovie.getDates()) {

            try {
                Date date = DateUtil.getDateSimpleFormat(schedulesDate.getDate());

                if(date.getTime() != newDate.getTime()) continue;

                if (DateUtil.isToday(newDate)) {

                    for (FormatShowTimesV2 formats : schedulesDate.getFormats()) {
                        List<ShowtimeV2> showtimes = new ArrayList<>();

                        for (ShowtimeV2 showTime : formats.getShowtimes()) {

                            int offset = 0;

                            boolean isVr = false;

                            // A NullPointerException here is logged with the movie, cinema, city
                            // and dates, and the movie is then treated as non-VR, so the offset
                            // applies.
                            try {
                                isVr= isVrExperience(movie);
                            } catch(NullPointerException e){

                                List<Pair<String, Object>> keyvalues = new ArrayList<>();
                                keyvalues.add(new Pair("movie", movie.getName()));
                                keyvalues.add(new Pair("movieCode", movie.getCode()));
                                keyvalues.add(new Pair("cinemaID", schedulesCinemaMovie.getCinemaID()));
                                keyvalues.add(new Pair("cityID", schedulesCinemaMovie.getCityID()));
                                keyvalues.add(new Pair("movieDates", schedulesCinemaMovie.getDates().toString()));

                                CrashlyticsController.writeCrashlyticsLogWithKeyValue(e,
                                        Log.ERROR,
                                        "VrError",
                                        "Error relacionado con propiedad VrExperiencie",
                                        keyvalues);
                            }

                            // VR experiences are not subject to the showtime offset
                            if (!isVr)
                                offset = CinepolisApplication.getInstance().getShowTimeOffset();

                            if (DateUtil.isValidShowtime(showTime.getDatetime(), offset))
                                showtimes.add(showTime);
                        }

                        if (showtimes.size() > 0) {
                            formats.setShowtimes(showtimes);
                            formatedSchedules.add(formats);
                        }
                    }
                } else {
                    formatedSchedules = schedulesDate.getFormats();
                }

                break;
            } catch (ParseException e) {
            }
        }

        return formatedSchedules;
    }


    /**
     * The host supplies Movie objects by id. Without it getMovie returns null and every schedule
     * row is skipped, so no showtimes appear.
     */
    public interface GetMoviesListener {
        Movie GetMovie(int movieId);
    }

    private Movie getMovie(int movieId) {
        if (getMoviesListener != null) {
            return getMoviesListener.GetMovie(movieId);
        }
        return null;
    }

    /**
     * Case-sensitive String order of the full cinema names.
     */
    private Comparator<Cinema> comparadorNombre = new Comparator<Cinema>() {
        @Override
        public int compare(Cinema lhs, Cinema rhs) {
            return lhs.getName().compareTo(rhs.getName());
        }
    };

    /**
     * Parses both strings and orders earlier dates first. An unparsable pair compares as equal, so
     * it keeps its relative position.
     */
    private Comparator<String> comparadorFecha = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {

            try {

                return DateUtil.getDateSimpleFormat(lhs).equals(DateUtil.getDateSimpleFormat(rhs))? 0 : DateUtil.getDateSimpleFormat(lhs).before(DateUtil.getDateSimpleFormat(rhs)) ? -1 : 1;
            } catch (ParseException e) {

                return 0;
            }

        }
    };

    /**
     * Ascending distance, so the nearest cinema comes first.
     */
    private Comparator<Cinema> comparadorDistance = new Comparator<Cinema>() {
        @Override
        public int compare(Cinema lhs, Cinema rhs) {
            return lhs.getDistance() == rhs.getDistance() ? 0 : lhs.getDistance() < rhs.getDistance() ? -1 : 1;
        }
    };

    /**
     * Re-runs the cinema filtering and ordering on the stored response, for example to pick up new
     * distances; it does nothing before a response exists.
     */
    public void updateCinema() {
        if (scheduleResponse != null) {
            setCinemas(filterCinemas(scheduleResponse));
        }
    }

    /**
     * Returns the index of a listed cinema whose name is contained in the stored cinema's name,
     * with the last match winning, and 0 when nothing is stored or nothing matches. For example, a
     * stored "Centro Norte" with the list ["Centro","Norte"] gives 1.
     */
    private int getCinemaPosition(List<Cinema> cinemas) {
        int index = 0;
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        if (cinema == null) {

            index = 0;
        } else {
            for (Cinema cinema1 : cinemas) {

                if (cinema.getName().contains(cinema1.getName()))
                    index = cinemas.indexOf(cinema1);
            }
        }
        return index;
    }

    /**
     * Stores the chosen language and re-renders right away; an empty string removes the filter.
     */
    @Override
    public void onLanguageClicked(String language) {
        this.language = language;
        updateMovieSchedules();
    }

    /**
     * Saves the filter title, turns on the independent-cinema filter and clears the language
     * filter. It then forces the category to now playing in all three stores, rebuilds the dates,
     * and selects the first date from the current one onward that has an independent-cinema
     * showtime, or else the last date.
     */
    @Override
    public void onCIndependienteClicked() {
        CinepolisApplication.getInstance().getPreferences().saveString("curren.title.filter", getString(R.string.filter_c_independiente));
        ((HomeActivityMVP) getActivity()).updateTitle();
        filterCI = true;
        language = "";

        String currentCategory = preferences.getString("curren.category", "");

        // The category is forced to now playing in all three stores. Schedules are then
        // re-rendered when the coming-soon list was showing.
        CinepolisApplication.getInstance().getPreferences().saveString("curren.category", getString(R.string.setting_filter_now_playing));
        App.getInstance().getPrefs().saveString("FILTER_SELECTED", getString(R.string.filter_now_playing));
        App.getInstance().getPrefs().saveString("CATEGORY_SELECTED", getString(R.string.setting_filter_now_playing));

        if(currentCategory.equals(getString(R.string.setting_filter_coming_soon))) notifyOnSchedules();
        setUpDates(getDatesByCinema());

        int dateWithCI = findDateWithCI();

        if (dateWithCI == -1) {
            int lastDate = getDatesByCinema().size();
            dates.setSelection(lastDate - 1);
        } else {
            dates.setSelection(dateWithCI);
        }
    }

    /**
     * Returns the id of the first format whose name contains the independent-cinema format
     * resource, or -1 when there is none.
     */
    private int getCIndependienteFormatId() {
        for (FormatShowTimeDetails format : scheduleResponse.getFormats()) {
            if (format.getName().contains(getString(R.string.filter_c_independiente_format))) {
                return format.getId();
            }
        }
        return -1;
    }

    /**
     * Exact match of any category against the VR category resource. A null movie or null
     * categories give false.
     */
    private boolean isVrExperience(Movie movie) {
        if (movie != null) {
            String msgVr = this.getString(R.string.setting_filter_vr);
            List<String> categories = movie.getCategories();

            if (categories != null) {
                for (String category : categories) {
                    if (category.equals(msgVr)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps the dialog in the inherited progressDialog field so hideProgress can dismiss it;
     * hideProgress does nothing if it was never shown.
     */
    public void showProgreess() {
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getContext(), false);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
