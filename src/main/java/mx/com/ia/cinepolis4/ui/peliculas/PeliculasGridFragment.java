/*
 * Shows a grid of movies with a spinner of cinemas above it, and narrows the movies to the cinema
 * the user picks. A caller stores a schedules response with setScheduleResponse before the view
 * exists; onViewCreated then builds the spinner (setSchedules, filterCinemas, setCinemas,
 * setupCinemas) and the grid adapter (setMovieAdapter), and setMovies or setMoviesComingSoon later
 * supply the movie lists. The chosen cinema is saved as a serializable under "CINEMA_SELECTED" in
 * the app prefs, and setMovies, setMovieAdapter, getCinemaPosition and the spinner listener read
 * it back. The cinemas list and cinemaNames match by position: an optional "cinemas near" header
 * sits at 0 and a change-location entry is always last, which the spinner listener relies on.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.felipecsl.asymmetricgridview.library.Utils;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.utils.CrashlyticsController;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.CarteleraAsymetricAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnMovieSelected;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import rx.Observable;

public class PeliculasGridFragment extends BaseFragmentNoVMP {

    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Set to the first sorted cinema in setCinemas, then replaced by the cinema at the spinner's
     * position whenever setupCinemas saves a choice or the listener fires.
     */
    private Cinema cinemaSelected;
    private MaterialSpinner spinnerCinemas;
    /**
     * Requested cinema, from the "cinema" argument or sendData; setCinemas swaps it for a display
     * name when it matches a vista id, and setupCinemas then looks it up by that name.
     */
    String cinema;
    /**
     * Last list passed to setMovies or setMoviesComingSoon; filterMoviesByComplex and the "show
     * all" spinner choice read from it.
     */
    private List<Movie> items = new ArrayList<>();

    /**
     * Matches the spinner's rows by position; rebuilt by setCinemas and read by the listener at
     * the moment an item is selected.
     */
    private List<Cinema> cinemas = new ArrayList<>();
    private List<String> cinemaNames = new ArrayList<>();

    /**
     * Guards against adding a second listener to the same spinner; onDestroyView resets it so the
     * next view's spinner gets its own listener.
     */
    private boolean isOnItemSelectedSet = false;

    private CarteleraAsymetricAdapter movieAsymetricAdapter;

    AsymmetricGridViewAdapter moviesAdapter;

    AsymmetricGridView moviesGrid;
    SwipeRefreshLayout swipe;

    private GetSchedulesResponse scheduleResponse;

    private OnMovieSelected onMovieSelectedListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Takes state from the application's save-state store, keyed by class name, and hands it
        // to super in place of savedInstanceState; onSaveInstanceState writes to the same key.
        Bundle mutableBundle = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(this.getClass().getName());
        if (getArguments() != null) {
            cinema = getArguments().getString("cinema");
        }
        super.onCreate(mutableBundle);
    }

    @Override
    public void onDestroyView() {
        // Clears the spinner state so a new view starts with no stale rows and attaches its
        // listener again.
        isOnItemSelectedSet = false;
        cinemaNames = new ArrayList<>();
        cinemas = new ArrayList<>();
        super.onDestroyView();
    }

    private Comparator<Cinema> comparadorNombre = (cinema1, cinema2) ->
            cinema1.getName().compareTo(cinema2.getName());

    /**
     * Orders cinemas by ascending distance, returning 0 when two distances are equal.
     */
    private Comparator<Cinema> comparadorDistance = (cinema1, cinema2) -> {
        if (cinema1.getDistance() == cinema2.getDistance()) {
            return 0;
        } else if (cinema1.getDistance() < cinema2.getDistance()) {
            return -1;
        } else {
            return 1;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_peliculas_grid, container, false);

        moviesGrid = view.findViewById(R.id.movies);

        spinnerCinemas = view.findViewById(R.id.spinner_cinemas);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the spinner from the response stored by setScheduleResponse; if none was stored
        // yet, no spinner is built until notifyOnSchedules or updateCinema is called.
        setSchedules(scheduleResponse);
        setMovieAdapter();
        // The stored title filter defaults to the now-playing string; only the next-releases
        // filter hides the spinner.
        if (preferences.getString("curren.title.filter",
                getString(R.string.filter_now_playing)).equals(getString(R.string.filter_next_releases))) {
            spinnerCinemas.setVisibility(View.GONE);
        } else {
            spinnerCinemas.setVisibility(View.VISIBLE);
        }
    }

    private void setupSpinnerAdapter(){
        // Backed by cinemaNames for its count, but each row is drawn from cinemas at the same
        // position; a position beyond cinemas leaves the inflated row's text as the layout gives
        // it.
        spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_cinema_name, cinemaNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Cinema cinema = null;
                if (position < cinemas.size()) {
                    if (cinemas.get(position) != null) {
                        cinema = cinemas.get(position);
                    }
                }

                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name, null);
                }

                TextView cinemaNameTV = convertView.findViewById(R.id.cinema_name);
                TextView distanceTV = convertView.findViewById(R.id.distance);

                if (cinema != null) {
                    // Removes the text of the cinepolis_ string resource from the name before
                    // showing it.
                    cinemaNameTV.setText(cinema.getName().replace(getString(R.string.cinepolis_), ""));

                    // Distance is shown only when the "location.granted" flag is stored and the
                    // distance is positive, so the header and the change-location row never show
                    // one.
                    if (preferences.getBoolean("location.granted", false) && cinema.getDistance() > 0) {
                        distanceTV.setText(String.format(getString(R.string.km_format), cinema.getDistance()));
                        distanceTV.setVisibility(View.VISIBLE);
                    } else {
                        distanceTV.setVisibility(View.GONE);
                    }
                }

                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                Cinema cinema = null;
                if (position < cinemas.size()) {
                    if (cinemas.get(position) != null) {
                        cinema = cinemas.get(position);
                    }
                }

                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name_dialog, null);
                }

                TextView cinemaNameTV = convertView.findViewById(R.id.cinema_name);
                TextView distanceTV = convertView.findViewById(R.id.distance);

                if (cinema != null) {
                    cinemaNameTV.setText(cinema.getName().replace(getString(R.string.cinepolis_), ""));

                    if (preferences.getBoolean("location.granted", false) && cinema.getDistance() > 0) {
                        distanceTV.setText(String.format(getString(R.string.km_format), cinema.getDistance()));
                        distanceTV.setVisibility(View.VISIBLE);
                    } else {
                        distanceTV.setVisibility(View.GONE);
                    }
                }

                return convertView;
            }
        };
        spinnerCinemas.setAdapter(spinnerAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes outState to the application's save-state store under the class name, where
        // onCreate reads it back.
        CinepolisApplication.getInstance().getSaveStateUtil().saveState(this.getClass().getName(), outState);
    }

    /**
     * Must be called before setMovieAdapter, which hands this listener to the grid adapter when it
     * is created.
     */
    public void setOnMovieSelectedListener(PeliculasFragments onMovieSelectedListener) {
        this.onMovieSelectedListener = onMovieSelectedListener;
    }

    /**
     * When attached, shows every movie if no cinema is saved, else the saved cinema's movies; an
     * empty filtered list falls back to all movies unless the title filter is next releases, in
     * which case the grid keeps its old contents.
     */
    public void setMovies(List<Movie> items) {
        this.items = items;
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        if (isAdded()) {
            if (cinema == null) {
                setUpdateMovieAdapter(items);
            } else {
                List<Movie> data = filterMoviesByComplex(cinema);
                if (data.size() == 0) {
                    if (!preferences.getString("curren.title.filter",
                            getString(R.string.filter_now_playing)).equals(getString(R.string.filter_next_releases))) {
                        setUpdateMovieAdapter(items);
                    }
                } else {
                    setUpdateMovieAdapter(data);
                }
            }
            if (spinnerCinemas != null) {
                spinnerCinemas.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows every movie unfiltered and hides the spinner; unlike setMovies it runs whether or not
     * the fragment is attached.
     */
    public void setMoviesComingSoon(List<Movie> items) {
        this.items = items;
        setUpdateMovieAdapter(items);
        if (spinnerCinemas != null) {
            spinnerCinemas.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the current list in place, so a list earlier passed to setMovies is modified as
     * well.
     */
    public void setItems(List<Movie> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    /**
     * Before setMovieAdapter has run the adapter is null, so only the span values on the movies
     * change.
     */
    private void setUpdateMovieAdapter(List<Movie> data) {
        setAdapterLayout(data);
        if (movieAsymetricAdapter != null) {
            movieAsymetricAdapter.setMovies(data);
        }
    }

    /**
     * The first two movies get the bigger vertical span and the rest the normal one; this changes
     * the Movie objects themselves, which are shared with items.
     */
    private void setAdapterLayout(List<Movie> movies) {
        for (int i = 0; i < movies.size(); i++) {
            Movie movie = movies.get(i);
            if (i == 0 || i == 1) {
                movie.setVerticalBiggerSpan(movie.getPosition());
            } else {
                movie.setVertcalSpan(movie.getPosition());
            }
        }
    }

    public void sendData(String cinema) {
        this.cinema = cinema;
    }

    /**
     * Screen width in dp divided by 6, floored, minus 6; a 1080 px wide screen at density 3 gives
     * 360 dp, then 60, then 54.
     */
    private int columnSize() {
        return (int) Math.floor(getContext().getResources().getDisplayMetrics().widthPixels /
                getContext().getResources().getDisplayMetrics().density / 6) - 6;
    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    /**
     * @param scheduleResponse with schedules
     */
    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    /**
     * @param scheduleResponse with schedules
     */
    public void setSchedules(GetSchedulesResponse scheduleResponse) {
        // A null or empty cinema list leaves the current spinner as it is.
        if (scheduleResponse != null && scheduleResponse.getCinemas() != null) {
            if (!scheduleResponse.getCinemas().isEmpty()) {
                List<Cinema> cinemas = filterCinemas(scheduleResponse);
                setCinemas(cinemas);
            }
        }
    }

    public void notifyOnSchedules() {
        setSchedules(scheduleResponse);
    }

    /**
     * @param scheduleResponse with schedules
     */
    private List<Cinema> filterCinemas(GetSchedulesResponse scheduleResponse) {
        // Keeps a response cinema only if some schedule links it to a movie of the current
        // category, in the response's order; with category movies 10 and 20 and schedules (10,A),
        // (30,B), (20,A), (20,C), the ids are A then C, and B is dropped.
        List<Cinema> cinemas = new ArrayList<>();
        List<Movie> movies = filterMovies(scheduleResponse.getMovies());
        List<Integer> moviesIds = new ArrayList();
        for (Movie movie : movies) {
            moviesIds.add(movie.getId());
        }
        List<Integer> cinemasIds = new ArrayList();
        for (ScheduleCinemaMovie schedule : scheduleResponse.getSchedules()) {
            if (moviesIds.contains(schedule.getMovieID())) {
                if (!cinemasIds.contains(schedule.getCinemaID())) {
                    cinemasIds.add(schedule.getCinemaID());
                }
            }
        }
        for (Cinema cinema : scheduleResponse.getCinemas()) {
            if (cinemasIds.contains(cinema.getId())) {
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }

    /**
     * @param movies with schedules
     */
    private List<Movie> filterMovies(List<Movie> movies) {
        final List<Movie> found = new ArrayList<>();
        // Observable.from with no scheduler emits on the calling thread, so found is filled before
        // the return; without preferences the category is "now_playing".
        Observable.from(movies).filter(movie -> {
            if (preferences != null) {
                return movie.getCategories().contains(
                        preferences.getString("curren.category", "now_playing")
                );
            } else {
                return movie.getCategories().contains("now_playing");
            }
        }).subscribe(found::add);
        return found;
    }

    /**
     * @param cinemas with cinema nearby
     */
    private void setCinemas(List<Cinema> cinemas) {
        this.cinemas.clear();

        // The cinema may arrive as a vista id; swap it for its display name
        for (Cinema nearbyCinema : cinemas) {
            if (this.cinema != null) {
                if (nearbyCinema.getVistaId() != null) {
                    if (nearbyCinema.getVistaId().equals(this.cinema)) {
                        this.cinema = nearbyCinema.getName();
                    }
                }
            }
        }

        // With the location flag and a known location, distances are set and a copy is sorted by
        // distance; otherwise this.cinemas becomes the argument list itself, sorted by name.
        if (preferences.getBoolean("location.granted", false)) {
            Location location = detectCurrentLocation();
            if (location != null) {
                this.cinemas.clear();
                for (Cinema cinema : cinemas) {
                    cinema.setDistance(location);
                    this.cinemas.add(cinema);
                }
                Collections.sort(this.cinemas, comparadorDistance);
            } else {
                this.cinemas = cinemas;
                Collections.sort(cinemas, comparadorNombre);
            }
        } else {
            this.cinemas = cinemas;
            Collections.sort(cinemas, comparadorNombre);
        }

        // Picks the nearest or first-named real cinema, before any header is put in front.
        if (this.cinemas != null && this.cinemas.size() > 0) {
            cinemaSelected = this.cinemas.get(0);
        }

        // A header row is added only when there are at least two cinemas, so one cinema gives the
        // list [cinema, change location].
        if (this.cinemas.size() > 1) {
            List<Cinema> newCinemas = new ArrayList<>();
            Cinema cinema = new Cinema("", "", 0);
            cinema.setName(getString(R.string.cinemas_near));

            newCinemas.add(cinema);
            newCinemas.addAll(this.cinemas);
            this.cinemas = newCinemas;
        }

        // The change-location entry goes last in every case; the listener treats the last position
        // as that entry.
        this.cinemas.add(getChangeLocationItem());

        List<String> data = new ArrayList<>();
        for (Cinema cinema : this.cinemas) {
            data.add(cinema.getName());
        }

        // With no real cinema the list holds only the change-location entry, and the spinner is
        // not set up.
        if (data.size() > 1) {
            setupCinemas(data);
        }
    }

    private Cinema getChangeLocationItem() {
        // Built with id -1, while the header row in setCinemas is built with id 0.
        Cinema cine = new Cinema("", "", -1);
        cine.setName(getString(R.string.filter_change_location));
        return cine;
    }

    /**
     * Chooses the spinner row to select. A saved cinema is looked up by name unless a requested
     * cinema is set, in which case the requested name wins and isFromCinema is set; with nothing
     * saved and nothing requested the first row is chosen. indexOf gives -1 when the name is
     * missing.
     */
    private void setupCinemas(List<String> data) {
        this.cinemaNames = data;
        setupSpinnerAdapter();

        int selection = -1;
        boolean isFromCinema = false;

        if (App.getInstance().getPrefs().contains("CINEMA_SELECTED")) {
            Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
            if (cinema == null) {
                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                selection = 0;
            } else {
                if (this.cinema == null) {
                    selection = data.indexOf(cinema.getName());
                } else {
                    selection = data.indexOf(this.cinema);
                    isFromCinema = true;
                }
            }
        } else {
            if (this.cinema == null) {
                selection = 0;
            } else {
                selection = data.indexOf(this.cinema);
                isFromCinema = true;
            }
        }

        // With the header present and no requested cinema, a saved cinema moves the selection to
        // its vista-id position, which matches data because both lists share positions.
        if (selection != -1 && data.get(0).contains(getString(R.string.cinemas_near)) && !isFromCinema) {
            Cinema cinemaSelected = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
            if (cinemaSelected != null) {
                selection = getCinemaPosition(cinemas);
            }
        } else {
            // Otherwise saves the cinema at the spinner's current position, read before
            // setSelection below, unless the "is.from.location" flag is set.
            if ((selection != -1 || cinemas.size() == 1) && !preferences.getBoolean("is.from.location", false) && !isFromCinema) {
                // Persist the cinema currently shown by the spinner
                cinemaSelected = cinemas.get(spinnerCinemas.getSelectedItemPosition());
                if (cinemaSelected != null) {
                    App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                }
            } else {
                // Clears "is.from.location" so the flag skips the save for one setup only.
                if (!isFromCinema) {
                    preferences.clear("is.from.location");
                }
            }
        }

        // May be -1 when the requested or saved name is not in the list.
        spinnerCinemas.setSelection(selection);

        if (!isOnItemSelectedSet) {
            isOnItemSelectedSet = true;
            spinnerCinemas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the cinemas field at the time of selection, so a later setCinemas
                    // changes what each position maps to.
                    cinemaSelected = cinemas.get(spinnerCinemas.getSelectedItemPosition());

                    // The last item is the "change location" entry
                    if (spinnerCinemas.getSelectedItemPosition() == cinemas.size() - 1) {
                        ((HomeActivityMVP) getActivity()).changeToLocationItem();
                    } else {
                        // With [header, A, B, change] and A saved at 1, choosing 2 filters to B's
                        // movies and saves B; choosing 0 shows all movies and clears the saved
                        // cinema.
                        int cinemaPosition = getCinemaPosition(cinemas);
                        // With only one cinema, row 0 is that cinema, not a header; it usually
                        // matches the saved position, so it falls to the else branch and is saved
                        // without refiltering.
                        if (spinnerCinemas.getSelectedItemPosition() == 0 && (cinemas.size() > 2 || spinnerCinemas.getSelectedItemPosition() != cinemaPosition)) {
                            setUpdateMovieAdapter(items);

                            if (cinemas.size() > 2) {
                                App.getInstance().getPrefs().clear("CINEMA_SELECTED");
                            } else {
                                App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                            }
                        } else {
                            if (spinnerCinemas.getSelectedItemPosition() != cinemaPosition) {
                                setUpdateMovieAdapter(filterMoviesByComplex(cinemaSelected));
                            }
                            App.getInstance().getPrefs().saveSerializable("CINEMA_SELECTED", getCinema(cinemaSelected));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * A null cinema gives an empty list; a movie is added once for each matching id in its cinema
     * list.
     */
    private List<Movie> filterMoviesByComplex(Cinema cinema) {
        List<Movie> moviesSelect = new ArrayList<>();

        if (cinema != null) {
            for (Movie movie : items) {
                for (Integer id : movie.getCinemas()) {
                    if (cinema.getId() == id) {
                        moviesSelect.add(movie);
                    }
                }
            }
        }

        return moviesSelect;
    }

    /**
     * Builds the copy that is saved in prefs, with a fresh Settings; if reading the source
     * settings throws, the error is logged with the cinema and city ids and the copy gets "none",
     * false and "IVA".
     */
    private Cinema getCinema(Cinema cinema) {
        Cinema copyCinema = new Cinema(cinema.getPhone(), cinema.getAddress(), cinema.getId());
        copyCinema.setVistaId(cinema.getVistaId());
        copyCinema.setCityId(cinema.getCityId());
        copyCinema.setName(cinema.getName());
        copyCinema.setLat(cinema.getLat());
        copyCinema.setLng(cinema.getLng());
        copyCinema.setSettings(new Cinema.Settings());
        try {
            copyCinema.getSettings().setTypeFoodSales(cinema.getSettings().getTypeFoodSales());
            copyCinema.getSettings().setIs_special_prices(cinema.getSettings().is_special_prices());
            copyCinema.getSettings().setTaxType(cinema.getSettings().getTaxType());
        } catch (Exception e) {
            List<Pair<String, Object>> list = new ArrayList<>();
            list.add(new Pair<>("Cinemas ID", cinema.getId()));
            list.add(new Pair<>("City ID", cinema.getCityId()));
            CrashlyticsController.writeCrashlyticsLogWithKeyValue(e, 2, "Settings null", "Fallo al obtener settings", list);
            copyCinema.getSettings().setTypeFoodSales("none");
            copyCinema.getSettings().setIs_special_prices(false);
            copyCinema.getSettings().setTaxType("IVA");
        }

        copyCinema.setPosition(cinema.getPosition());
        return copyCinema;
    }

    /**
     * Rebuilds the spinner from the stored response, for example after the location changes.
     */
    public void updateCinema() {
        if (scheduleResponse != null) {
            setCinemas(filterCinemas(scheduleResponse));
        }
    }

    /**
     * Returns the position of the last cinema whose vista id equals the saved one; 0 when nothing
     * is saved, the saved vista id is null, or nothing matches.
     */
    private int getCinemaPosition(List<Cinema> cinemas) {
        int pos = 0;
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");

        if (cinema != null) {
            if (cinema.getVistaId() == null) {
                return 0;
            }

            for (Cinema cine : cinemas) {
                if (cinema.getVistaId().equals(cine.getVistaId())) {
                    pos = cinemas.indexOf(cine);
                }
            }
            return pos;
        } else {
            return pos;
        }
    }

    /**
     * Does nothing without a context; the grid's column width is columnSize() dp converted to
     * pixels.
     */
    private void setMovieAdapter() {
        if (getContext() != null) {
            movieAsymetricAdapter = new CarteleraAsymetricAdapter(getContext(), new ArrayList<>());
            movieAsymetricAdapter.setListener(onMovieSelectedListener);

            int columnWidth = Utils.dpToPx(getContext(),
                    columnSize());
            moviesAdapter = new AsymmetricGridViewAdapter<>(getContext(),
                    moviesGrid, movieAsymetricAdapter);
            moviesAdapter.recalculateItemsPerRow();
            moviesGrid.setAdapter(moviesAdapter);

            moviesGrid.setRequestedColumnWidth(columnWidth);
            moviesGrid.setFocusableInTouchMode(true);
            // With no saved cinema the filter gets null and returns an empty list, so the grid
            // starts empty until setMovies supplies movies.
            Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
            if (!preferences.getString("curren.title.filter",
                    getString(R.string.filter_now_playing)).equals(getString(R.string.filter_next_releases))) {
                if (items != null) {
                    setUpdateMovieAdapter(filterMoviesByComplex(cinema));
                }
            } else {
                setUpdateMovieAdapter(items);
            }
            moviesGrid.setNestedScrollingEnabled(true);

            moviesAdapter.notifyDataSetChanged();
            moviesGrid.invalidateViews();
        }
    }

    public void showProgreess() {
        // The spinner stays disabled until hideProgress finds a dialog to dismiss.
        progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getContext(), false);
        spinnerCinemas.setEnabled(false);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            spinnerCinemas.setEnabled(true);
        }
    }
}
