/*
 * Callbacks a CineCash screen implements: two loading toggles, plus one success and one error
 * result from the CineCash fetch.
 */
package mx.com.ia.cinepolis4.ui.cinecash;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

public interface CineCashView extends BaseMvpView {

    void hideLoading();
    void showLoading();

    void OnGetCineCashResponse(CineCashResponse cineCashResponse);
    void OnGetCineCashResponseError(String error);

}
