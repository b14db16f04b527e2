/*
 * Shows a movie's showtimes, grouped by cinema, for one date picked from a spinner, using a
 * schedules response passed in as an argument. onCreateView reads the response and an optional
 * showtime id, and stamps each cinema with its distance from the user when location is granted.
 * setUpDates then builds the spinner of dates that have showtimes. Each spinner selection calls
 * updateCinemasSchedules, which builds MovieSchedulesV2 rows through getMovieSchedules and
 * getShowTimesByDate and hands them to the adapter. The optional showtime id makes an update jump
 * the spinner to that showtime's date and pass the matching showtime to the adapter once. Saved
 * state goes through an application-wide store keyed by class name.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.Resolution;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimesV2;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.SchedulesDate;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.movie.adapter.CinemaMovieScheduleAdapter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DividerItemDecoration;

public class SchedulesFragment extends Fragment {
    /**
     * Recycler adapter that receives the rows for the selected date; it is created with an empty
     * list and refilled on every date selection.
     */
    private CinemaMovieScheduleAdapter adapter;
    @BindView(R.id.cinemas)
    RecyclerView recyclerView;
    @BindView(R.id.dates)
    MaterialSpinner dates;
    @BindView(R.id.movies_container)
    NestedScrollView container;
    /**
     * Bundle key under which newInstance stores the serialized schedules response.
     */
    public static final String SCHEDULES_ARG = "schedules.arg";
    private PreferencesHelper preferences;
    private Activity context;
    /**
     * Response taken from the arguments; every lookup of movies, cinemas, schedules and dates
     * reads from it, and some steps change objects inside it.
     */
    private GetSchedulesResponse scheduleResponse;
    /**
     * Dates offered in the spinner, in response order; spinner position N maps to element N, so
     * updateCinemasSchedules indexes this list with the selected position.
     */
    private List<String> datesStrigns;
    /**
     * Vista id of a showtime to preselect, read from the arguments; set to null once its date is
     * the selected one or when it cannot be matched.
     */
    private String showtime;
    /**
     * Copy of the matched showtime that carries its schedule date; it is set only during one
     * updateCinemasSchedules call and passed to the adapter there.
     */
    private ShowtimeV2 showtimeObject;

    public SchedulesFragment() {
    }

    /**
     * Packs the response and the showtime id into the arguments; onCreateView reads both and
     * removes the showtime id afterwards.
     */
    public static SchedulesFragment newInstance(GetSchedulesResponse schedules, String showtime) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(SCHEDULES_ARG, schedules);
        arguments.putString("showtime", showtime);
        SchedulesFragment fragment = new SchedulesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The incoming bundle is replaced by the one that onSaveInstanceState stored in the
        // application's save-state helper under this class name.
        savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil()
                .restoreState(getClass().getName());
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        this.preferences = CinepolisApplication.getInstance().getPreferences();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_v2, container, false);
        if (getArguments() != null) {
            scheduleResponse = (GetSchedulesResponse) getArguments().getSerializable(SCHEDULES_ARG);
            showtime = getArguments().getString("showtime");
            // Removing the id means only the first view creation after newInstance preselects a
            // showtime; a recreated view starts without it.
            getArguments().remove("showtime");
            // When the location flag is set, each cinema gets its distance from the current
            // location, so SORT_BY_DISTANCE in getMovieSchedules has values to compare; without a
            // location the distances are left as they are.
            boolean isLatLng = preferences.getBoolean("location.granted", false);
            if (isLatLng) {
                Location userLocation = CinepolisApplication.getInstance().getLocation();
                if (userLocation != null) {
                    List<Cinema> cinemas = scheduleResponse.getCinemas();
                    for (Cinema cinema : cinemas) {
                        cinema.setDistance(userLocation);
                    }
                }
            }
        }
        // Views are bound and the list is configured only when a response exists; with no response
        // the inflated layout is returned as is.
        if (scheduleResponse != null) {
            ButterKnife.bind(this, view);
            adapter = new CinemaMovieScheduleAdapter(context, new ArrayList<MovieSchedulesV2>());
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off so the list scrolls as part of the surrounding
            // NestedScrollView rather than on its own.
            recyclerView.setNestedScrollingEnabled(false);
            // Called last because the selection listener it installs uses the adapter and layout
            // manager set up above.
            setUpDates();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the page at the top.
        container.scrollTo(0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the bundle to the application-wide store that onCreate reads back; the key is the
        // class name, so every instance of this fragment uses the same slot.
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
    }

    /**
     * Fills datesStrigns with the response dates that have at least one schedule row, then
     * installs the spinner adapter and the listener that refreshes the list on each selection.
     */
    private void setUpDates() {
        datesStrigns = new ArrayList<>();
        // The cinema chosen elsewhere in the app is read from shared prefs; it may be null, and
        // getMovieSchedules then keeps rows from every cinema.
        Cinema cinemaSelected = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        for (String date : scheduleResponse.getDates()) {
            List<MovieSchedulesV2> movieSchedules = getMovieSchedules(scheduleResponse.getMovies(), date,
                    cinemaSelected);
            if (!movieSchedules.isEmpty()) {
                datesStrigns.add(date);
            }
        }
        // If the chosen cinema has no showtimes on any date, the dates are rebuilt without the
        // cinema filter so the spinner is not left empty; for example, a movie shown only in other
        // cinemas still lists its dates.
        if (datesStrigns.size() == 0) {
            for (String date : scheduleResponse.getDates()) {
                List<MovieSchedulesV2> movieSchedules = getMovieSchedules(scheduleResponse.getMovies(), date,
                        null);
                if (!movieSchedules.isEmpty()) {
                    datesStrigns.add(date);
                }
            }
        }
        // getView draws the closed spinner with item_date_movie, and getDropDownView draws each
        // list entry with item_date_movie_dialog; both show the formatted date and, when any
        // cinema has special prices, that date's discount text and color.
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(getContext(), R.layout.date_text_view,
                datesStrigns) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String currentItem = getItem(position);

                // Check if an existing view is being reused, otherwise inflate the view
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_date_movie, null);
                }

                // Lookup view for data population
                TextView tvFecha = convertView.findViewById(R.id.tv_fecha);
                TextView tvDescuento = convertView.findViewById(R.id.tv_descuento);

                // Populate the data into the template view using the data object
                tvFecha.setText(DateUtil.getDateFormated(currentItem, getContext()));
                // showSpecialPrices scans the cinemas on each call, so the check runs once per
                // drawn item.
                if (showSpecialPrices()) {
                    tvDescuento.setText(DateUtil.getDiscount(currentItem,  getContext()));
                    tvDescuento.setTextColor(DateUtil.getDiscountColor(currentItem, getContext()));
                } else {
                    tvDescuento.setVisibility(View.GONE);
                }
                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                String currentItem = getItem(position);

                // Check if an existing view is being reused, otherwise inflate the view
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_date_movie_dialog, null);
                }

                // Lookup view for data population
                TextView tvFecha = convertView.findViewById(R.id.tv_fecha);
                TextView tvDescuento = convertView.findViewById(R.id.tv_descuento);

                // Populate the data into the template view using the data object
                tvFecha.setText(DateUtil.getDateFormated(currentItem, getContext()));
                if (showSpecialPrices()) {
                    tvDescuento.setText(DateUtil.getDiscount(currentItem,  getContext()));
                    tvDescuento.setTextColor(DateUtil.getDiscountColor(currentItem, getContext()));
                } else {
                    tvDescuento.setVisibility(View.GONE);
                }
                // Return the completed view to render on screen
                return convertView;
            }
        };
        dates.setAdapter(dateAdapter);
        dates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateCinemasSchedules();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * True as soon as one cinema in the response has the special prices setting on; false when the
     * cinema list is empty.
     */
    private boolean showSpecialPrices() {
        for (Cinema cinema : scheduleResponse.getCinemas()) {
            if (cinema.getSettings().is_special_prices()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the rows for the selected spinner date and passes them to the adapter, together with
     * the response formats and the medium-size icon route.
     */
    private void updateCinemasSchedules() {
        // Buscame un cine en las prefs
        Cinema cinemaSelected = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        // With no dates the spinner has no positions to index, so nothing is updated.
        if (!datesStrigns.isEmpty()) {
            if (showtime != null) {
                this.showtimeObject = getShowtimeV2();
                // Kept until its date is the selected one, then cleared so later picks stay.
                int index = showtimeObject != null ? datesStrigns.indexOf(showtimeObject.getDate()) : -1;
                // Suppose datesStrigns has three dates, the showtime falls on the third, and the
                // spinner sits on the first: index is 2 and the position is 0, so showtime stays
                // set and selectSpecificCDate moves the spinner to 2; when an update runs at
                // position 2, the two match and showtime is cleared.
                if (index == -1 || index == dates.getSelectedItemPosition()) {
                    showtime = null;
                }
            }
            if (showtimeObject != null) {
                selectSpecificCDate();
            }
            // The selected cinema filter is tried first; if it yields nothing for this date, the
            // rows of all cinemas are used.
            List<MovieSchedulesV2> movieSchedules = getMovieSchedules(null, datesStrigns.get(dates.getSelectedItemPosition()),
                    cinemaSelected);
            if (movieSchedules.size() == 0) {
                movieSchedules = getMovieSchedules(null, datesStrigns.get(dates.getSelectedItemPosition()),
                        null);
            }
            adapter.setFormats(movieSchedules, scheduleResponse.getFormats(),
                    scheduleResponse.getRouteMedium(getString(R.string.media_icon)), showtimeObject);
            // Cleared after use, so each later update recomputes it only while showtime is still
            // set.
            this.showtimeObject = null;
        }
    }

    /**
     * Moves the spinner to the position of showtimeObject's date, matched by exact string
     * equality; a date that is not in datesStrigns leaves the selection as it is.
     */
    private void selectSpecificCDate() {
        if (this.showtimeObject != null) {
            int indexOfDate = -1;
            String stringDateFormat = this.showtimeObject.getDate();
            if (this.datesStrigns != null) {
                for (String date : this.datesStrigns) {
                    if (date.equals(stringDateFormat)) {
                        indexOfDate = this.datesStrigns.indexOf(date);
                        break;
                    }
                }
                if (indexOfDate != -1) {
                    dates.setSelection(indexOfDate);
                }
            }
        }
    }

    /**
     * Walks schedules, then dates, then formats, then showtimes for the first showtime whose vista
     * id equals showtime, and returns a new ShowtimeV2 with its datetime, screen and id plus the
     * enclosing SchedulesDate date. Returns null when nothing matches. It expects showtime to be
     * non-null, which updateCinemasSchedules checks before calling.
     */
    private ShowtimeV2 getShowtimeV2() {
        if (scheduleResponse != null) {
            List<ScheduleCinemaMovie> cinemasSchedules = scheduleResponse.getSchedules();
            if (scheduleResponse.getSchedules() != null) {
                for (ScheduleCinemaMovie schedule : cinemasSchedules) {
                    List<SchedulesDate> schedulesDates = schedule.getDates();
                    for (SchedulesDate dateSchedule : schedulesDates) {
                        List<FormatShowTimesV2> cinemaSchedules = dateSchedule.getFormats();
                        for (FormatShowTimesV2 formatShowTimesV2 : cinemaSchedules) {
                            List<ShowtimeV2> showtimeV2s = formatShowTimesV2.getShowtimes();
                            for (ShowtimeV2 showtimeV2 : showtimeV2s) {
                                if (showtimeV2 != null) {
                                    if (showtime.equals(showtimeV2.getVistaId())) {
                                        //Obtiene la fecha desde la cadena del dateSchedule
                                        ShowtimeV2 shwoTimeSelected = new ShowtimeV2();
                                        shwoTimeSelected.setDatetime(showtimeV2.getDatetime());
                                        shwoTimeSelected.setScreen(showtimeV2.getScreen());
                                        shwoTimeSelected.setVistaID(showtimeV2.getVistaId());
                                        shwoTimeSelected.setDate(dateSchedule.getDate());
                                        return shwoTimeSelected;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds one row per cinema-movie schedule that has showtimes on the given date: it looks up
     * the movie, gets that day's formats, completes a relative poster path, applies the cinema
     * filter and sorts.
     */
    private List<MovieSchedulesV2> getMovieSchedules(List<Movie> movies, String date, Cinema cinemaSelected) {
        List<MovieSchedulesV2> movieSchedules = new ArrayList<>();
        try {
            // A date that fails to parse ends in the catch below, leaving an empty list that still
            // goes through the sort step.
            Date dateS = DateUtil.getDateSimpleFormat(date);
            for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
                Movie movie = getMovie(schedule.getMovieID());
                List<FormatShowTimesV2> showTimes = getShowTimesByDate(movie, schedule, dateS);
                if (showTimes != null && !showTimes.isEmpty()) {
                    // Posters whose media value does not start with the https prefix get the
                    // large, medium or small poster route put in front, matching the device
                    // resolution; the result is stored on the Movie object from the response.
                    if (movie != null && !movie.getMedia(getString(R.string.media_poster)).startsWith(getString(R.string.https))) {
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        if (resolution == Resolution.LARGE) {
                            movie.setPoster(scheduleResponse.getRouteLarge(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                        } else if (resolution == Resolution.MEDIUM) {
                            movie.setPoster(scheduleResponse.getRouteMedium(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                        } else {
                            movie.setPoster(scheduleResponse.getRouteSmall(getString(R.string.media_poster))
                                    .concat(movie.getMedia(getString(R.string.media_poster))));
                        }
                    }
                    if (movie != null) {
                        MovieSchedulesV2 movieSchedule = new MovieSchedulesV2();
                        // The cinema filter applies only when the screen was not opened from a
                        // banner, a cinema is chosen, and the home view id is not 1; in any other
                        // case, for example when opened from a banner, rows from every cinema are
                        // kept.
                        if (!preferences.getBoolean("is_from_banner", false) && cinemaSelected != null && preferences.getInt("KEY_HOME_VIEW_ID", 0) != 1) {
                            if (cinemaSelected.getId() == schedule.getCinemaID()) {
                                movieSchedule.cinema = getCinema(schedule.getCinemaID());
                                movieSchedule.cityId = schedule.getCityID();
                                movieSchedule.movie = movie;
                                movieSchedule.schedule = showTimes;
                                movieSchedules.add(movieSchedule);
                            }
                        } else {
                            movieSchedule.cinema = getCinema(schedule.getCinemaID());
                            movieSchedule.cityId = schedule.getCityID();
                            movieSchedule.movie = movie;
                            movieSchedule.schedule = showTimes;
                            movieSchedules.add(movieSchedule);
                        }
                    }
                }
            }
        } catch (ParseException e) {
        }
        // Sorting happens only for home view id 0, which is also the default: by distance when
        // location is granted, otherwise by cinema name; other ids keep the response order.
        if (preferences.getInt("KEY_HOME_VIEW_ID", 0) == 0) {
            if (preferences.getBoolean("location.granted", false)) {
                movieSchedules = sortMovieSchedulesBy(movieSchedules, SortMethod.SORT_BY_DISTANCE);
            } else {
                movieSchedules = sortMovieSchedulesBy(movieSchedules, SortMethod.SORT_BY_NAME);
            }
        }
        return movieSchedules;
    }

    /**
     * Returns the formats of the first SchedulesDate whose parsed date equals the given date to
     * the millisecond. For today, each format keeps only the showtimes that
     * DateUtil.isValidShowtime accepts with the offset, and formats left empty are dropped. For
     * other days the stored list is returned as is. No match gives an empty list.
     */
    private List<FormatShowTimesV2> getShowTimesByDate(Movie movie, final ScheduleCinemaMovie schedule, final Date date) {
        List<FormatShowTimesV2> cinemaSchedule = new ArrayList<>();
        for (SchedulesDate dateSchedule : schedule.getDates()) {
            try {
                if ((DateUtil.getDateSimpleFormat(dateSchedule.getDate()).getTime() == date.getTime())) {
                    if (DateUtil.isToday(date)) {
                        for (FormatShowTimesV2 format : dateSchedule.getFormats()) {
                            List<ShowtimeV2> showTimes = new ArrayList<>();
                            for (ShowtimeV2 showtimeV2 : format.getShowtimes()) {
                                // VR movies use offset 0; all other movies use the application's
                                // showtime offset.
                                int offset = movie != null && isVrExperience(movie) ? 0 : CinepolisApplication.getInstance().getShowTimeOffset();
                                if (DateUtil.isValidShowtime(showtimeV2.getDatetime(), offset)) {
                                    showTimes.add(showtimeV2);
                                }
                            }
                            if (showTimes.size() > 0) {
                                // The filtered list replaces the format's list inside the
                                // response, so a later call for today starts from the already
                                // filtered showtimes.
                                format.setShowtimes(showTimes);
                                cinemaSchedule.add(format);
                            }
                        }
                    } else {
                        cinemaSchedule = dateSchedule.getFormats();
                    }
                    break;
                }
            } catch (final ParseException e) {
            }
        }
        return cinemaSchedule;
    }

    /**
     * Linear search by id; returns null when the response lacks the movie, and getMovieSchedules
     * then drops that schedule.
     */
    private Movie getMovie(final int movieId) {
        for (Movie movie : scheduleResponse.getMovies()) {
            if (movie.getId().intValue() == movieId) {
                return movie;
            }
        }
        return null;
    }

    /**
     * Linear search by id; a null result leaves the row's cinema null, which the sort comparators
     * treat as an empty name, position 0 or distance 0.
     */
    private Cinema getCinema(final int cinemaId) {
        for (Cinema cinema : scheduleResponse.getCinemas()) {
            if (cinema.getId() == cinemaId) {
                return cinema;
            }
        }
        return null;
    }

    /**
     * Sorts the list in place and returns the same list. A null cinema compares as an empty name,
     * so it sorts before named cinemas: names "B", null, "A" end up as null, "A", "B".
     */
    private List<MovieSchedulesV2> sortMovieSchedulesBy(List<MovieSchedulesV2> movieSchedules, SortMethod method) {
        switch (method) {
            case SORT_BY_NAME:
                Collections.sort(
                        movieSchedules,
                        (m1, m2) -> {
                            if (m1.cinema != null) {
                                return m1.cinema.getName()
                                        .compareTo(m2.cinema != null ? m2.cinema.getName() : "");
                            } else {
                                return "".compareTo(m2.cinema != null ? m2.cinema.getName() : "");
                            }
                        });
                break;
            case SORT_BY_POSITION:
                // Rows are ordered by cinema position through subtraction, with a missing cinema
                // counting as position 0.
                Collections.sort(
                        movieSchedules,
                        (o1, o2) -> (o1.cinema != null ? o1.cinema.getPosition() : 0)
                                - (o2.cinema != null ? o2.cinema.getPosition() : 0));
                break;
            // A missing cinema counts as distance 0, so it sorts ahead of any positive distance.
            case SORT_BY_DISTANCE:
                // Distances are compared as floats.
                Collections.sort(
                        movieSchedules,
                        (o1, o2) -> Float.compare(
                                (o1.cinema != null ? o1.cinema.getDistance() : 0.0F), (o2.cinema != null ? o2.cinema.getDistance() : 0.0F)));
                break;
            default:
                break;
        }
        return movieSchedules;
    }

    /**
     * True when any of the movie's categories equals the VR filter string resource.
     */
    private boolean isVrExperience(final Movie movie) {
        String vrFilter = getString(R.string.setting_filter_vr);
        for (String filter : movie.getCategories()) {
            if (filter.equals(vrFilter)) {
                return true;
            }
        }
        return false;
    }

}
