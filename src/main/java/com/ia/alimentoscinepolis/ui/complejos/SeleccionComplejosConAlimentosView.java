/*
 * Callbacks through which the presenter drives a loading indicator, error messages and the move on
 * to categories.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.base.BaseMvpView;

/**
 * Cinema choice screen driven by SeleccionComplejosConAlimentosPresenter.
 */
public interface SeleccionComplejosConAlimentosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    void showCategories();
}
