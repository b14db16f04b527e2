package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

/**
 * Screen with the products of one category, grouped by subcategory.
 */
public interface ProductosView extends BaseMvpView {

    void showCategorias(List<Categoria> categorias);
}
