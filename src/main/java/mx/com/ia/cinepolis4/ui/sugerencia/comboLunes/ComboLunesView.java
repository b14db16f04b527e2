package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface ComboLunesView extends BaseMvpView {

    void showLoadingComboLunes();

    void hideLoading();

    /**
     * The routes and the food database are ready, so the combo product can be read and shown.
     */
    void showImageComboLunes();

    void showErrorComboLunes(String message);
}
