/*
 * Hosts the four main tabs in a view pager kept in step with the bottom navigation, plus a toolbar
 * text whose tap opens a filter panel or a food cinema panel. A menu tap goes through
 * getTabPosition to setCurrentItem, whose page change reaches onTabChanged, or straight to
 * onTabChanged when that tab is already shown; onTabChanged collapses the panels, sets the title
 * and buttons and may show a tutorial. Public methods let the tabs fill the panels and register
 * where language and independent cinema picks go, while shared preferences carry the chosen
 * filter, view mode and food cinema between calls. Launch extras become the fragments' arguments
 * when the tabs are built.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.interfaces.CinemasListener;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.home.adapter.CinemasAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.FragmentPageAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.ItemFilterAdapter;
import mx.com.ia.cinepolis4.ui.home.adapter.ItemLanguagesAdapter;
import mx.com.ia.cinepolis4.ui.home.listeners.OnSearchListener;
import mx.com.ia.cinepolis4.ui.home.listeners.SearchListener;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialAlimentos;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialCinemas;
import mx.com.ia.cinepolis4.ui.home.tutoriales.DialogTutorialPeliculas;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.MiPerfilFragment;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.widgets.CinepolisViewPager;

/**
 * Main screen: billboard, cinemas (location), food and profile tabs, switched by the bottom
 * navigation. The toolbar's filter text opens the billboard filters or, on the food tab, the food
 * cinemas.
 */
