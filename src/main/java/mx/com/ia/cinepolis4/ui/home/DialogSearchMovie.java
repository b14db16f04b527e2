/*
 * Lets the user search movies in a dialog: text typed in the input is lower-cased, trimmed and
 * handed to the SearchListener, and the results come back through onSearch into
 * SearchMoviesAdapter. While the input is empty, the dialog instead shows up to three recent movie
 * names kept in the "RECENT_SEARCHS" preference. Views are bound in onCreateDialog, and the
 * adapters and text watcher are attached later in onActivityCreated, so the watcher never fires
 * before both adapters exist. Choosing a result records its name, opens MovieActivity for its id
 * and closes the dialog; choosing a recent name refills the input, which reruns the search.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.RecentSearch;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchHistoryAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnRecentMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchListener;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchMovieSelected;
import mx.com.ia.cinepolis4.ui.home.listeners.SearchListener;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;

/**
 * buscador de películas
 */
public class DialogSearchMovie extends DialogFragment implements OnSearchListener, OnRecentMovieSelected, OnSearchMovieSelected {

    // region properties
    @BindView(R.id.input_search)
    EditText mInputSearch;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;

    @BindView(R.id.recycler_view_recent_searchs)
    RecyclerView mRecyclerViewRecentSearch;

    @BindView(R.id.img_clear)
    ImageView imgClear;

    /**
     * Starts empty and is the list the results adapter is built with; later results arrive through
     * mAdapter.update.
     */
    private List<Movie> mSearchItemList = new ArrayList<>();
    private SearchMoviesAdapter mAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Receives each filter string; while it is null, search() skips the call and typing brings no
     * new results.
     */
    private SearchListener searchListener;

    // endregion

    /**
     * Constructor requerido para un DialogFragment
     */
    public DialogSearchMovie() {
    }

    public static DialogSearchMovie newInstance() {

        DialogSearchMovie frag = new DialogSearchMovie();

        return frag;
    }

    public void setSearchListener(SearchListener aListener) {
        searchListener = aListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog below becomes its container; binding
        // must come before setupToolbarConfig, which uses the bound toolbar.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_movies, null);

        // Se crea la instancia del Butterknife para hacer el binder en el RootView
        ButterKnife.bind(this, rootView);

        setupToolbarConfig();

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogSearch)
                .setView(rootView)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Se le asigna la lista inicial al contenedor del adapter
        mAdapter = new SearchMoviesAdapter(getActivity(), mSearchItemList);
        // The dialog itself handles taps on a result, through onSearchMovieSelected.
        mAdapter.setListener(this);

        // Se crea el Layout Manager para asignarlo al RecyclerView
        RecyclerView.LayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Se le asigna el "LayoutManger" al RecyclerView para su configuración
        mRecyclerViewSearch.setLayoutManager(mManager);
        mRecyclerViewSearch.setAdapter(mAdapter);

        // Reads the stored history here to fill the recent list; the watcher refreshes it each
        // time the input becomes empty.
        searchHistoryAdapter = new SearchHistoryAdapter(getLastSearchs());
        searchHistoryAdapter.setListener(this);

        RecyclerView.LayoutManager mLmHistory = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Se le asigna el "LayoutManger" al RecyclerView para su configuración
        mRecyclerViewRecentSearch.setLayoutManager(mLmHistory);
        mRecyclerViewRecentSearch.setAdapter(searchHistoryAdapter);

        // Attached only after both adapters exist, because onTextChanged updates
        // searchHistoryAdapter.
        mInputSearch.addTextChangedListener(textWatcher);

        // With history present, the recent list takes the place of the results list; with none,
        // the layout's own visibility is kept.
        if(getLastSearchs().size() > 0) {
            mRecyclerViewSearch.setVisibility(View.GONE);
            mRecyclerViewRecentSearch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSearch(List<Movie> aListSearch) {
        mAdapter.update(aListSearch);
    }

    protected void setupToolbarConfig() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back);
        mToolbar.setNavigationOnClickListener(v -> dismiss());
    }

    private List<String> getLastSearchs() {
        // History is stored as one string. An absent key reads as empty and gives a new empty
        // list; otherwise RecentSearch parses the names written by addMovieToHistory.
        String content = CinepolisApplication.getInstance().getPreferences().getString("RECENT_SEARCHS", "");

        if(content.isEmpty()) {
            return new ArrayList<>();
        } else {
            RecentSearch search = new RecentSearch(content);
            return search.getUltimasBusquedas();
        }
    }

    @OnClick(R.id.img_clear)
    public void onClickClearSearch() {
        // Clearing the text fires the watcher, which hides this icon, shows the history and sends
        // an empty filter.
        mInputSearch.setText("");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the whole field rather than the callback's arguments, so it sees the text
            // after the change.
            String filter = mInputSearch.getText().toString();

            if(filter.length() > 0) {
                imgClear.setVisibility(View.VISIBLE);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);
                mRecyclerViewRecentSearch.setVisibility(View.GONE);
            } else {
                imgClear.setVisibility(View.INVISIBLE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                mRecyclerViewRecentSearch.setVisibility(View.VISIBLE);
                searchHistoryAdapter.update(getLastSearchs());
            }

            // Runs for empty text too; for example "  Dune " becomes "dune" before it reaches the
            // listener.
            search(filter.toLowerCase().trim());

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void search(String aFilter) {
        if(searchListener != null) {
            searchListener.search(aFilter);
        }
    }

    @Override
    public void onRecentMovieSelected(String movieName) {
        // Setting the text triggers the watcher, so the stored name is searched as if it had been
        // typed.
        mInputSearch.setText(movieName);
    }

    @Override
    public void onSearchMovieSelected(Movie movie) {
        // The history is written before the activity starts and the dialog is dismissed, so the
        // choice is saved even though the dialog then closes.
        addMovieToHistory(movie.getName());
        startActivity(
                MovieActivity.getIntent(
                        getActivity(),
                        Integer.toString(movie.getId())
                )
        );

        dismiss();
    }

    private void addMovieToHistory(String movieName) {
        List<String> lst = getLastSearchs();

        // Moves the name to the front and keeps at most three. With [A, B, C], choosing C gives
        // [C, A, B]; choosing D gives [D, A, B, C] before index 3 is dropped, leaving [D, A, B].
        lst.remove(movieName);
        lst.add(0, movieName);

        if(lst.size() > 3){
            lst.remove(3);
        }

        RecentSearch recentSearch = new RecentSearch();
        recentSearch.setUltimasBusquedas(lst);

        // Saved under the same key that getLastSearchs reads, as the text produced by
        // RecentSearch.toString().
        CinepolisApplication.getInstance().getPreferences().saveString("RECENT_SEARCHS", recentSearch.toString());
    }

    @Override
    public void onPause() {
        // Each lifecycle override reports to the AppDynamics instrumentation before calling the
        // framework method.
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
