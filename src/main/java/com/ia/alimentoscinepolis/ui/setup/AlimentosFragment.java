/*
 * Hosts the food setup screen: a child container that switches between cinema selection and the
 * categories screen, an error panel with a retry button, and a swipe refresh layout that also
 * serves as the loading spinner. The presenter drives it through the AlimentosView callbacks
 * showCinemas, showCategories, updateCategories, showError and the loading methods. Launch
 * arguments are copied into the presentation model when it is created and passed to each new
 * CategoriasFragment. After that, category, product, city and cinema are cleared so those values
 * apply only once. The host attaches optional listeners through setters, and every use is
 * null-checked.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.setup.interfaces.AlimentosFragmentCallback;
import com.ia.alimentoscinepolis.ui.setup.interfaces.CinemasListener;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;

import java.io.Serializable;
import java.util.List;

public class AlimentosFragment
        extends BaseFragment<AlimentosModel, AlimentosView, AlimentosPresenter>
        implements AlimentosView, SeleccionComplejoFragment.OnCinemaSelected, SeleccionComplejoFragment.RefreshListener {

    private static final String TAG = "AlimentosFragment";

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.food_error_container)
    LinearLayout errorContainer;
    @BindView(R.id.food_error_text)
    TextView errorText;
    @BindView(R.id.food_retry)
    Button btnRetry;
    @BindView(R.id.container)
    FrameLayout mainContainer;

    private SeleccionComplejoFragment seleccionComplejoFragment;

    private CategoriasFragment.DialogTutorialInterface tutorialInterface;

    private CinemasListener cinemasListener;

    private TitleListener titleListener;

    private AlimentosFragmentCallback listener;

    /**
     * Copied from the arguments in createPresentationModel. They stay null, and isFromPurchases
     * stays false, when there are no arguments.
     */
    String city;
    String category;
    String product;
    String cinema;
    boolean isFromPurchases;

    public AlimentosFragment() {
    }

    public void setCinemasListener(CinemasListener cinemasListener){
        this.cinemasListener = cinemasListener;
    }

    public void setTitleListener(TitleListener titleListener){
        this.titleListener = titleListener;
    }

    public void setTutorialListener(CategoriasFragment.DialogTutorialInterface tutorialInterface){
        this.tutorialInterface = tutorialInterface;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.init_alimentos_fragment;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * Missing keys give null from getString and false from getBoolean. The serializable casts
     * throw ClassCastException if an argument holds another type.
     */
    @Override
    protected AlimentosModel createPresentationModel() {
        AlimentosModel model = new AlimentosModel();
        if(getArguments() != null){
            String idCinemaBuy = getArguments().getString("CinemaVistaId");
            Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
            TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            List<Delivery> boletosComprados = (List<Delivery>) getArguments().getSerializable("BoletosComprados");
			ConcessionDataResponse dataProductList = (ConcessionDataResponse)getArguments().getSerializable("Concessions");
            city = getArguments().getString("city");
            category = getArguments().getString("category");
            cinema = getArguments().getString("cinema");
            product = getArguments().getString("product");
            isFromPurchases = getArguments().getBoolean("IsFromPurchases");

            model.setCity(city);
            model.setCategory(category);
            model.setCinema(cinema);
            model.setProduct(product);
            model.setIdCinemaBuy(idCinemaBuy);
            model.setBoletos(boletos);
            model.setTipoCompra(tipoCompra);
			model.setConcessions(dataProductList);
            model.setBoletosComprados(boletosComprados);
        }
        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // The retry button reloads the cinema list through clickListener, registered via the
        // instrumentation callbacks so the click is also recorded.
        InstrumentationCallbacks.setOnClickListenerCalled(btnRetry, clickListener);

        // A pull reloads the database when the prefs already hold a DATABASE_VERSION key, and
        // otherwise starts from the routes.
        swipeRefresh.setOnRefreshListener(()->{
            if (App.getInstance().getPrefs().contains("DATABASE_VERSION")){
                getPresenter().getDatabase();
            } else{
                getPresenter().getRoutes();
            }

        });

        // After a purchase, reloads the data if the purchase cinema differs from the last food
        // cinema.
        if(isFromPurchases){
            validateDiferentCinemaOnPurchase();
        }

        // Refresh stays disabled until categories are shown (showCategories, onCinemaSelected);
        // showCinemas turns it off again.
        swipeRefresh.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if (getPresenter() != null) {
                getPresenter().initSetup();
            }
        }
    }

    @Override
    public void showCinemas(List<Cinema> cinemas) {
        if(listener!=null){
            listener.onHideCart();
        }
        swipeRefresh.setEnabled(false);
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        setInitialFragment(getCinemasFragment(cinemas));
    }

    @Override
    public void showCategories() {
        swipeRefresh.setEnabled(true);
        mainContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        setInitialFragment(getCategoriasFragment());
        hideLoading();
    }

    @Override
    public void updateCategories() {
        errorContainer.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
        replaceInitialFragment(getCategoriasFragment());
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        hideLoading();
    }

    @Override
    public void showLoading() {
        if(!swipeRefresh.isRefreshing()) {
            mainContainer.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        mainContainer.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        errorContainer.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        errorText.setText(message);
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
       if(cinemasListener != null){
           cinemasListener.onGetCinemas(cinemas);
       }
    }

    @Override
    public void onCinemaSelected() {
        swipeRefresh.setEnabled(true);
        replaceInitialFragment(getCategoriasFragment());
    }

    private Fragment getCinemasFragment(List<Cinema> cinemas) {
        seleccionComplejoFragment = new SeleccionComplejoFragment();
        seleccionComplejoFragment.setOnCinemaSelectedListener(this);
        seleccionComplejoFragment.setRefreshListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CINEMAS", (Serializable) cinemas);
        seleccionComplejoFragment.setArguments(bundle);
        return seleccionComplejoFragment;
    }

    /**
     * A null TipoCompra or Boletos and an empty BoletosComprados list are left out of the bundle.
     * category and product are always put and may be null. delete() runs after they are read, so
     * the next categories screen gets no category or product.
     */
    private Fragment getCategoriasFragment() {
        CategoriasFragment categoriasFragment = new CategoriasFragment();
        if (titleListener != null) {
            titleListener.updateTitleAlimentos();
        }
        if(tutorialInterface != null) {
            categoriasFragment.setTutorialInterface(tutorialInterface);
        }

        Boletos boletos = getPresenter().getPresentationModel().getBoletos();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        List<Delivery> boletosComprados = getPresenter().getPresentationModel().getBoletosComprados();
        Bundle bundle = new Bundle();
        if(tipoCompra != null){
            bundle.putSerializable("TipoCompra", tipoCompra);
        }
        if(boletos != null){
            bundle.putSerializable("Boletos", boletos);
        }
        if(boletosComprados != null && !boletosComprados.isEmpty()){
            bundle.putSerializable("BoletosComprados", (Serializable) boletosComprados);
        }
        bundle.putString("category", getPresenter().getPresentationModel().getCategory());
        bundle.putString("product", getPresenter().getPresentationModel().getProduct());
		bundle.putSerializable("Concessions", getPresenter().getPresentationModel().getConcessions());
        categoriasFragment.setArguments(bundle);
        delete();

        // Gives the categories screen this fragment's swipe layout so it can drive the same
        // spinner.
        categoriasFragment.setSwipe(swipeRefresh);

        return categoriasFragment;
    }

    private void delete(){
        // Clears the one-time launch values so a later rebuild does not reapply them.
        getPresenter().getPresentationModel().setCategory(null);
        getPresenter().getPresentationModel().setProduct(null);
        getPresenter().getPresentationModel().setCity(null);
        getPresenter().getPresentationModel().setCinema(null);
    }

    /**
     * Only replaces when the child back stack is empty; otherwise the call has no effect.
     */
    private void setInitialFragment(Fragment fragment) {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * popBackStack is asynchronous and removes the top entry. The replace that follows is not
     * added to the back stack.
     */
    private void replaceInitialFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.popBackStack();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Passes the newly chosen cinema to the presenter.
     */
    public void updateCategorias(Cinema cinema){
        getPresenter().updateCinema(cinema);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Falls back to country "ES" and an empty city when none is stored.
            String idCountry = preferencesHelper.getString("current.country", "ES");
            String idCity = preferencesHelper.getString("current.city", "");
            getPresenter().getCinemas(idCountry, idCity);
        }
    };

    @Override
    public void resetSetup() {
        if(mainContainer != null) {
            mainContainer.setVisibility(View.GONE);
        }

        if(swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }

        if (getPresenter() != null) {
            getPresenter().getRoutes();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Reloads the database when a cinema is selected and there is either no earlier food cinema or
     * their VistaIds differ.
     */
    private void validateDiferentCinemaOnPurchase() {
        Cinema cinemaSelected = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        Cinema oldCinemaSelected = (Cinema) preferencesHelper.getSerializable("current.food.cinema.selected");
        if(cinemaSelected != null  &&
                (oldCinemaSelected == null ||
                        cinemaSelected.getVistaId() != oldCinemaSelected.getVistaId())){
            getPresenter().getDatabase();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    /**
     * Optional; showCinemas uses it to hide the cart.
     */
    public void setCartListener (AlimentosFragmentCallback listener) {
        this.listener = listener;
    }
}
