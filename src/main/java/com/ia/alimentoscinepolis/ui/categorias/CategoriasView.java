package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

/**
 * Screen that shows the top-level food categories.
 */
public interface CategoriasView extends BaseMvpView {

    void showCategorias(List<Categoria> categorias);
}