public class HomeActivityMVP extends BaseActivity<EmptyModel, HomeView, HomePresenter>
        implements HomeView, SearchListener, CinemasListener, TitleListener,
        CategoriasFragment.DialogTutorialInterface, ItemFilterAdapter.ItemFilterListener,
        ItemLanguagesAdapter.LanguagesListener, CinemasAdapter.ItemFilterListener,
        MiPerfilFragment.SendAttributes {

    /**
     * Page indices in the order setupTabs adds the fragments; getTabPosition and the menu lookup
     * in onPageSelected rely on the same order.
     */
    private static final int TAB_BILLBOARD = 0;
    private static final int TAB_CINEMAS = 1;
    private static final int TAB_FOOD = 2;
    private static final int TAB_PROFILE = 3;

    /**
     * Languages chosen in the filter panel are passed to the billboard list.
     */
    public interface ItemCinemaSelected {
        void onLanguageClicked(String language);
    }

    /**
     * Told when the independent cinema item of the filter panel is tapped, after the panels
     * collapse.
     */
    public interface CIndependienteSelected {
        void onCIndependienteClicked();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Toolbar text: the chosen filter title on the billboard, the food cinema name on the food
     * tab, hidden elsewhere; a tap calls togglePanel.
     */
    @BindView(R.id.filter)
    TextView filter;
    @BindView(R.id.view_pager)
    CinepolisViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    /**
     * Panel listing cinemas for the food tab; elFiltros below is the billboard filter panel, and
     * togglePanel leaves at most one of them open.
     */
    @BindView(R.id.expandableLayout_cinemas)
    ExpandableLinearLayout elCinemas;
    @BindView(R.id.rv_cinemas)
    RecyclerView rvCinemas;
    @BindView(R.id.cinemas_container)
    View cinemasContainer;
    @BindView(R.id.expandableLayout_filtros)
    ExpandableLinearLayout elFiltros;
    @BindView(R.id.rv_filtros)
    RecyclerView rvFiltros;
    @BindView(R.id.filtros_container)
    View filtrosContainer;

    /**
     * Language list and independent cinema item inside the filter panel, hidden until the
     * billboard reports them.
     */
    @BindView(R.id.filter_item_header_languages)
    TextView tvLanguagesHeader;
    @BindView(R.id.filter_item_languages)
    RecyclerView rvLanguages;

    @BindView(R.id.name_c_independiente)
    TextView tvNameCIndependiente;
    @BindView(R.id.filter_item_c_independiente)
    LinearLayout llFilterItemCIndependiente;

    private FragmentPageAdapter pageAdapter;
    private PeliculasFragments peliculasFragments;
    private CinemasFragment cinemasFragment;
    private AlimentosFragment alimentosFragment;

    private ItemFilterAdapter filterAdapter;
    private ItemLanguagesAdapter languagesAdapter;
    private CinemasAdapter cinemasAdapter;

    /**
     * Callbacks registered from outside; null before registration and after clearListFilters, when
     * a tap only collapses the panels.
     */
    private ItemCinemaSelected itemCinemaSelected;
    private CIndependienteSelected cIndependienteSelected;
    /**
     * The last dialog opened by showSearch, which receives the results of search; null before the
     * first search.
     */
    private OnSearchListener onSearchListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupFilters and setupTabs need the bound views, so ButterKnife.bind comes first, and
        // pageAdapter must exist before any onTabChanged.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        setupFilters();
        setupTabs(getIntent());

        findViewById(R.id.btn_search).setOnClickListener(v -> showSearch());
        findViewById(R.id.btn_view_mode).setOnClickListener(v -> changeMoviesView());
        filter.setOnClickListener(v -> togglePanel());

        // The attributes are sent once per install; HomePresenter sets the flag on reply.
        if (!preferencesHelper.getBoolean(PreferencesHelper.UPDATE_ATTRIBUTES_JUST_ONCE, false)) {
            sendAttributes();
        }

        // Food extras open the food tab: setSelectedItemId runs the navigation listener, which
        // moves the pager. Otherwise the pager already shows page 0, so onTabChanged is called by
        // hand to set the title and buttons.
        if (getIntent().getBooleanExtra("food", false) || getIntent().getStringExtra("categoryId") != null
                || getIntent().getStringExtra("productId") != null) {
            bottomNavigationView.setSelectedItemId(R.id.action_alimentos);
        } else {
            onTabChanged(TAB_BILLBOARD);
        }

        // The intro shows while PREFERENCE_FIRST_TIME is true and the billboard tutorial in
        // onTabChanged only while it is false, so at startup only one of the two can show.
        if (CinepolisApplication.getInstance().getPreferences().getBoolean(PreferencesHelper.PREFERENCE_FIRST_TIME, false)) {
            new IntroAppDialog().show(getSupportFragmentManager(), IntroAppDialog.class.getName());
        }
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base class is destroyed, and only if one was
        // created.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel, then returns to the billboard from any other tab, and
        // only leaves from the billboard.
        if (elFiltros.isExpanded() || elCinemas.isExpanded()) {
            collapsePanels();
        } else if (viewPager.getCurrentItem() != TAB_BILLBOARD) {
            bottomNavigationView.setSelectedItemId(R.id.action_cartelera);
        } else {
            super.onBackPressed();
        }
    }

    private void setupFilters() {
        // Adapters start empty; setFiltros, getLanguages and onGetCinemas fill them later.
        filterAdapter = new ItemFilterAdapter(this, new ArrayList<>(), this);
        rvFiltros.setLayoutManager(new LinearLayoutManager(this));
        rvFiltros.setAdapter(filterAdapter);

        languagesAdapter = new ItemLanguagesAdapter(this, new ArrayList<>(), this);
        rvLanguages.setLayoutManager(new LinearLayoutManager(this));
        rvLanguages.setAdapter(languagesAdapter);

        cinemasAdapter = new CinemasAdapter(this, new ArrayList<>(), this);
        rvCinemas.setLayoutManager(new LinearLayoutManager(this));
        rvCinemas.setAdapter(cinemasAdapter);

        tvNameCIndependiente.setText(R.string.filter_c_independiente);
        // The panels collapse even when no callback is registered.
        llFilterItemCIndependiente.setOnClickListener(v -> {
            collapsePanels();
            if (cIndependienteSelected != null) {
                cIndependienteSelected.onCIndependienteClicked();
            }
        });

        // Languages and the independent cinema filter appear once the billboard list reports them.
        tvLanguagesHeader.setVisibility(View.GONE);
        rvLanguages.setVisibility(View.GONE);
        llFilterItemCIndependiente.setVisibility(View.GONE);
    }

    /**
     * The deep-link extras SplashActivity passes on go to the billboard (movie, showtime, cinema)
     * and to the food tab (city, cinema, category, product).
     */
    private void setupTabs(Intent intent) {
        peliculasFragments = new PeliculasFragments();
        Bundle moviesArgs = new Bundle();
        // Absent extras are stored as null arguments; the same cinema extra goes to both the
        // billboard and the food tab.
        moviesArgs.putString("movieId", intent.getStringExtra("movieId"));
        moviesArgs.putString("showtime", intent.getStringExtra("showtime"));
        moviesArgs.putString("cinema", intent.getStringExtra("cinema"));
        moviesArgs.putString("countryCode", intent.getStringExtra("countryCode"));
        peliculasFragments.setArguments(moviesArgs);

        alimentosFragment = new AlimentosFragment();
        Bundle foodArgs = new Bundle();
        foodArgs.putString("city", intent.getStringExtra("city"));
        foodArgs.putString("cinema", intent.getStringExtra("cinema"));
        foodArgs.putString("category", intent.getStringExtra("categoryId"));
        foodArgs.putString("product", intent.getStringExtra("productId"));
        foodArgs.putSerializable("TipoCompra", TipoCompra.ALIMENTOS);
        // Tickets for today's showtimes let the food order be delivered to the seat.
        List<Delivery> boletosComprados = getPresenter().getDatosEntrega();
        // The list is added only when non-empty, so the fragment gets no BoletosComprados key when
        // there are no tickets.
        if (!boletosComprados.isEmpty()) {
            foodArgs.putSerializable("BoletosComprados", (Serializable) boletosComprados);
        }
        alimentosFragment.setArguments(foodArgs);
        // The food fragment reports its cinemas, title changes and tutorial request back here.
        alimentosFragment.setCinemasListener(this);
        alimentosFragment.setTitleListener(this);
        alimentosFragment.setTutorialListener(this);

        cinemasFragment = new CinemasFragment();
        MiPerfilFragment miPerfilFragment = new MiPerfilFragment();
        miPerfilFragment.setListener(this);

        pageAdapter = new FragmentPageAdapter(this, getSupportFragmentManager());
        // Fragments are added in the order of the TAB_ constants.
        pageAdapter.addFragment(peliculasFragments, getString(R.string.menu_cartelera), R.drawable.ic_nav_cartelera, R.drawable.ic_nav_cartelera);
        pageAdapter.addFragment(cinemasFragment, getString(R.string.menu_cines), R.drawable.ic_nav_cines, R.drawable.ic_nav_cines);
        pageAdapter.addFragment(alimentosFragment, getString(R.string.menu_alimentos), R.drawable.ic_nav_alimentos, R.drawable.ic_nav_alimentos);
        pageAdapter.addFragment(miPerfilFragment, getString(R.string.tab_title_profile), R.drawable.ic_nav_perfil, R.drawable.ic_nav_perfil);
        viewPager.setAdapter(pageAdapter);
        // Every tab keeps its state while the others are shown.
        viewPager.setOffscreenPageLimit(pageAdapter.getCount() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks the menu item with the page's index, so the menu must list its items in
                // tab order.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                onTabChanged(position);
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int position = getTabPosition(item.getItemId());
            // ViewPager reports onPageSelected only when the page changes, so choosing the tab
            // already shown refreshes it here instead; returning true keeps the item checked.
            if (viewPager.getCurrentItem() != position) {
                viewPager.setCurrentItem(position, false);
            } else {
                onTabChanged(position);
            }
            return true;
        });
    }

    /**
     * Any id not listed, the billboard's included, falls back to TAB_BILLBOARD.
     */
    private int getTabPosition(int itemId) {
        if (itemId == R.id.action_cines) {
            return TAB_CINEMAS;
        } else if (itemId == R.id.action_alimentos) {
            return TAB_FOOD;
        } else if (itemId == R.id.action_perfil) {
            return TAB_PROFILE;
        }
        return TAB_BILLBOARD;
    }

    private void onTabChanged(int position) {
        collapsePanels();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(pageAdapter.getPageTitle(position));
        }
        // The search and view mode buttons exist only on the billboard.
        int billboardViews = position == TAB_BILLBOARD ? View.VISIBLE : View.GONE;
        findViewById(R.id.btn_search).setVisibility(billboardViews);
        findViewById(R.id.btn_view_mode).setVisibility(billboardViews);

        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        switch (position) {
            case TAB_BILLBOARD:
                filter.setVisibility(View.VISIBLE);
                updateTitle();
                // The billboard tutorial waits until the first-run intro is over and shows while
                // its key is missing from preferences.
                if (!preferences.getBoolean(PreferencesHelper.PREFERENCE_FIRST_TIME, false)
                        && !preferences.contains(PreferencesHelper.KEY_INTRO_PELICULAS)) {
                    showDialog(new DialogTutorialPeliculas());
                }
                break;
            case TAB_CINEMAS:
                filter.setVisibility(View.GONE);
                // The cinemas list loads each time the tab is shown, but only once the fragment's
                // presenter exists.
                if (cinemasFragment.getPresenter() != null) {
                    cinemasFragment.loadData();
                }
                if (!preferences.contains(PreferencesHelper.KEY_INTRO_CINEMAS)) {
                    showDialog(new DialogTutorialCinemas());
                }
                break;
            case TAB_FOOD:
                // The food tab leaves the filter text's visibility to updateTitleAlimentos.
                updateTitleAlimentos();
                break;
            default:
                filter.setVisibility(View.GONE);
                break;
        }
    }

    private void showDialog(DialogFragment dialog) {
        // Tagged by class name, so a tutorial already showing is not added again when its tab is
        // reselected.
        String tag = dialog.getClass().getName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            dialog.show(getSupportFragmentManager(), tag);
        }
    }

    /**
     * On the billboard the filter text opens the filters; on the food tab it opens the cinemas
     * that sell food.
     */
    private void togglePanel() {
        // The two panels exclude each other; on the other tabs a tap does nothing.
        if (viewPager.getCurrentItem() == TAB_FOOD) {
            elFiltros.collapse();
            elCinemas.toggle();
        } else if (viewPager.getCurrentItem() == TAB_BILLBOARD) {
            elCinemas.collapse();
            elFiltros.toggle();
        }
    }

    private void collapsePanels() {
        elFiltros.collapse();
        elCinemas.collapse();
    }

    private void showSearch() {
        // The dialog both asks for the text and, through onSearchListener, receives the results.
        DialogSearchMovie dialog = DialogSearchMovie.newInstance();
        dialog.setSearchListener(this);
        onSearchListener = dialog;
        dialog.show(getSupportFragmentManager(), DialogSearchMovie.class.getName());
    }

    /**
     * Looks for the text in the names of the billboard's movies, ignoring case.
     */
    @Override
    public void search(String text) {
        // An empty text matches every movie, since every name contains it; movies with no name are
        // skipped.
        List<Movie> found = new ArrayList<>();
        String filterText = text.toLowerCase();
        for (Movie movie : peliculasFragments.getMovies()) {
            if (movie.getName() != null && movie.getName().toLowerCase().contains(filterText)) {
                found.add(movie);
            }
        }
        if (onSearchListener != null) {
            onSearchListener.onSearch(found);
        }
    }

    /**
     * Switches the billboard between the poster grid (0) and the list by cinema (1).
     */
    private void changeMoviesView() {
        // The stored id flips between 0 and 1; a missing id counts as 0, so the first tap stores
        // 1. The panels then collapse and the billboard redraws its movies.
        int viewId = preferencesHelper.getInt(PreferencesHelper.KEY_HOME_VIEW_ID, 0) == 0 ? 1 : 0;
        preferencesHelper.saveInt(PreferencesHelper.KEY_HOME_VIEW_ID, viewId);
        collapsePanels();
        peliculasFragments.showMoviesView();
    }

    /**
     * Drops the languages and the independent cinema filter of the list; a new list reports its own.
     */
    public void clearListFilters() {
        showCIndependiente(false);
        setSelectedColorCIndependiente(false);
        // An empty language list also hides the language header and list.
        getLanguages(new ArrayList<>());
        itemCinemaSelected = null;
        cIndependienteSelected = null;
    }

    public void setFiltros(List<ItemFilter> filtros) {
        // initLayout runs after each content change so the panel is laid out again for its new
        // content.
        filterAdapter.update(filtros);
        elFiltros.initLayout();
    }

    @Override
    public void onClickItemFilter(String title, String category, int position) {
        // The title is saved before updateTitle reads it back, and the position and category are
        // kept for later reads; choosing a filter clears the independent cinema highlight.
        preferencesHelper.saveInt(PreferencesHelper.ITEM_POSITION_FILTER, position);
        preferencesHelper.saveString(PreferencesHelper.CURRENT_TITLE_FILTER, title);
        preferencesHelper.saveString(PreferencesHelper.CURRENT_CATEGORY, category);
        setSelectedColorCIndependiente(false);
        collapsePanels();
        peliculasFragments.filter(category);
        updateTitle();
    }

    @Override
    public void onLanguageClicked(String language) {
        // The panels collapse even when no language callback is registered.
        collapsePanels();
        if (itemCinemaSelected != null) {
            itemCinemaSelected.onLanguageClicked(language);
        }
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Replaces the list of the food cinemas panel.
        cinemasAdapter.update(cinemas);
    }

    /**
     * Overload for a cinema tapped in the food panel: the food tab reloads its categories for it,
     * the toolbar text takes its name and the list redraws its rows.
     */
    @Override
    public void onClickItemFilter(Cinema cinema) {
        collapsePanels();
        alimentosFragment.updateCategorias(cinema);
        updateTitleAlimentos();
        cinemasAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyChangedFinish() {
        elCinemas.initLayout();
    }

    /**
     * On the food tab the filter text names the cinema the order is for.
     */
    @Override
    public void updateTitleAlimentos() {
        // Acts only on the food tab. The cinema comes from the food module's preferences, and the
        // text stays hidden while none is saved or the panel has no cinemas, e.g. before
        // onGetCinemas fills it.
        if (viewPager.getCurrentItem() == TAB_FOOD) {
            Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
            if (cinema != null && cinemasAdapter.getItemCount() > 0) {
                filter.setText(cinema.getName());
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendAttributes() {
        // Also called from onCreate until the once-per-install flag is set; the presenter does the
        // sending.
        getPresenter().sendAttributes();
    }

    /**
     * Called by the profile on logout, before the session closes.
     */
    @Override
    public void deleteAttributes() {
        getPresenter().deleteAttribute();
    }

    @Override
    public void showTutorialAlimentos() {
        showDialog(new DialogTutorialAlimentos());
    }

    /**
     * Shows the saved filter title, or the now playing text when none is saved; off the billboard
     * it changes nothing.
     */
    public void updateTitle() {
        if (viewPager.getCurrentItem() == TAB_BILLBOARD) {
            filter.setText(CinepolisApplication.getInstance().getPreferences()
                    .getString(PreferencesHelper.CURRENT_TITLE_FILTER, getString(R.string.filter_now_playing)));
        }
    }

    public void getLanguages(List<String> languages) {
        languagesAdapter.updateLanguages(languages);
        // An empty list hides the languages header and list together.
        int visibility = languages.isEmpty() ? View.GONE : View.VISIBLE;
        tvLanguagesHeader.setVisibility(visibility);
        rvLanguages.setVisibility(visibility);
        elFiltros.initLayout();
    }

    public void showCIndependiente(boolean show) {
        llFilterItemCIndependiente.setVisibility(show ? View.VISIBLE : View.GONE);
        elFiltros.initLayout();
    }

    public void setSelectedColorCIndependiente(boolean selected) {
        // The accent colour marks the independent cinema filter as active; choosing another filter
        // resets it.
        tvNameCIndependiente.setTextColor(ContextCompat.getColor(this, selected ? R.color.colorAccent : R.color.drawer_item_color));
    }

    public void setCinemaSelectedListener(ItemCinemaSelected listener) {
        this.itemCinemaSelected = listener;
    }

    public void setCISelectedListener(CIndependienteSelected listener) {
        this.cIndependienteSelected = listener;
    }

    /**
     * The last entry of the billboard's cinema spinner leads to the location tab.
     */
    public void changeToLocationItem() {
        // Selecting the menu item moves the pager to the cinemas tab through the navigation
        // listener.
        bottomNavigationView.setSelectedItemId(R.id.action_cines);
    }

    /**
     * Shows the billboard again, loaded for the city chosen on the location tab; the food tab
     * starts over for that city too.
     */
    public void goToBillboard() {
        // The tab switches first, then the billboard reloads and the food setup resets.
        bottomNavigationView.setSelectedItemId(R.id.action_cartelera);
        peliculasFragments.reload();
        alimentosFragment.resetSetup();
    }
}
