package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.models.Producto;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the subcategories of the model's category and their visible products from the local
 * database.
 */
public class ProductosPresenter extends SimpleDroidMVPPresenter<ProductosView, ProductosModel> {

    private DBHelper dbHelper = new DBHelper(App.getInstance().getApplicationContext());

    @Inject
    ProductosPresenter() {
    }

    /**
     * A category without subcategories shows its own products as its only group. Groups without
     * visible products are left out.
     */
    public void getProductos() {
        ProductosModel model = getPresentationModel();
        List<Categoria> subcategorias = dbHelper.getCategorias(model.getIdCategoria());
        if (subcategorias.isEmpty()) {
            Categoria categoria = new Categoria();
            categoria.setId(model.getIdCategoria());
            categoria.setNombre(model.getNombreCategoria());
            categoria.setClave(model.getClaveCategoria());
            subcategorias.add(categoria);
        }

        List<Categoria> categorias = new ArrayList<>();
        for (Categoria subcategoria : subcategorias) {
            List<Producto> productos = dbHelper.getProductos(subcategoria.getId());
            if (!productos.isEmpty()) {
                subcategoria.setProductos(productos);
                categorias.add(subcategoria);
            }
        }
        getMvpView().showCategorias(categorias);
    }
}
