/*
 * Shows food categories in an asymmetric grid and opens ProductosActivity either for a tapped
 * category or, directly, for a category id passed in the arguments. createPresentationModel copies
 * purchase data from the fragment arguments into CategoriasModel. When the presenter delivers the
 * list, showCategorias resolves the requested id, assigns tile spans in groups of seven, builds
 * the grid adapter and may jump straight to the matching category. The swipe layout comes from
 * setSwipe and is read by CategoriasScrollListener; the tutorial callback fires on resume.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.felipecsl.asymmetricgridview.library.Utils;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridView;
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.categorias.adapter.CategoriaAsymetricAdapter;
import com.ia.alimentoscinepolis.ui.categorias.adapter.CategoriasAdapter;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import java.io.Serializable;
import java.util.List;

public class CategoriasFragment extends BaseFragment<CategoriasModel, CategoriasView, CategoriasPresenter> implements CategoriasView, CategoriasAdapter.OnItemClick {

    private static final String TAG = "CategoriasFragment";

    @BindView(R.id.ll_categorias_empty) LinearLayout llCategoriasEmpty;
    /**
     * Package-private so CategoriasScrollListener can toggle it; stays null until setSwipe is
     * called.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    private CategoriaAsymetricAdapter adapter;
    private AsymmetricGridView categoriesGrid;

    private DialogTutorialInterface tutorialInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);

        categoriesGrid = contentView.findViewById(R.id.categories);

    }

    public void setTutorialInterface(DialogTutorialInterface tutorialInterface) {
        this.tutorialInterface = tutorialInterface;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tutorial shows on every resume while the preference key is absent and a callback has
        // been set; nothing here writes that key.
        if (!preferencesHelper.contains("KEY_INTRO_ALIMENTOS")) {
            if (tutorialInterface != null)
                tutorialInterface.showTutorialAlimentos();
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_categorias;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected CategoriasModel createPresentationModel() {
        CategoriasModel categoriasModel = new CategoriasModel();

        // Missing argument keys leave the matching model fields null, which are then forwarded
        // unchanged as extras in onClick.
        if (getArguments() != null) {
            Boletos boletos = (Boletos) getArguments().getSerializable("Boletos");
            TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
            String idCategory = getArguments().getString("category");
            ConcessionDataResponse concessions = (ConcessionDataResponse) getArguments().getSerializable("Concessions");
            String idProduct = getArguments().getString("product");
            List<Delivery> boletosComprados = (List<Delivery>)getArguments().getSerializable("BoletosComprados");

            categoriasModel.setBoletos(boletos);
            categoriasModel.setTipoCompra(tipoCompra);
            categoriasModel.setBoletosComprados(boletosComprados);

            categoriasModel.setIdCategory(idCategory);
            categoriasModel.setIdProduct(idProduct);
            categoriasModel.setConcessions(concessions);
        }

        return categoriasModel;
    }

    @Override
    public void showCategorias(List<Categoria> categorias) {

        // The empty-state view is only hidden here, never shown again, so it keeps whatever
        // visibility it already had when the list is empty.
        if (!categorias.isEmpty())
            llCategoriasEmpty.setVisibility(View.GONE);

        // Must run before the jump check below, since it sets hasCategory and the matched category
        // that the check reads.
        getIdCategory(categorias);
        setCategoryAdapter(categorias);

        if (getPresenter().getPresentationModel().isHasCategory()) {
            onClick(getPresenter().getPresentationModel().getCategory());
        }

    }

    private void getIdCategory(List<Categoria> categorias) {

        // A null or empty id clears hasCategory. An id that does not parse, such as "abc", is
        // caught and leaves hasCategory as it was; " 12 " is trimmed and parses as 12.
        if (getPresenter().getPresentationModel().getIdCategory() != null && !getPresenter().getPresentationModel().getIdCategory().isEmpty()) {
            try {
                int clave = Integer.parseInt(getPresenter().getPresentationModel().getIdCategory().trim());
                getPresenter().getPresentationModel().setHasCategory(checkIdCategory(categorias, clave));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            getPresenter().getPresentationModel().setHasCategory(false);
        }

    }

    /**
     * The first category whose getId equals clave is stored in the model as the one to open; false
     * means none matched.
     */
    public boolean checkIdCategory(List<Categoria> categorias, int clave) {
        for (Categoria c : categorias) {
            if (clave == c.getId()) {
                getPresenter().getPresentationModel().setCategory(c);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(Categoria categoria) {

        // Clearing the requested id makes the next showCategorias set hasCategory to false, so the
        // automatic jump happens only once.
        getPresenter().getPresentationModel().setIdCategory(null);
        Intent intent = new Intent(getActivity(), ProductosActivity.class);
        intent.putExtra("categoria.clave", categoria.getClave());
        intent.putExtra("categoria.id", categoria.getId());
        intent.putExtra("categoria.name", categoria.getNombre());
        intent.putExtra("categoria.image", categoria.getImagen());

        intent.putExtra("Boletos", getPresenter().getPresentationModel().getBoletos());
        intent.putExtra("TipoCompra", getPresenter().getPresentationModel().getTipoCompra());
        intent.putExtra("BoletosComprados", (Serializable) getPresenter().getPresentationModel().getBoletosComprados());
        intent.putExtra("idProduct", getPresenter().getPresentationModel().getIdProduct());
        intent.putExtra("Concessions", getPresenter().getPresentationModel().getConcessions());

        // Started from the host activity with request code 100, so the result reaches the activity
        // rather than this fragment.
        getActivity().startActivityForResult(intent, 100);
    }

    private void setCategoryAdapter(List<Categoria> categorias) {

        Cinema cinemaSelected = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");

        // Spans are assigned before the settings check, so they are set even when the method
        // returns without building the grid.
        setAdapterLayout(categorias);

        String routeCategory = App.getInstance().getCategoryRoute();

        // Without a selected cinema or its settings, no adapter is attached and the grid stays as
        // it was.
        if (cinemaSelected == null || cinemaSelected.getSettings() == null)
            return;

        adapter = new CategoriaAsymetricAdapter(getContext(), categorias, routeCategory, cinemaSelected.getSettings().getTypeFoodSales());
        adapter.setListener(this);

        int size = Utils.dpToPx(getContext(), columnSize());

        AsymmetricGridViewAdapter asymAdapter = new AsymmetricGridViewAdapter(getContext(), categoriesGrid,
                adapter);

        asymAdapter.recalculateItemsPerRow();
        categoriesGrid.setAdapter(asymAdapter);
        categoriesGrid.setRequestedColumnWidth(size);
        categoriesGrid.setFocusableInTouchMode(true);
        categoriesGrid.setNestedScrollingEnabled(true);

        adapter.notifyDataSetChanged();
        categoriesGrid.invalidateViews();

    }

    /**
     * Spans follow a cycle of seven. Later cases overwrite earlier ones, so a full group ends as
     * item 0 vertical-bigger, items 1 and 2 horizontal, item 3 horizontal-bigger and items 4 to 6
     * vertical. A group cut short keeps horizontal-bigger on its later items; for 5 items, items 3
     * and 4 stay horizontal-bigger.
     */
    private void setAdapterLayout(List<Categoria> categorias) {

        int posicion = 0;
        int i = 0;

        while (i < categorias.size()) {

            posicion = i + 1;

            switch (posicion % 7) {
                // Reached only when i is 6, 13 and so on, so i-2 is never negative; case 4
                // likewise starts at i equal to 3.
                case 0:
                    categorias.get(i-2).setVerticalSpan();
                    categorias.get(i-1).setVerticalSpan();
                    categorias.get(i).setVerticalSpan();
                    break;
                case 1:
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
                case 2:
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
                case 3:
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
                case 4:
                    categorias.get(i-3).setVerticalBiggerSpan();
                    categorias.get(i-2).setHorizontalSpan();
                    categorias.get(i-1).setHorizontalSpan();
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
                case 5:
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
                case 6:
                    categorias.get(i).setHorizontalBiggerSpan();
                    break;
            }

            ++i;

        }

    }

    /**
     * Gives the requested column width in dp: screen width in dp over nine columns, floored, minus
     * 6. Example: 1080 px at density 3 is 360 dp, so 40 per column, minus 6 gives 34.
     */
    private int columnSize() {

        float widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        float density = getContext().getResources().getDisplayMetrics().density;
        float numColumns = 9;
        float columnSize = (float) Math.floor((widthPixels / density) / numColumns);
        return (int) columnSize - 6;

    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipeRefreshLayout = swipe;
    }

    public interface DialogTutorialInterface {
        void showTutorialAlimentos();
    }

}
