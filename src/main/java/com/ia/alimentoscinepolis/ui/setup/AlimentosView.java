/*
 * Declares what the food setup screen does for its presenter: toggle loading, show errors, receive
 * cinema lists, show or refresh categories, and reset the setup.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

/**
 * Screen driven by AlimentosPresenter during the food setup.
 */
public interface AlimentosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showCinemas(List<Cinema> cinemas);

    void onGetCinemas(List<Cinema> cinemas);

    void showCategories();

    void updateCategories();

    void resetSetup();
}
