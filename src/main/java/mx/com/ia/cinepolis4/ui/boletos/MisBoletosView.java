/*
 * Callbacks the presenter uses to drive the ticket list screen: loading indicator, loaded
 * transactions and error text.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public interface MisBoletosView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void onGetBoletos(List<Transaction> listBoletos);

    void onGetBoletosError(String error);
}
