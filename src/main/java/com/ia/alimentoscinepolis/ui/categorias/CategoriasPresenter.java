/*
 * Loads categories from the local database and hands them to the view. Attaching the view triggers
 * the load right away, so the fragment receives showCategorias during attachView.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class CategoriasPresenter extends SimpleDroidMVPPresenter<CategoriasView, CategoriasModel> {

    private DBHelper dbHelper;
    private PreferencesHelper preferencesHelper;

    @Inject
    public CategoriasPresenter() {
        // Uses the application context, so the helper is not tied to the fragment's lifetime.
        this.dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        this.preferencesHelper = App.getInstance().getPrefs();
    }

    @Override
    public void attachView(CategoriasView view, CategoriasModel model) {
        super.attachView(view, model);

        getCategorias();

    }

    /**
     * Reads synchronously from the database on the calling thread and passes the list to the view
     * as is.
     */
    public void getCategorias() {
        List<Categoria> categorias = dbHelper.getCategorias(0);
        getMvpView().showCategorias(categorias);
    }


    public Producto getProduct(int id) {
        return dbHelper.getProducto(id);
    }


}
