/*
 * Loads the suggested products for a product id from the local database and hands the list
 * straight to the view, synchronously on the calling thread.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class SugerenciasPresenter extends SimpleDroidMVPPresenter<SugerenciasView, EmptyModel> {

    private DBHelper dbHelper = new DBHelper(App.getInstance().getApplicationContext());

    @Inject
    SugerenciasPresenter() {
    }

    /**
     * Called from the fragment's onResume. An empty list is shown there as no suggestions.
     */
    public void getSugerencias(int idProducto) {
        List<Producto> sugerencias = dbHelper.getSugerencias(idProducto);
        getMvpView().showSugerencias(sugerencias);

    }
}
