/*
 * A full-screen dialog that shows a list of names passed in its arguments, and reports the picked
 * row's position to a CitiesListener before closing. The view is set up once in onViewCreated,
 * which reads the arguments, builds a first-letter index, and picks one of two modes. In the plain
 * mode the list uses a CitiesAdapter with a search box in the toolbar. In the "complex" mode the
 * names are paired with distances and shown through CinemasDistanceAdapter. A side bar of letters
 * jumps the list to the first name starting with that letter, unless the dialog is in country
 * mode.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.cinemas.adapter.CinemasDistanceAdapter;
import mx.com.ia.cinepolis4.ui.cinemas.model.CinemaModel;
import mx.com.ia.cinepolis4.ui.cities.adapters.CitiesAdapter;
import mx.com.ia.cinepolis4.utils.StringUtils;

/**
 * Dialog fragment to implement generic list of cities.
 */
public class CitiesDialog extends DialogFragment implements SearchView.OnQueryTextListener, CitiesAdapter.CitiesAdapterCallback {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cities_list)
    ListView mCitiesList;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.cities_empty_state)
    TextView tvEmptyState;

    /**
     * Created only in the plain (non-complex) mode, so the search callbacks that use it are only
     * wired in that mode.
     */
    private CitiesAdapter itemsAdapter;
    private LinearLayout indexLayout;

    /**
     * Must be set through setCitiesListener before a row is tapped, because both click handlers
     * call it without a null check.
     */
    private CitiesListener mCitiesListener;
    private String[] mCities;
    /**
     * Read only in complex mode, where entry i is the distance for name i in mCities.
     */
    private float[] mDistances;
    private boolean isCountry;
    private boolean isComplex = false;
    private String mTittleToolbar;

    /**
     * Maps an index letter to the list position of the first name with that letter; filled by
     * getIndexList.
     */
    private HashMap<String, Integer> mapIndex;
    private List<CinemaModel> mCinemaList = new ArrayList<>();

    private static String ARG_TITTLE_TOOLBAR = "tittle_toolbar";
    private static String ARG_CITIES = "cities";
    private static String ARG_DISTANCES = "distances";
    private static String ARG_IS_COUNTRY = "is_country";
    private static String ARG_IS_COMPLEX = "is_complex";

    /**
     * Builds the plain or country variant; with no distances, isComplex is read back as false by
     * getBoolean's default.
     */
    public static CitiesDialog newInstance(String tittle, String[] list, boolean isCountry) {
        CitiesDialog messageDialog = new CitiesDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITTLE_TOOLBAR, tittle);
        bundle.putStringArray(ARG_CITIES, list);
        bundle.putBoolean(ARG_IS_COUNTRY, isCountry);
        messageDialog.setArguments(bundle);

        return messageDialog;
    }

    /**
     * Builds the variant that can show distances; when isComplex is true, distances must have at
     * least as many entries as list.
     */
    public static CitiesDialog newInstance(String tittle, String[] list, float[] distances, boolean isCountry, boolean isComplex) {
        CitiesDialog messageDialog = new CitiesDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITTLE_TOOLBAR, tittle);
        bundle.putFloatArray(ARG_DISTANCES, distances);
        bundle.putStringArray(ARG_CITIES, list);
        bundle.putBoolean(ARG_IS_COUNTRY, isCountry);
        bundle.putBoolean(ARG_IS_COMPLEX, isComplex);
        messageDialog.setArguments(bundle);

        return messageDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the container passed in is ignored and the dialog's own
        // layout supplies the root.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_cities, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every later step touches the bound views.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mTittleToolbar = getArguments().getString(ARG_TITTLE_TOOLBAR);
            mCities = getArguments().getStringArray(ARG_CITIES);
            isCountry = getArguments().getBoolean(ARG_IS_COUNTRY);
            isComplex = getArguments().getBoolean(ARG_IS_COMPLEX);
            if (getArguments().getFloatArray(ARG_DISTANCES) != null) {
                mDistances = getArguments().getFloatArray(ARG_DISTANCES);
            }
            // Runs only when arguments exist; displayIndex later reads mapIndex whenever the
            // dialog is not in country mode.
            getIndexList(mCities);
        }
        // Called after the arguments are read because it uses the title and the two mode flags.
        setupToolbarConfig();
        if (!isComplex) {
            setCitiesList();
        } else {
            // The models must be filled before the distance adapter is created from mCinemaList.
            buildCinemaModel();
            setCitiesWithDistance();
        }
        displayIndex(view);

        //Apply the system bar insets as margins of the container
        ViewCompat.setOnApplyWindowInsetsListener(container, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insets.left;
            mlp.bottomMargin = insets.bottom;
            mlp.rightMargin = insets.right;
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);
            // Returning CONSUMED stops the insets from reaching the container's children, so they
            // are not padded a second time.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void getIndexList(String[] cities) {
        mapIndex = new LinkedHashMap<>();
        String index;
        for (int i = 0; i < cities.length; i++) {
            // Takes the first character of the accent-stripped name, so every entry must be
            // non-empty or substring throws. Example: for Cancún, Celaya, Durango the map becomes
            // {C=0, D=2}.
            index = StringUtils.removeAccents(cities[i]).substring(0, 1);
            //If entry for the first letter isn't found, add it
            if (mapIndex.get(index) == null) {
                mapIndex.put(index, i);
            }
        }
    }

    protected void setupToolbarConfig() {
        mToolbar.setTitle(mTittleToolbar);
        // The search box is only configured for plain city lists; in country or complex mode it is
        // left as the layout defines it.
        if (!isCountry && !isComplex) {
            setupSearchView();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupSearchView() {
        ImageView closeButton = mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        AutoCompleteTextView searchEditText = mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setHint(R.string.search_cities_hint);
        searchEditText.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        searchEditText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black_opacity_20));
        searchEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        // On gaining focus the soft keyboard is requested as SHOW_IMPLICIT so the user can type
        // right away.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ((InputMethodManager) searchEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                searchEditText.requestFocus();
            }
        });

        try {
            // Sets TextView's private cursor-drawable field by reflection to give the search text
            // a custom cursor. If the field is missing or inaccessible, the exception is only
            // printed and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.search_cursor);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        mSearchView.setOnCloseListener(() -> {
            searchCloseAction();
            // Returning true tells SearchView the close was handled here, so its own default close
            // handling is skipped.
            return true;
        });

        // Opening the search switches the toolbar to a white bar with a back arrow, and
        // searchCloseAction reverses this.
        mSearchView.setOnSearchClickListener(v -> {
            mToolbar.setTitle(null);
            mSearchView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_action_back));
            mToolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        });


        // The back arrow shown during a search closes the search the same way the close button
        // does.
        mToolbar.setNavigationOnClickListener(v -> searchCloseAction());

        mSearchView.setOnQueryTextListener(this);
    }

    /**
     * Restores the toolbar title and colours, collapses the search view, removes the back arrow
     * and hides the empty-state text.
     */
    private void searchCloseAction() {
        mToolbar.setTitle(mTittleToolbar);
        mSearchView.onActionViewCollapsed();
        mSearchView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mToolbar.setNavigationIcon(null);
        tvEmptyState.setVisibility(View.GONE);
    }

    private void setCitiesList() {
        itemsAdapter = new CitiesAdapter(getActivity(), Arrays.asList(mCities), this);
        mCitiesList.setAdapter(itemsAdapter);

        mCitiesList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The clicked row is passed through the adapter's getCityPosition rather than used
            // directly, since the list can be filtered by the search query.
            mCitiesListener.onClickItemListener(itemsAdapter.getCityPosition(position));
            dismiss();
        });
    }

    private void displayIndex(View vi) {
        indexLayout = vi.findViewById(R.id.side_index);
        if (isCountry) {
            indexLayout.setVisibility(View.GONE);
        } else {
            indexLayout.setVisibility(View.VISIBLE);
            TextView textView;
            // One TextView per index letter is added in map order, and each one shares the same
            // click listener.
            List<String> indexList = new ArrayList<>(mapIndex.keySet());
            for (String index : indexList) {
                textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_alphabetic_index, null, false);
                textView.setText(index);
                textView.setOnClickListener(clickListener);
                indexLayout.addView(textView);
            }
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView selectedIndex = (TextView) view;
            // Moves the list so the first name with the tapped letter is at the top, using the
            // position stored in mapIndex.
            mCitiesList.setSelection(mapIndex.get(selectedIndex.getText()));
        }
    };

    public void setCitiesListener(CitiesListener citiesListener) {
        mCitiesListener = citiesListener;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Hides the search view on submit; returning true marks the event as handled.
        mSearchView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The letter bar is made INVISIBLE rather than GONE while a query is typed, so the layout
        // keeps its space.
        if (query.isEmpty())
            indexLayout.setVisibility(View.VISIBLE);
        else
            indexLayout.setVisibility(View.INVISIBLE);

        // Surrounding spaces are trimmed so they do not affect the adapter's filtering.
        itemsAdapter.filter(query.trim());

        return true;
    }

    @Override
    public void onQueryResult(Boolean hasItems) {
        if (hasItems)
            tvEmptyState.setVisibility(View.VISIBLE);
        else
            tvEmptyState.setVisibility(View.GONE);
    }

    private void setCitiesWithDistance() {
        CinemasDistanceAdapter distanceAdapter = new CinemasDistanceAdapter(getActivity(), mCinemaList);
        mCitiesList.setAdapter(distanceAdapter);

        mCitiesList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The row position is passed as is, and it matches the index in the original names
            // array because mCinemaList is built in the same order.
            mCitiesListener.onClickItemListener(position);
            dismiss();
        });
    }

    private void buildCinemaModel() {
        // Pairs mCities[i] with mDistances[i] for every name.
        for (int i = 0; i < mCities.length; i++) {
            CinemaModel model = new CinemaModel();
            model.setCinemaName(mCities[i]);
            model.setDistance(mDistances[i]);
            mCinemaList.add(model);
        }
    }

    public interface CitiesListener {
        void onClickItemListener(int position);
    }

}
